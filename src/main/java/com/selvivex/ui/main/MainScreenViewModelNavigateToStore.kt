package com.selvivex.ui.main

import at.florianschuster.control.g_2
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

/**
 * Takes no action argument because Effect.NavigateToStore is a singleton carrying no data.
 */
internal suspend fun MainScreenViewModel.navigateToStoreAction(
    effectController: g_2<Action, State, Effect>
) {
    effectController.a(Effect.NavigateToStore)
}
