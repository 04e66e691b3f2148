/*
 * Fetches the status and, only on success, emits an effect that carries it; a failure emits
 * nothing.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectEmitter

internal suspend fun MainScreenViewModel.loadStatus(dispatch: EffectEmitter<MainScreenViewModel.Effect>) {
    statusProvider.getStatus()
        .onSuccess { dispatch.emitEffect(MainScreenViewModel.Effect.HandleStatusUpdate(it)) }
}
