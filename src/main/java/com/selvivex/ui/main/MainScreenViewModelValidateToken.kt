package com.selvivex.ui.main

import wk.a_2

internal suspend fun MainScreenViewModel.validateTokenAction() {
    // A failed validation is only logged and never propagated to the caller.
    patronApi.validateToken().onFailure { a_2.a.e(it) }
}
