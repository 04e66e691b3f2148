/*
 * Responds to a region click without emitting mutations: it passes the currently selected region
 * to trackRegionClick, then emits an OpenRegionSelector effect carrying the selected region.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectMutatorContext
import kotlinx.coroutines.flow.FlowCollector

/** Lambda class for the region click — tracks the click and sends an OpenRegionSelector effect. */
internal class RegionClickTracker(
    private val model: CurrentIssueViewModel,
    private val effectController: EffectMutatorContext<
            CurrentIssueViewModel.Action,
            CurrentIssueViewModel.State,
            CurrentIssueViewModel.Effect,
            >,
) : suspend (FlowCollector<CurrentIssueViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentIssueViewModel.Mutation>) {
        model.trackRegionClick(effectController.currentState.selectedRegion)
        // The region is read from currentState a second time here rather than reused from the
        // tracking call.
        effectController.emitEffect(CurrentIssueViewModel.Effect.OpenRegionSelector(effectController.currentState.selectedRegion))
    }
}
