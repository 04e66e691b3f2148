/*
 * Implements the repository on top of a DAO: reads are forwarded, and writes become sequences of
 * DAO calls. Save splits incoming locations by whether their id is already stored. Favorite
 * changes shift stored positions around the row being added or cleared. Checked-state updates read
 * the stored row first, so setting the state it already has does nothing.
 */
package com.selvivex.data.local

import com.selvivex.data.dao.WeatherLocationDao
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.local.weatherlocation.WeatherLocationPartialUpdate
import kotlinx.coroutines.flow.Flow

class WeatherLocationRepoImpl(
    private val weatherLocationDao: WeatherLocationDao
) : WeatherLocationRepo {

    override fun getAllChangeListener(): Flow<List<WeatherLocation>> =
        weatherLocationDao.getAllSorted()

    override fun getFavoriteChangeListener(): Flow<List<WeatherLocation>> =
        weatherLocationDao.getFavoritesSorted()

    override suspend fun getFiltered(text: String): List<WeatherLocation> =
        if (text.isEmpty()) {
            weatherLocationDao.getAllSortedShot()
        } else {
            weatherLocationDao.search(text)
        }

    override suspend fun getLocationForId(weatherId: Int): WeatherLocation? =
        weatherLocationDao.getOne(weatherId)

    override suspend fun removeItemFromFavorites(weatherLocation: WeatherLocation) =
        removeFromFavorite(weatherLocation)

    // Locations already stored only get their name updated; new ones are inserted.
    override suspend fun save(list: List<WeatherLocation>) {
        // Example: stored ids are 1, 2 and 3, and incoming ids are 2 and 4, which gives an
        // intersection of {2}; location 2 gets a partial update and location 4 is inserted.
        val currentAll = weatherLocationDao.getAllSortedShot()
            .map { it.id }
        val newList = list.map { it.id }
        val currentAndNew = currentAll.intersect(newList.toSet())

        weatherLocationDao.update(list
            .filter {
                currentAndNew.contains(it.id)
            }.map {
                // The partial update carries only the id and name.
                WeatherLocationPartialUpdate(it.id, it.name)
            })
        weatherLocationDao.insertOrUpdate(list
            .filterNot {
                currentAndNew.contains(it.id)
            }
        )
    }

    override suspend fun swapItems(oldPosition: Int, newPosition: Int) =
        weatherLocationDao.swap(oldPosition, newPosition)

    override suspend fun updateCheckedState(weatherLocation: WeatherLocation, checked: Boolean) {
        val current = weatherLocationDao.getOne(weatherLocation.id)
        if (checked) {
            // A null row (not stored) or one that is not a favorite gets added.
            if (current?.favorite != true) addToFavorite(weatherLocation)
        } else {
            // Removal uses the stored row, so the stored position is the one cleared.
            if (current != null && current.favorite == true) removeFromFavorite(current)
        }
    }

    private suspend fun addToFavorite(weatherLocation: WeatherLocation) {
        // Without a position the location is appended after the highest one.
        val position = weatherLocation.position ?: ((weatherLocationDao.getHighestPosition() ?: -1) + 1)
        // This runs before the insert, so the shift cannot touch the row written next.
        weatherLocationDao.increasePositionsAbove(position - 1)
        weatherLocationDao.insertOrUpdate(weatherLocation.copy(position = position))
    }

    private suspend fun removeFromFavorite(weatherLocation: WeatherLocation) {
        // A non-favorite is a no-op, including items passed straight from removeItemFromFavorites.
        if (!weatherLocation.favorite) return

        val position = weatherLocation.position
        // The position is cleared before the shift, so this row is not among those lowered.
        weatherLocationDao.insertOrUpdate(weatherLocation.copy(position = null))
        weatherLocationDao.decreasePositionsAbove(position!!)
    }
}
