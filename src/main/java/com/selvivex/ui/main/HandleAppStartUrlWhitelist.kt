package com.selvivex.ui.main

import wk.a_2

internal suspend fun MainScreenViewModel.handleAppStartUrlWhitelist() {
    // On failure the stored whitelist stays as it is; the error is only logged.
    patronApi.getUrlData()
        .onSuccess {
            prefDataRepo.setUrlWhiteListData(it)
        }
        .onFailure {
            a_2.a.e(it)
        }
}
