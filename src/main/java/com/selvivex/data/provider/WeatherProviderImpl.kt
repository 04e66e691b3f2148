/*
 * Keeps weather locations in a local repository and fills it from the remote API. Most methods
 * hand straight through to the repository; only the backend refresh and the setting of the user's
 * locations by id add steps of their own.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.WeatherLocationRepo
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.remote.PatronApi
import com.selvivex.util.converter.RemoteToLocalWeatherLocationConverter

class WeatherProviderImpl(
    private val repo: WeatherLocationRepo,
    private val patronApi: PatronApi,
) : WeatherProvider {
    override fun getAllWeatherLocationsObservable() =
        repo.getAllChangeListener()

    override fun getMyWeatherLocationsObservable() =
        repo.getFavoriteChangeListener()

    override suspend fun removeItemFromFavorites(weatherLocation: WeatherLocation) =
        repo.removeItemFromFavorites(weatherLocation)


    /**
     * Fetches places, converts them to local locations and saves them; a null response or null
     * places list stops the chain, so nothing is saved, and the empty let makes the result Unit.
     */
    override suspend fun updateFromBackend() = patronApi.getWeatherPlaces()
        ?.places
        ?.run { RemoteToLocalWeatherLocationConverter.convertToLocal(this) }
        ?.run { repo.save(this) }.let { }

    /**
     * Refreshes first so that the given ids can be found locally before they are marked.
     */
    override suspend fun setMyWeatherLocations(weatherIds: List<Int>) {
        updateFromBackend()
        // Ids with no stored location are skipped silently.
        weatherIds.forEach { id ->
            repo.getLocationForId(id)?.also {
                repo.updateCheckedState(it, true)
            }
        }
    }

    /**
     * A null filter text is passed on as an empty string.
     */
    override suspend fun getFiltered(text: String?) =
        repo.getFiltered(text.orEmpty())

    override suspend fun updateCheckedState(weatherLocation: WeatherLocation, checked: Boolean) =
        repo.updateCheckedState(weatherLocation, checked)

    override suspend fun swapItems(oldPosition: Int, newPosition: Int) =
        repo.swapItems(oldPosition, newPosition)
}
