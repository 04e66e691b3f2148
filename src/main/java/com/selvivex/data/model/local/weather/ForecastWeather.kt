package com.selvivex.data.model.local.weather

import com.selvivex.util.extensionfunctions.weatherIconWhite
import com.selvivex.util.extensionfunctions.weekName
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ForecastWeather(
    @Contextual val date: Date,
    val minTemp: Double,
    val maxTemp: Double,
    val icon: Int,
    val iconText: String
) {
    val dateFormatted: String
        get() {
            // Date.day is the weekday (0–6), so only the weekday is compared against today's.
            return if (date.day == Date().day) "HEUTE" else date.weekName()
        }
    val iconWhite: Int
        get() = icon.weatherIconWhite()
}
