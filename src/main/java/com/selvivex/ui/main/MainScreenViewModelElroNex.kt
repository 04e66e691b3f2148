package com.selvivex.ui.main

import at.florianschuster.control.g_2
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

/**
 * The cast throws ClassCastException unless the caller passes an Action.ElroNexEvent.
 */
internal suspend fun MainScreenViewModel.handleElroNexAction(
    effectController: g_2<Action, State, Effect>,
    action: Action
) {
    handleElroNex(
        effectController,
        (action as Action.ElroNexEvent).push
    )
}
