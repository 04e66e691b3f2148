package com.selvivex.ui.epaper.archive

import at.florianschuster.control.i_2
import com.valtalia.enews.model.Issue

internal class RefreshDownloadStateEffect(
    private val effects: i_2<IssueArchiveViewModel.Effect>
) {

    /**
     * The issue argument is ignored; every call sends the same RefreshDownloadState effect.
     */
    suspend operator fun invoke(issue: Issue) {
        effects.a(IssueArchiveViewModel.Effect.RefreshDownloadState)
    }
}
