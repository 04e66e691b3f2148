/*
 * Handles the close-drawer action by emitting the one-shot Effect.CloseDrawer through the given
 * effect context, without reading or changing State.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

internal suspend fun MainScreenViewModel.closeDrawerAction(
    effectController: EffectMutatorContext<Action, State, Effect>
) {
    effectController.emitEffect(Effect.CloseDrawer)
}
