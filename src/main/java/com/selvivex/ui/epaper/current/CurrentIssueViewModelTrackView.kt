/*
 * Tracks a view when the state holds an oewaPath, or else sets a flag in state saying a view track
 * is needed.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Action
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Effect
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Mutation>.trackView(model: CurrentIssueViewModel, controller: EffectMutatorContext<Action, State, Effect>) {
    controller.currentState.oewaPath?.also {
        model.trackView(it)
    } ?: run {
        emit(Mutation.SetNeedsTrackView(true))
    }
}
