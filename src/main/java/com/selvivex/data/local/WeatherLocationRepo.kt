/*
 * Declares access to stored weather locations. Two methods return flows that emit the full list or
 * the favorites as they change, and suspend methods cover search, lookup by id, saving, reordering
 * and toggling favorites.
 */
package com.selvivex.data.local

import com.selvivex.data.local.weatherlocation.WeatherLocation
import kotlinx.coroutines.flow.Flow

interface WeatherLocationRepo {
    fun getAllChangeListener(): Flow<List<WeatherLocation>>
    fun getFavoriteChangeListener(): Flow<List<WeatherLocation>>
    suspend fun getFiltered(text: String): List<WeatherLocation>
    suspend fun getLocationForId(weatherId: Int): WeatherLocation?
    suspend fun removeItemFromFavorites(weatherLocation: WeatherLocation)
    suspend fun save(list: List<WeatherLocation>)
    suspend fun swapItems(oldPosition: Int, newPosition: Int)
    suspend fun updateCheckedState(weatherLocation: WeatherLocation, checked: Boolean)
}
