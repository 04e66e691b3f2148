package com.selvivex.ui.main

import at.florianschuster.control.f_2

/**
 * HandleStatusUpdate is dispatched only on success; a failed fetch dispatches nothing.
 */
internal suspend fun MainScreenViewModel.loadStatus(dispatch: f_2<MainScreenViewModel.Effect>) {
    statusProvider.getStatus()
        .onSuccess { dispatch.a(MainScreenViewModel.Effect.HandleStatusUpdate(it)) }
}
