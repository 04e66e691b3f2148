/*
 * A location counts as a favorite exactly when it has a non-null position.
 */
package com.selvivex.data.local.weatherlocation

data class WeatherLocation(
    val id: Int,
    val zip: String,
    val name: String,
    val position: Int? = null
) {
    val favorite: Boolean
        get() = position != null
}
