/*
 * Forwards the SelectRegionClick action to the wrapped collector once for each Unit signal it
 * receives.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

class SelectRegionClickCollector(
    private val collector: FlowCollector<CurrentIssueViewModel.Action.SelectRegionClick>
) : FlowCollector<Unit> {
    suspend override fun emit(value: Unit) = collector.emit(
        CurrentIssueViewModel.Action.SelectRegionClick
    )
}
