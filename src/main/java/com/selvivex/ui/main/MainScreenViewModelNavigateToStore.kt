/*
 * Handles the navigate-to-store action by emitting the one-shot Effect.NavigateToStore; State is
 * neither read nor changed.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

internal suspend fun MainScreenViewModel.navigateToStoreAction(
    effectController: EffectMutatorContext<Action, State, Effect>
) {
    effectController.emitEffect(Effect.NavigateToStore)
}
