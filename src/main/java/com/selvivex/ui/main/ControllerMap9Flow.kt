/*
 * Maps access maps keyed by resource to SetHasPokAbo mutations, true when any POK access resource
 * in the map is granted; missing resources are skipped, so an empty map gives false.
 */
package com.selvivex.ui.main

import com.selvivex.pianoabohublibandroid.model.piano.Access

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap9Flow(private val source: Flow<Map<String, Access>>) : Flow<MainScreenViewModel.Mutation.SetHasPokAbo> {
    override suspend fun collect(collector: FlowCollector<MainScreenViewModel.Mutation.SetHasPokAbo>) {
        source.collect(ControllerMap9Collector(collector))
    }
}
