/*
 * Refreshes a logged-in user's sync and access data, then checks subscriptions and refreshes
 * access again for confirmed users.
 */
package com.selvivex.ui.main

import timber.log.Timber

internal suspend fun MainScreenViewModel.syncUserPiano() {
    // Logged-out users skip all syncing and tracking.
    if (!pianoAbohubApi.isUserLoggedIn()) return

    userSyncManager.appStartSync()

    runCatching { pianoAbohubApi.updateAllAccessData { Timber.e(it) } }
        .onFailure { Timber.e(Exception("updateAccessData (1)", it)) }
        .onSuccess {

            trackerV2.setChartBeatSubscriberStatus()

            // onSuccess is inline, so this return leaves the whole function; a null user also
            // stops here.
            if (userRepo.user?.confirmed != true) return

            // A failed subscription check also skips the second access data refresh
            runCatching {
                klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(context, null, null)
                pianoAbohubApi.updateAllAccessData { Timber.e(it) }
            }.onFailure { Timber.e(it) }
        }
}
