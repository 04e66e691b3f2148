/*
 * Maps each upstream Unit signal to the view model's issueAccessFailed value.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class IssueAccessFailedMessages(
    val source: Flow<Unit>,
    val viewModel: CurrentIssueViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = source.collect {
        // Read per signal, so null passes through unfiltered.
        collector.emit(viewModel.currentState.issueAccessFailed)
    }
}
