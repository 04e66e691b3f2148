/*
 * Applies a new date range. It stores from and to in state, then rebuilds the downloaded-issues
 * list for that range and the current region.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Action
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Effect
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun setSelectedDateEffect(
    collector: FlowCollector<Mutation>,
    action: Action,
    model: IssueArchiveViewModel,
    controller: EffectMutatorContext<Action, State, Effect>
) {
    // Smart cast: throws if the action is not a SetSelectedDate, and otherwise exposes from and
    // to.
    action as Action.SetSelectedDate
    collector.emit(Mutation.SetSelectedDate(action.from, action.to))

    // refresh the downloaded issues for the newly selected date range
    val issues = model.getDownloadedCCIIssues(
        selectedRegion = controller.currentState.selectedRegion,
        fromDate = action.from,
        toDate = action.to
    ).map {
        AllIssuesAdapterItem.EpaperCCIIssue(it)
    }
    // The query uses action.from and action.to, not currentState, so the result does not depend on
    // whether the date mutation has already been reduced.
    collector.emit(Mutation.SetDownloadedIssues(issues))
}
