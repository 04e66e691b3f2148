/*
 * Carries only a location id and a name, which are a subset of WeatherLocation's fields.
 */
package com.selvivex.data.local.weatherlocation

data class WeatherLocationPartialUpdate(
    val id: Int,
    val name: String
)
