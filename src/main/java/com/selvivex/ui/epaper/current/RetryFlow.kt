/*
 * Maps a Unit flow to Retry actions; each collect subscribes upstream through a new RetryCollector
 * around the caller's collector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFlow(
    private val upstream: Flow<Unit>
) : Flow<CurrentIssueViewModel.Action.Retry> {
    suspend override fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.Retry>) = upstream.collect(
        RetryCollector(
            collector
        )
    )
}
