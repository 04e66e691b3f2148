/*
 * List of weather entries shown as one item whose type is WEATHER_LIST.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.weather.Weather

class WeatherListSectionItem(
    val items: List<Weather>,
    override val placement: String? = "full"
) : SectionItem {

    /**
     * Passes a null placement, not the primary constructor's "full" default.
     */
    constructor() : this(listOf(), null)

    override val type: Int = SectionItem.WEATHER_LIST
}
