/*
 * Fetches a unique identifier from firstIDApi using the action's data and stores it in preferences
 * on success; a failure is only logged and the stored value stays unchanged.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.Action
import timber.log.Timber

internal suspend fun MainScreenViewModel.updateFirstIdAction(action: Action) {
    firstIDApi.getID((action as Action.UpdateFirstID).data).apply {
        if (isSuccess) {
            prefDataRepo.setFirstID(getOrThrow().firstId)
        }
        onFailure {
            Timber.e(it, "failed to retrieve unique ID from FirstID api")
        }
    }
}
