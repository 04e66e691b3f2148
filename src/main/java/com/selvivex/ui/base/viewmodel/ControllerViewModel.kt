/*
 * Base view model that delegates to an EffectController. Actions go in through dispatch, and the
 * controller's state and effects flows are exposed for the view to collect.
 */
package com.selvivex.ui.base.viewmodel

import androidx.lifecycle.ViewModel

import at.florianschuster.control.EffectController

import com.selvivex.ui.tracking.Tracker

import kotlinx.coroutines.flow.Flow

abstract class ControllerViewModel<Action : Any, State : Any, Effect : Any> : ViewModel() {

    abstract val controller: EffectController<Action, State, Effect>

    lateinit var tracker: Tracker

    val state: Flow<State> get() = controller.state
    val effects: Flow<Effect> get() = controller.effects
    /**
     * Synchronous snapshot of the controller's latest state.
     */
    val currentState: State get() = controller.state.value

    infix fun dispatch(action: Action) {
        controller.dispatch(action)
    }
}
