/*
 * Presents an untyped flow as a flow of id lists, with WeatherIdsCollector mapping each upstream
 * list of weather locations to its ids.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeatherIdsFlow(
    private val upstream: Flow<Any>
) : Flow<List<Int>> {

    override suspend fun collect(collector: FlowCollector<List<Int>>) {
        upstream.collect(WeatherIdsCollector(collector))
    }
}
