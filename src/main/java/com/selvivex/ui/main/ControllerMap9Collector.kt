package com.selvivex.ui.main

import com.selvivex.pianoabohublibandroid.model.piano.Access
import com.selvivex.ui.billing.Feature

import kotlinx.coroutines.flow.FlowCollector

class ControllerMap9Collector(private val downstream: FlowCollector<MainScreenViewModel.Mutation.SetHasPokAbo>) : FlowCollector<Map<String, Access>> {
    override suspend fun emit(value: Map<String, Access>) {
        // Keys missing from the map are dropped, so an empty map yields false; a null granted
        // counts as not granted.
        val resources = Feature.POK.accessResources.mapNotNull { value[it] }

        // The user has the POK subscription if any of its access resources is granted
        downstream.emit(
            MainScreenViewModel.Mutation.SetHasPokAbo(
                resources.any { it.granted == true }
            )
        )
    }
}
