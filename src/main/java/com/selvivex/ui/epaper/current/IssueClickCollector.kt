/*
 * Maps adapter actions to view-model issue-click actions and forwards them to a wrapped collector.
 */
package com.selvivex.ui.epaper.current

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.flow.FlowCollector

class IssueClickCollector(
    private val collector: FlowCollector<CurrentIssueViewModel.Action.OnIssueClick>
) : FlowCollector<EPaperAdapter.EPaperAdapterAction> {
    /**
     * Only OnIssueClick carries its issue through; any other action throws
     * NoWhenBranchMatchedException, which aborts the upstream collection.
     */
    suspend override fun emit(value: EPaperAdapter.EPaperAdapterAction) = when (value) {
        is EPaperAdapter.EPaperAdapterAction.OnIssueClick -> collector.emit(
            CurrentIssueViewModel.Action.OnIssueClick(
                value.issue
            )
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
