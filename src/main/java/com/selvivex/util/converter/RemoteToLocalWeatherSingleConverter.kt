/*
 * Builds a local Weather from a remote one by copying forecast entries and the current reading
 * into local types.
 */
package com.selvivex.util.converter

import com.selvivex.data.model.local.weather.CurrentWeather
import com.selvivex.data.model.local.weather.ForecastWeather
import com.selvivex.data.model.local.weather.Weather
import com.selvivex.data.model.remote.weather.RemoteWeather

internal fun convertToLocal(remoteWeatherSingle: RemoteWeather): Weather {
    val forecastWeatherList = mutableListOf<ForecastWeather>()

    // A null remote forecast simply adds nothing to the list.
    remoteWeatherSingle.forecast?.forEach {
        forecastWeatherList.add(
            ForecastWeather(
                date = it.date,
                minTemp = it.minTemp,
                maxTemp = it.maxTemp,
                icon = it.icon,
                iconText = it.iconText
            )
        )
    }

    // Fields are passed by position, so their order must match the CurrentWeather constructor.
    val currentWeather = remoteWeatherSingle.current.run {
        CurrentWeather(date, currentTemp, currentIcon, currentIconText)
    }
    return Weather(
            id = remoteWeatherSingle.id,
            location = remoteWeatherSingle.name,
            zip = remoteWeatherSingle.plz,
            current = currentWeather,
            forecast = forecastWeatherList.takeUnless { it.isEmpty() }
    )
}
