/*
 * Wraps a single weather entry; its type is always WEATHER.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.weather.Weather

class WeatherSectionItem(
    val weather: Weather,
    override val placement: String?
) : SectionItem {

    override val type: Int = SectionItem.WEATHER
}
