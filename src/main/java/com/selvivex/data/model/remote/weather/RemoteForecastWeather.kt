/*
 * Serializable, mutable record of one forecast entry: a date, minimum and maximum temperature,
 * icon code and icon text.
 */
package com.selvivex.data.model.remote.weather

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class RemoteForecastWeather(
    @Contextual var date: Date,
    var minTemp: Double,
    var maxTemp: Double,
    var icon: Int,
    var iconText: String
) {
    constructor() : this(Date(), -1.0, -1.0, -1, "")
}
