/*
 * Syncs product data at app start and saves it through prefDataRepo; a failure is only logged,
 * never rethrown.
 */
package com.selvivex.ui.main

import com.selvivex.ui.billing.syncAndSaveProductData

import timber.log.Timber

internal suspend fun MainScreenViewModel.handleAppStartProductSync() {
    syncAndSaveProductData(context, prefDataRepo)
        .onFailure { Timber.e(it, "Failed sync and save product prices") }
}
