/*
 * For one region, asks the model for its loadData flow over the current date range and forwards
 * all of that flow's values downstream.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.data.model.epaper.EpaperRegion

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LoadDataFlatMap(private val model: IssueArchiveViewModel) {
    suspend fun FlowCollector<Any?>.transform(region: EpaperRegion) {
        // The dates are read from currentState when transform runs, not when the class is built.
        val flow = model.loadData(model.currentState.fromDate, model.currentState.toDate, region)
        emitAll(flow)
    }
}
