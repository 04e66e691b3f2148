/*
 * Subscribes to all channels once notification permission is granted, but only when state shows
 * onboarding was skipped; a denial, or a completed onboarding, does nothing.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

internal suspend fun MainScreenViewModel.notificationPermissionAction(
    effectController: EffectMutatorContext<Action, State, Effect>,
    action: Action
) {
    if ((action as Action.OnNotificationPermission).granted && effectController.currentState.skippedOnboarding) {
        subscribeAllChannels()
    }
}
