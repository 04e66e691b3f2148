/*
 * Unwraps the push payload carried by an ElroNex action and hands it to handleElroNex on the same
 * effect context; no other state or effect is touched here.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

/**
 * The cast throws ClassCastException unless the caller passes an Action.ElroNexEvent.
 */
internal suspend fun MainScreenViewModel.handleElroNexAction(
    effectController: EffectMutatorContext<Action, State, Effect>,
    action: Action
) {
    effectController.handleElroNex(
        (action as Action.ElroNexEvent).push
    )
}
