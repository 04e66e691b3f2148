/*
 * Maps a Unit flow to SelectRegionClick actions; each collect subscribes upstream through a new
 * SelectRegionClickCollector wrapping the caller's collector.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectRegionClickFlow(
    private val upstream: Flow<Unit>
) : Flow<CurrentIssueViewModel.Action.SelectRegionClick> {
    suspend override fun collect(collector: FlowCollector<CurrentIssueViewModel.Action.SelectRegionClick>) = upstream.collect(
        SelectRegionClickCollector(
            collector
        )
    )
}
