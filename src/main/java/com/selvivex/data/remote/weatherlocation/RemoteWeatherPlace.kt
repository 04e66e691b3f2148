/*
 * Plain value holding one remote place's id, name and postcode.
 */
package com.selvivex.data.remote.weatherlocation

data class RemoteWeatherPlace(
    val poiId: Int,
    val name: String,
    val postCode: Int,
)
