/*
 * Holds a weather section's RemoteWeather items; its constructor takes type before title.
 */
package com.selvivex.data.model.remote.section

import com.selvivex.data.model.remote.weather.RemoteWeather

class WeatherListSection(val id: String, type: String, title: String, val items: List<RemoteWeather>) : GenericSection(type, title)
