/*
 * Wraps each upstream region in a SetSelectedRegion mutation, one mutation per region, in the same
 * order.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.data.model.epaper.EpaperRegion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectedRegionMutations(
    val source: Flow<EpaperRegion>
) : Flow<CurrentIssueViewModel.Mutation.SetSelectedRegion> {
    override suspend fun collect(
        collector: FlowCollector<CurrentIssueViewModel.Mutation.SetSelectedRegion>
    ) {
        // Emission suspends until downstream accepts it, so no region is dropped here.
        source.collect { region ->
            collector.emit(
                CurrentIssueViewModel.Mutation.SetSelectedRegion(region)
            )
        }
    }
}
