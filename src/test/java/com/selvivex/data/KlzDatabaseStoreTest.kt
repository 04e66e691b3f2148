package com.selvivex.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.selvivex.data.local.RegionRepoImpl_Factory
import com.selvivex.data.local.WeatherLocationRepoImpl_Factory
import com.selvivex.data.local.region.Region
import com.selvivex.data.local.region.RegionRessort
import com.selvivex.data.local.weatherlocation.WeatherLocation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Regions and weather places stored in the app's Room database through its repositories and DAOs. */
@RunWith(RobolectricTestRunner::class)
class KlzDatabaseStoreTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), KlzDatabase::class.java).build()

    @After
    fun close() = db.close()

    private fun region(name: String, ressort: String, weatherId: Int) =
        Region(name, "region_$name", 47.0, 15.0, RegionRessort(ressort), "https://www.newspaper.example/events", "https://www.newspaper.example/kino", weatherId = weatherId)

    @Test
    fun regionsAreStoredSelectedAndUpdatedWithoutLosingTheSelection() = runBlocking {
        val repo = RegionRepoImpl_Factory.newInstance(db.regionDao())
        assertEquals(null, repo.getAll())
        repo.save(listOf(region("Graz", "steiermark/graz", 6101), region("Villach", "kaernten/villach", 9500)))
        repo.selectRegion("Villach", true)
        assertEquals("kaernten", repo.getSelectedRegionFlow().first()!!.ressortName)

        // a later backend list updates the stored regions by name and keeps the user's selection
        repo.save(listOf(region("Villach", "kaernten/villach", 9501), region("Leoben", "steiermark/leoben", 6102)))
        assertEquals(setOf("Graz", "Villach", "Leoben"), repo.getAll()!!.map { it.name }.toSet())
        val villach = repo.getRegionByName("Villach")!!
        assertTrue(villach.selected)
        assertEquals(9501, villach.weatherId)

        repo.selectRegion("Graz", true)
        assertEquals(listOf("Graz"), repo.getAll()!!.filter { it.selected }.map { it.name })
    }

    @Test
    fun weatherFavouritesKeepTheirOrderThroughSwapAndRemoval() = runBlocking {
        val repo = WeatherLocationRepoImpl_Factory.newInstance(db.weatherLocationDao())
        repo.save(listOf(WeatherLocation(6101, "8010", "Graz"), WeatherLocation(9020, "9020", "Klagenfurt"), WeatherLocation(9500, "9500", "Villach")))
        listOf(9500, 6101, 9020).forEach { repo.updateCheckedState(repo.getLocationForId(it)!!, true) }
        assertEquals(listOf("Villach", "Graz", "Klagenfurt"), repo.getFavoriteChangeListener().first().map { it.name })

        repo.swapItems(0, 2)
        assertEquals(listOf("Graz", "Klagenfurt", "Villach"), repo.getFavoriteChangeListener().first().map { it.name })
        repo.removeItemFromFavorites(repo.getLocationForId(6101)!!)
        assertEquals(listOf(0, 1), repo.getFavoriteChangeListener().first().map { it.position })

        // a new backend list renames stored places and keeps their favourite positions
        repo.save(listOf(WeatherLocation(9020, "9020", "Klagenfurt am Wörthersee")))
        assertEquals(listOf("Klagenfurt am Wörthersee", "Villach"), repo.getFavoriteChangeListener().first().map { it.name })
    }
}
