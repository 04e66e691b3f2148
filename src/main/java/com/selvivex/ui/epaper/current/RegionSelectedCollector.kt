/*
 * Maps region-selector pop-up actions to NewRegionSelected view-model actions, carrying the chosen
 * region, and forwards them to a wrapped collector.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.ui.epaper.RegionsSelectorPopUp

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.FlowCollector

class RegionSelectedCollector(
    private val collector: FlowCollector<CurrentIssueViewModel.Action.NewRegionSelected>
) : FlowCollector<RegionsSelectorPopUp.RegionSelectorAction> {
    /**
     * Any action other than RegionSelected throws NoWhenBranchMatchedException, which stops the
     * upstream collection.
     */
    suspend override fun emit(value: RegionsSelectorPopUp.RegionSelectorAction) = when (value) {
        is RegionsSelectorPopUp.RegionSelectorAction.RegionSelected -> collector.emit(
            CurrentIssueViewModel.Action.NewRegionSelected(
                value.region
            )
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
