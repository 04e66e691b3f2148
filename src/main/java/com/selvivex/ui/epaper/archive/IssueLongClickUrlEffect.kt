/*
 * Handles a long click on an entry of the all-issues list. It switches on selection mode if
 * needed, then marks the clicked item through the view model only if that item is eligible. The
 * list the model returns replaces allIssues rather than the downloaded list.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.valtalia.enews.model.IssueDownloadState
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Action
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Effect
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun issueLongClickUrlEffect(
    collector: FlowCollector<Mutation>,
    controller: EffectMutatorContext<Action, State, Effect>,
    model: IssueArchiveViewModel,
    action: Action
) {
    // This runs before the eligibility check below, so a long click on a missing or failed issue
    // still enters selection mode without marking anything.
    if (!controller.currentState.isSelectionMode) {
        collector.emit(Mutation.SetIsSelectionMode(true))
    }

    (action as Action.IssueLongClickUrl).let {
        // only issues that exist and did not fail to download can be marked
        if (it.item.cciIssue != null && it.item.cciIssue.dataState.downloadState != IssueDownloadState.FAILED) {
            val items = model.markIssue(it.item)
            // Nothing is emitted for an ineligible item, so the all-issues list keeps its previous
            // marks.
            collector.emit(Mutation.SetAllIssues(items))
        }
    }
}
