/*
 * Serializable, mutable record of current weather: a timestamp, temperature, numeric icon code and
 * icon text.
 */
package com.selvivex.data.model.remote.weather

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class RemoteCurrentWeather(
    @Contextual
    var date: Date,
    var currentTemp: Double,
    var currentIcon: Int,
    var currentIconText: String
) {
    /**
     * Placeholder instance with the current time, -1 for the numbers and empty icon text.
     */
    constructor() : this(Date(), -1.0, -1, "")
}
