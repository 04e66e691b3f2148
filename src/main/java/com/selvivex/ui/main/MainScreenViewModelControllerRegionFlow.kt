/*
 * Exposes a flow of regions as a flow of SetMainRegion mutations. Each collect call collects
 * upstream again through a new converting collector.
 */
package com.selvivex.ui.main

import com.selvivex.data.local.region.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenViewModelControllerRegionFlow(
    private val upstream: Flow<Region>,
) : Flow<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetMainRegion> {
    override suspend fun collect(collector: FlowCollector<com.selvivex.ui.main.MainScreenViewModel.Mutation.SetMainRegion>) {
        // Regions come out in upstream order, one mutation for each region.
        upstream.collect(MainScreenViewModelControllerRegionCollector(collector))
    }
}
