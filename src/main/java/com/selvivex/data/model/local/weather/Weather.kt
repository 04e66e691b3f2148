/*
 * Groups a location's id, name and zip with its current reading and a nullable forecast list that
 * defaults to empty.
 */
package com.selvivex.data.model.local.weather

open class Weather(
    var id: Int = -1,
    var location: String = "",
    var zip: String = "",
    var current: CurrentWeather = CurrentWeather(),
    var forecast: List<ForecastWeather>? = listOf()
)
