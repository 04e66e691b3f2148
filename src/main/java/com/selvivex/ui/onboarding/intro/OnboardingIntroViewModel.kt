/*
 * Runs the onboarding intro controller, whose only action, TrackView, calls the tracker and emits
 * no Mutation, so State never leaves its initial value.
 */
package com.selvivex.ui.onboarding.intro

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow

class OnboardingIntroViewModel : ControllerViewModel<OnboardingIntroViewModel.Action, OnboardingIntroViewModel.State, OnboardingIntroViewModel.Effect>() {

    data class State(val placeHolder: Boolean = false)
    sealed class Action {
        object TrackView : Action()
    }

    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
    mutator = { action: Action ->
        when (action) {
            // The flow emits nothing and only makes the tracking call when the controller collects
            // it, so each TrackView dispatch tracks once and changes no state.
            Action.TrackView -> flow {
                trackView()
            }
        }
    })

    private fun trackView() {
        tracker.trackPianoOnboardingStart(true)
    }

    sealed class Mutation
    sealed class Effect
}
