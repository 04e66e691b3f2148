package com.selvivex.ui.main

import com.selvivex.ui.billing.syncAndSaveProductData

import wk.a_2

internal suspend fun MainScreenViewModel.handleAppStartProductSync() {
    // A failed Result is only logged here and never reaches the caller.
    context.syncAndSaveProductData(prefDataRepo)
        .onFailure { a_2.a.e("Failed sync and save product prices", it) }
}
