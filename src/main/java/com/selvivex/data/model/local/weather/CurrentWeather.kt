/*
 * Holds one current weather reading. iconWhite is not stored; it is derived from currentIcon on
 * each read.
 */
package com.selvivex.data.model.local.weather

import com.selvivex.util.extensionfunctions.weatherIconWhite
import java.util.Date

class CurrentWeather (
    var date: Date = Date(),
    var currentTemp: Double = -1.0,
    var currentIcon: Int = -1,
    var currentIconText: String = ""
) {
    val iconWhite: Int
        get() = currentIcon.weatherIconWhite()
}
