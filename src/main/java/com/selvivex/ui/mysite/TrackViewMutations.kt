package com.selvivex.ui.mysite

import at.florianschuster.control.EffectMutatorContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state, so one instance serves every call.
 */
internal class TrackViewMutations(
    private val controller: EffectMutatorContext<MySite.Action, MySite.State, MySite.Effect>,
    private val model: MySiteViewModel
) {
    // Tracks the view right away when a path is known, otherwise marks it for tracking later.
    suspend operator fun invoke(collector: FlowCollector<MySiteViewModel.Mutation>) {
        val oewaPath = controller.currentState.oewaPath
        if (oewaPath != null) {
            model.trackView(oewaPath)
        } else {
            // Only a missing path emits; tracking the view emits no mutation.
            collector.emit(MySiteViewModel.Mutation.SetNeedsTrackView(true))
        }
    }
}
