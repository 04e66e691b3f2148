/*
 * Maps each source value to a SetInterestItems mutation; collecting this flow collects the source
 * through a new ControllerMap6Collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap6Flow(private val source: Flow<Any>) : Flow<MainScreenViewModel.Mutation.SetInterestItems> {
    override suspend fun collect(collector: FlowCollector<MainScreenViewModel.Mutation.SetInterestItems>) {
        source.collect(ControllerMap6Collector(collector))
    }
}
