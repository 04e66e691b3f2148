/*
 * Reacts to a tap on an issue item. In selection mode the model marks the item, and the result is
 * emitted as the downloaded issues list. Otherwise a downloaded issue is opened through an
 * OpenIssue effect.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.valtalia.enews.model.IssueDownloadState
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetDownloadedIssues
import kotlinx.coroutines.flow.FlowCollector

internal class IssueClickHandler(
    private val controller: EffectMutatorContext<IssueArchiveViewModel.Action, IssueArchiveViewModel.State, IssueArchiveViewModel.Effect>,
    private val model: IssueArchiveViewModel,
    private val action: IssueArchiveViewModel.Action
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // Selection mode is read from the current state at call time, so the same click either
        // marks an item or opens one.
        if (controller.currentState.isSelectionMode) {
            collector.emit(
                SetDownloadedIssues(
                    model.markIssue(
                        (action as IssueArchiveViewModel.Action.IssueClick).item
                    )
                )
            )
        } else if ((action as IssueArchiveViewModel.Action.IssueClick).item.issue.dataState.downloadState == IssueDownloadState.DOWNLOADED
        ) {
            controller.emitEffect(
                IssueArchiveViewModel.Effect.OpenIssue(
                    action.item.issue
                )
            )
        }
    }
}
