/*
 * Declares the operations on weather locations: two flows of locations (all, and the user's own),
 * a refresh from the backend, setting the user's locations by id, text filtering, checking and
 * unchecking, reordering and removal.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.weatherlocation.WeatherLocation
import kotlinx.coroutines.flow.Flow

interface WeatherProvider {
    fun getAllWeatherLocationsObservable(): Flow<List<WeatherLocation>>
    fun getMyWeatherLocationsObservable(): Flow<List<WeatherLocation>>
    suspend fun updateFromBackend()
    suspend fun setMyWeatherLocations(weatherIds: List<Int>)
    suspend fun getFiltered(text: String?): List<WeatherLocation>
    suspend fun updateCheckedState(weatherLocation: WeatherLocation, checked: Boolean)
    suspend fun swapItems(oldPosition: Int, newPosition: Int)
    suspend fun removeItemFromFavorites(weatherLocation: WeatherLocation)
}
