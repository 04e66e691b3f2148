/*
 * Wraps the place list that getWeatherPlaces returns, defaulting to empty.
 */
package com.selvivex.data.model.remote.weatherlocation

class RemoteWeatherPlaces(
        var places: List<RemoteWeatherPlace> = emptyList()
)
