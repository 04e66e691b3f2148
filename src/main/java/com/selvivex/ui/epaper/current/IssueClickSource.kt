/*
 * Reports the type of the clicked issue to setEPaperOpenIssueSource and emits nothing to the
 * collector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

/** Lambda class for OnIssueClick branch — calls setEPaperOpenIssueSource. */
internal class IssueClickSource(
    private val model: CurrentIssueViewModel,
    private val action: CurrentIssueViewModel.Action,
) : suspend (FlowCollector<CurrentIssueViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentIssueViewModel.Mutation>) {
        // Throws ClassCastException unless the action is OnIssueClick.
        model.setEPaperOpenIssueSource((action as CurrentIssueViewModel.Action.OnIssueClick).issue.type)
    }
}
