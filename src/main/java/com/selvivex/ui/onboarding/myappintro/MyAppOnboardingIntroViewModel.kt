/*
 * Holds the intro screen's controller: its one action, TrackView, is mapped by the mutator to a
 * flow that makes a tracking call and emits nothing, so State stays at its initial value.
 */
package com.selvivex.ui.onboarding.myappintro

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.createEffectController
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow

class MyAppOnboardingIntroViewModel : ControllerViewModel<MyAppOnboardingIntroViewModel.Action, MyAppOnboardingIntroViewModel.State, MyAppOnboardingIntroViewModel.Effect>() {

    sealed class Action {
        object TrackView : Action()
    }

    data class State(
        val placeHolder: Boolean = false
    )

    sealed class Mutation

    sealed class Effect

    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(initialState = State(placeHolder = false), mutator = { action ->
        when (action) {
            // The flow is cold, so trackView runs only when the controller collects it; Mutation
            // has no subclasses, so nothing is emitted.
            Action.TrackView -> flow<Mutation> { trackView() }
        }
    })

    // Actions
    private fun trackView() {
        tracker.trackPianoOnboardingStart(false)
    }
}
