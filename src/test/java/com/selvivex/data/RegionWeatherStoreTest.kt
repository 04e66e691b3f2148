/*
 * Checks that the region and weather-location providers store what they fetch through the Graph's
 * patronApi in its Room database. Each test builds its provider on a DAO of that database. The
 * class-wide start runs once, before any test makes a call, and the database is closed after each
 * test.
 */
package com.selvivex.data

import com.selvivex.ui.SignedInApp
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.local.WeatherLocationRepoImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.data.provider.WeatherProviderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionWeatherStoreTest {
    companion object {
        /**
         * Runs once per class, before any test instance exists, so the provider calls in both
         * tests reach running servers.
         */
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.start()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own Graph. The Graph's db is
     * lazy and opens on the first DAO lookup.
     */
    private val graph = SignedInApp.Graph()

    @After
    fun close() = graph.db.close()

    @Test
    fun regionsAreStoredAndTheSelectionSurvivesARefresh() = runBlocking {
        val provider = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
        // Regions must be fetched first; getRegions only reads back what this call stored.
        provider.allRemoteRegions()
        assertEquals(listOf("Graz", "Klagenfurt", "Leoben", "Villach"), provider.getRegions()!!.map { it.name })

        provider.setRegionSelect("Klagenfurt")
        // first { it != null } skips any null the flow emits before the stored selection comes
        // through.
        assertEquals("Klagenfurt", provider.selectedRegionFlow.first { it != null }!!.name)
        assertEquals("kaernten", provider.selectedRegionFlow.first()!!.ressortName)

        // Loading the regions again updates the stored rows but keeps the user's choice.
        provider.allRemoteRegions()
        // Checks that the second load keeps Klagenfurt as the only region with selected set.
        assertEquals(listOf("Klagenfurt"), provider.getRegions()!!.filter { it.selected }.map { it.name })
    }

    @Test
    fun weatherLocationsAreStoredAndFavouritesKeepTheirOrder() = runBlocking {
        val provider = WeatherProviderImpl(WeatherLocationRepoImpl(graph.appModule.weatherLocationDao(graph.db)), graph.patronApi)
        provider.setMyWeatherLocations(listOf(9020, 6101, 9500))
        // The full list holds 5 stored locations, while only the three ids passed become
        // favourites, in the order given.
        assertEquals(5, provider.getAllWeatherLocationsObservable().first().size)
        assertEquals(listOf("Klagenfurt", "Graz", "Villach"), provider.getMyWeatherLocationsObservable().first().map { it.name })

        // Swapping 0 and 2 in [Klagenfurt, Graz, Villach] must give [Graz, Villach, Klagenfurt].
        // The item at 0 moves to 2 and the others shift up; it is not a plain exchange.
        provider.swapItems(0, 2)
        assertEquals(listOf("Graz", "Villach", "Klagenfurt"), provider.getMyWeatherLocationsObservable().first().map { it.name })

        val graz = provider.getMyWeatherLocationsObservable().first().first()
        provider.removeItemFromFavorites(graz)
        // After Graz is removed, the remaining favourites are renumbered from 0, so positions stay
        // contiguous.
        assertEquals(listOf("Villach" to 0, "Klagenfurt" to 1),
            provider.getMyWeatherLocationsObservable().first().map { it.name to it.position })
        // The caller supplies the % wildcard itself; among the stored locations, "Schlad%" matches
        // only Schladming.
        assertEquals(listOf("Schladming"), provider.getFiltered("Schlad%").map { it.name })
    }
}
