/*
 * Emits the Retry action to the wrapped collector for every Unit it receives, ignoring the value
 * itself.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

class RetryCollector(
    private val collector: FlowCollector<CurrentIssueViewModel.Action.Retry>
) : FlowCollector<Unit> {
    suspend override fun emit(value: Unit) = collector.emit(
        CurrentIssueViewModel.Action.Retry
    )
}
