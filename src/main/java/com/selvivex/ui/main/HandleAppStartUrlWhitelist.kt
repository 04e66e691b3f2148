/*
 * Stores the URL data fetched from patronApi as the whitelist; on failure it only logs and leaves
 * the stored whitelist unchanged.
 */
package com.selvivex.ui.main

import timber.log.Timber

internal suspend fun MainScreenViewModel.handleAppStartUrlWhitelist() {
    patronApi.getUrlData()
        .onSuccess {
            prefDataRepo.setUrlWhiteListData(it)
        }
        .onFailure {
            Timber.e(it)
        }
}
