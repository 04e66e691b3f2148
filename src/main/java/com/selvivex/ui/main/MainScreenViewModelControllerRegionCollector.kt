/*
 * Turns each Region it receives into a SetMainRegion mutation and emits it downstream, waiting
 * until that collector accepts it.
 */
package com.selvivex.ui.main

import com.selvivex.data.local.region.Region
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerRegionCollector<T>(
    private val downstream: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetMainRegion>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is generic, so a value that is not a Region still compiles and only fails at this
        // runtime cast.
        val convertedValue = value as Region
        com.selvivex.ui.main.MainScreenViewModel.Mutation.SetMainRegion(convertedValue).let { downstream.emit(it) }
    }
}
