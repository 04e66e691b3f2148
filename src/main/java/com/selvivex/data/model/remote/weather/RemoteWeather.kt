/*
 * Serializable, mutable record tying a location's id, name and plz to its current weather and an
 * optional forecast list.
 */
package com.selvivex.data.model.remote.weather

import kotlinx.serialization.Serializable

@Serializable
class RemoteWeather(
    var id: Int,
    var name: String,
    var plz: String,
    var current: RemoteCurrentWeather,
    var forecast: List<RemoteForecastWeather>?
) {
    /**
     * Placeholder instance with id -1, empty strings, default current weather and a null forecast.
     */
    constructor() : this(-1, "", "", RemoteCurrentWeather(), null)
}
