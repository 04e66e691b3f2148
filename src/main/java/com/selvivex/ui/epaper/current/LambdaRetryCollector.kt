/*
 * Turns each Unit signal into the Retry action and passes it to the wrapped collector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

class LambdaRetryCollector(
    private val collector: FlowCollector<CurrentIssueViewModel.Action.Retry>
) : FlowCollector<Unit> {
    suspend override fun emit(value: Unit) = collector.emit(
        CurrentIssueViewModel.Action.Retry
    )
}
