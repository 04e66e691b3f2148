/*
 * Holds one serializable forecast day. Its Date uses a contextual serializer that must be
 * registered in the serializers module. dateFormatted and iconWhite are derived on each read.
 */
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
            // Year, month and day of month are compared against today's.
            val today = Date()
            // A date on today's calendar day gives "HEUTE". Any other day, past or future, gives
            // weekName.
            return if (date.year == today.year && date.month == today.month && date.date == today.date) "HEUTE" else date.weekName()
        }
    val iconWhite: Int
        get() = icon.weatherIconWhite()
}
