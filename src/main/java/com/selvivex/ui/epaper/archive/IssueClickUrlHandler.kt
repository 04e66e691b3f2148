/*
 * Handles IssueClickUrl. The model marks the clicked item, and the result is emitted as the full
 * issue list, unless the item has no cciIssue or its download failed.
 */
package com.selvivex.ui.epaper.archive

import com.valtalia.enews.model.IssueDownloadState
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetAllIssues
import kotlinx.coroutines.flow.FlowCollector

internal class IssueClickUrlHandler(
    private val action: IssueArchiveViewModel.Action,
    private val model: IssueArchiveViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // Returning early emits nothing, so the state stays as it was.
        if ((action as IssueArchiveViewModel.Action.IssueClickUrl).item.cciIssue == null ||
            action.item.cciIssue!!.dataState.downloadState ==
            IssueDownloadState.FAILED
        ) return
        collector.emit(
            SetAllIssues(
                model.markIssue(action.item)
            )
        )
    }
}
