/*
 * Presents a Unit flow as a flow of Retry actions; each collect subscribes upstream with a
 * LambdaRetryCollector wrapping the caller's collector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LambdaRetryFlow(
    private val upstream: Flow<Unit>
) : Flow<CurrentIssueViewModel.Action.Retry> {
    suspend override fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.Retry>) = upstream.collect(
        LambdaRetryCollector(
            collector
        )
    )
}
