/*
 * Starts listening for network state, then, if the view model says so, forwards every mutation of
 * loadData for the selected region into this collector.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Action
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Effect
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Mutation>.loadLatestIssue(model: CurrentIssueViewModel, controller: EffectMutatorContext<Action, State, Effect>) {
    // Listening starts on every call, even when nothing is loaded afterwards.
    model.networkConnectionManager.startListenNetworkState()
    if (model.shouldLoadLatestIssue()) {
        // emitAll suspends until the loadData flow completes.
        emitAll(
            model.loadData(
                controller,
                null,
                controller.currentState.selectedRegion
            )
        )
    }
}
