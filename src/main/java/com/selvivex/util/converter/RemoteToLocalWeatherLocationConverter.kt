/*
 * Converts remote weather places into local WeatherLocation entries. Each place's numeric post
 * code becomes a string, and the result is ordered with WeatherLocationComparator's shared
 * instance.
 */
package com.selvivex.util.converter

import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.remote.weatherlocation.RemoteWeatherPlace
import com.selvivex.util.WeatherLocationComparator

object RemoteToLocalWeatherLocationConverter {
    fun convertToLocal(remoteLocations: List<RemoteWeatherPlace>): List<WeatherLocation> = remoteLocations.map {
        WeatherLocation(
                id = it.poiId,
                zip = it.postCode.toString(),
                name = it.name
        )
    }.sortedWith(WeatherLocationComparator.instance).toMutableList()
}
