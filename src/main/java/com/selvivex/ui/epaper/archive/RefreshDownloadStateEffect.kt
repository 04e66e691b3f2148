/*
 * Emits the RefreshDownloadState effect through the given emitter on each call, without emitting
 * any mutation.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectEmitter
import com.valtalia.enews.model.Issue

internal class RefreshDownloadStateEffect(
    private val effects: EffectEmitter<IssueArchiveViewModel.Effect>
) {

    suspend operator fun invoke(issue: Issue) {
        effects.emitEffect(IssueArchiveViewModel.Effect.RefreshDownloadState)
    }
}
