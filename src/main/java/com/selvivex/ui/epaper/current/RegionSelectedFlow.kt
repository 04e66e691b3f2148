/*
 * Presents the pop-up's action flow as a flow of NewRegionSelected actions.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.ui.epaper.RegionsSelectorPopUp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegionSelectedFlow(
    private val upstream: Flow<RegionsSelectorPopUp.RegionSelectorAction>
) : Flow<CurrentIssueViewModel.Action.NewRegionSelected> {
    /**
     * Every collect starts its own upstream collection, decoding each value through a new
     * RegionSelectedCollector.
     */
    suspend override fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.NewRegionSelected>) = upstream.collect(
        RegionSelectedCollector(
            collector
        )
    )
}
