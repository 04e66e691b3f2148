/*
 * Presents an adapter-action flow as a flow of issue-click actions, decoding each value through
 * IssueClickCollector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssueClickFlow(
    private val upstream: Flow<EPaperAdapter.EPaperAdapterAction>
) : Flow<CurrentIssueViewModel.Action.OnIssueClick> {
    /**
     * Each collect call starts its own upstream collection with a new wrapper.
     */
    suspend override fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.OnIssueClick>) = upstream.collect(
        IssueClickCollector(
            collector
        )
    )
}
