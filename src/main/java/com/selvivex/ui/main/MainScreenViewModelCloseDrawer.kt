package com.selvivex.ui.main

import at.florianschuster.control.g_2
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

/**
 * Takes no action argument because Effect.CloseDrawer is a singleton carrying no data.
 */
internal suspend fun MainScreenViewModel.closeDrawerAction(
    effectController: g_2<Action, State, Effect>
) {
    effectController.a(Effect.CloseDrawer)
}
