/*
 * Keeps the MyApp screen's selected pager page and turns user actions into tracking calls, state
 * changes and one-shot effects. The mutator runs each Action and may emit Mutations, and the
 * reducer folds each Mutation into a new State. Effects such as opening settings leave the state
 * unchanged.
 */
package com.selvivex.ui.myapp

import androidx.lifecycle.viewModelScope

import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController

import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement

import kotlinx.coroutines.flow.flow

class MyAppViewModel : ControllerViewModel<MyAppViewModel.Action, MyAppViewModel.State, MyAppViewModel.Effect>() {

    /**
     * Starts on page 0, the adapter's MySiteFragment page.
     */
    data class State(val currentViewPagerPosition: Int = 0)

    sealed class Mutation {
        data class SetViewPagerPosition(val position: Int) : Mutation()
    }

    sealed class Action {
        data class ViewPagerClicked(val position: Int) : Action()
        object SettingsIconClicked : Action()
    }

    sealed class Effect {
        object OpenSettings : Effect()
    }

    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.ViewPagerClicked -> flow {
                    // Only track and update when the selected page actually changes
                    if (action.position != currentState.currentViewPagerPosition) {
                        // Position 0 is tracked as ICH_FOLGE and every other position as
                        // MERKLISTE. For example, moving from 0 to 1 tracks MERKLISTE and emits
                        // SetViewPagerPosition(1), and the reducer then sets the state to 1.
                        // Clicking 1 again emits nothing.
                        tracker.trackPianoNavigationSelection(
                            GeneralNavigationArea.MYAPP,
                            if (action.position == 0) GeneralNavigationElement.ICH_FOLGE.element else GeneralNavigationElement.MERKLISTE.element
                        )
                        emit(Mutation.SetViewPagerPosition(action.position))
                    }
                }

                is Action.SettingsIconClicked -> flow<Mutation> {
                    // This flow emits no Mutation, so the State is unchanged and only the tracking
                    // call and the effect happen.
                    tracker.trackPianoNavigationSelection(
                        GeneralNavigationArea.HEADER,
                        GeneralNavigationElement.SETTINGS.element
                    )
                    emitEffect(Effect.OpenSettings)
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetViewPagerPosition -> previousState.copy(currentViewPagerPosition = mutation.position)
            }
        }
    )
}
