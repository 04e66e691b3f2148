/*
 * Handles a long click on a downloaded issue. It switches on selection mode if needed, lets the
 * view model mark the item, and publishes the returned list as the downloaded issues.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Action
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Effect
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun issueLongClickEffect(
    collector: FlowCollector<Mutation>,
    controller: EffectMutatorContext<Action, State, Effect>,
    model: IssueArchiveViewModel,
    action: Action
) {
    // Emits the flag only on the first long click, so later long clicks in selection mode don't
    // repeat the mutation.
    if (!controller.currentState.isSelectionMode) {
        collector.emit(Mutation.SetIsSelectionMode(true))
    }

    // The cast throws if the action is not an IssueLongClick.
    val items = model.markIssue((action as Action.IssueLongClick).item)
    collector.emit(Mutation.SetDownloadedIssues(items))
}
