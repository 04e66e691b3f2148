/*
 * Stores the region carried by a NewRegionSelected action through the view model's prefDataRepo,
 * emitting no mutations.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

/** Lambda class for NewRegionSelected — saves the new region to prefs. */
internal class NewRegionSelectedSaver(
    private val model: CurrentIssueViewModel,
    private val action: CurrentIssueViewModel.Action,
) : suspend (FlowCollector<CurrentIssueViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentIssueViewModel.Mutation>) {
        // The cast fails with ClassCastException for any other action type.
        val region = (action as CurrentIssueViewModel.Action.NewRegionSelected).region
        model.prefDataRepo.setEpaperRegion(region)
    }
}
