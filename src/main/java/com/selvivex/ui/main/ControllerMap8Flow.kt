/*
 * Maps a flow of Unit signals to SetIsAnyPokVendorMissing mutations, one per signal, by collecting
 * the source through ControllerMap8Collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap8Flow(private val source: Flow<Unit>) : Flow<MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing> {
    override suspend fun collect(collector: FlowCollector<MainScreenViewModel.Mutation.SetIsAnyPokVendorMissing>) {
        source.collect(ControllerMap8Collector(collector))
    }
}
