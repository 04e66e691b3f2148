/*
 * Thin converter whose single and list methods both delegate to the shared convertToLocal mapping.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.weather.RemoteWeather

class RemoteToLocalWeatherConverter {
    fun convert(remoteWeather: RemoteWeather): Weather = convertToLocal(remoteWeather)

    fun convertList(remoteWeatherList: List<RemoteWeather>): List<Weather> = remoteWeatherList.map { convertToLocal(it) }
}
