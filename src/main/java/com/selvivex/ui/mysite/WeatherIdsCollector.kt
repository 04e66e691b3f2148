package com.selvivex.ui.mysite

import com.selvivex.data.local.weatherlocation.WeatherLocation
import kotlinx.coroutines.flow.FlowCollector

class WeatherIdsCollector(
    private val collector: FlowCollector<List<Int>>
) : FlowCollector<Any> {

    // Maps each list of weather locations to their ids.
    override suspend fun emit(value: Any) {
        // Ids keep list order, e.g. ids 3 and 7 give [3, 7]; empty stays empty.
        collector.emit((value as List<WeatherLocation>).map(WeatherLocation::id))
    }
}
