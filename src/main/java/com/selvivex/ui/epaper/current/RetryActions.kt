/*
 * Converts every upstream Boolean, true or false alike, into the single Retry action; the value
 * itself is ignored.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RetryActions(
    val source: Flow<Boolean>
) : Flow<CurrentIssueViewModel.Action.Retry> {
    override suspend fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.Retry>) =
        source.collect {
            collector.emit(CurrentIssueViewModel.Action.Retry)
        }
}
