/*
 * Wraps a list of RemoteWeatherPlace values as one response object.
 */
package com.selvivex.data.remote.weatherlocation

data class RemoteWeatherPlaces(
    val places: List<RemoteWeatherPlace>,
)
