/*
 * Toggles selection mode. When leaving it, the toggle first clears isSelected on every item of the
 * list being shown, either the downloaded issues or all issues. It then emits the flipped
 * isSelectionMode flag. Entering selection mode emits only the flag.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetAllIssues
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetDownloadedIssues
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetIsSelectionMode
import kotlinx.coroutines.flow.FlowCollector

internal class SelectionModeToggle(
    private val controller: EffectMutatorContext<IssueArchiveViewModel.Action, IssueArchiveViewModel.State, IssueArchiveViewModel.Effect>
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // Entering selection mode leaves no list to clear, so this branch emits nothing before the
        // flag.
        if (!controller.currentState.isSelectionMode) {
        } else if (controller.currentState.showDownloaded) {
            collector.emit(
                SetDownloadedIssues(
                    controller.currentState.downloadedIssues.map {
                        // Unselected items are reused unchanged; for example, [selected A, B]
                        // becomes [A with isSelected false, B].
                        if (it.isSelected) {
                            it.copy(isSelected = false)
                        } else it
                    }
                )
            )
        } else {
            collector.emit(
                SetAllIssues(
                    controller.currentState.allIssues.map {
                        // Only EpaperIssue items carry a selection; every other item kind in the
                        // all issues list is kept as it is.
                        if (it is AllIssuesAdapterItem.EpaperIssue && it.isSelected) {
                            it.copy(isSelected = false)
                        } else it
                    }
                )
            )
        }
        // Always emitted, after any deselect mutation, flipping isSelectionMode as read from
        // controller.currentState.
        collector.emit(
            SetIsSelectionMode(!controller.currentState.isSelectionMode)
        )
    }
}
