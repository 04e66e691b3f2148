/*
 * Holds the weather entries for points of interest, empty unless set.
 */
package com.selvivex.data.model.remote.weather

class RemoteWeatherList(
        var pois : List<RemoteWeather> = emptyList()
)
