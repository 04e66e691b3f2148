/*
 * Covers the weather and horoscope blocks of My App's following feed, together with the horoscope
 * detail and weather locations activities. following() returns the "f0" page's view only while My
 * App is the current destination, and most checks read texts from it inside until. Robolectric
 * records the activities the app starts without running them, so the tests take the intent from
 * the shadow, launch it with ActivityScenario and then return to the app scenario to see the
 * stored result. The last test reads the saved ids from PatronStandIn.profiles and relaunches the
 * app to check that they stay.
 */
package com.selvivex.ui.mysite

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selvivex.R
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.SignedInAppCase
import com.selvivex.ui.SignedInApp.all
import com.selvivex.ui.SignedInApp.front
import com.selvivex.ui.SignedInApp.nav
import com.selvivex.ui.SignedInApp.tap
import com.selvivex.ui.SignedInApp.texts
import com.selvivex.ui.SignedInApp.until
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity
import com.selvivex.ui.weather.weatherlocation.my.MyWeatherLocationsFragment
import com.selvivex.util.touchhelper.ItemTouchHelperCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubserver.PatronStandIn

/** The weather and horoscope blocks of My App's following feed. */
class MySiteBlocksTest : SignedInAppCase() {
    /**
     * Returns null while another screen is current, so callers never read texts from the wrong
     * page.
     */
    private fun following(activity: MainActivity): View? =
        if (nav(activity).currentDestination?.id != R.id.myAppFragment) null
        else front(activity).childFragmentManager.findFragmentByTag("f0")?.view

    /** Swipes the row of the block showing [text] to its end. */
    private fun swipeToEnd(text: String) = app.onActivity { a ->
        all<RecyclerView>(following(a)!!).last { text in texts(it) }.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
    }

    @Test
    fun theBlocksShowTheRegionsWeatherAndAHoroscopeThatOpensItsDetail() {
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        // Both the place and a weather condition are required, so the check waits for the weather
        // data and not only the place name.
        until(app, "Graz weather") { texts(following(it)).let { t -> "Graz" in t && t.any { "bewölkt" in it } } }
        until(app, "the horoscopes") { "Widder" in texts(following(it)) }
        tap(app, "Widder") { following(it)!! }
        // the detail is started as an activity of its own: the intent the app asked the system for
        var intent: Intent? = null
        // Each pass reads and removes the next recorded intent, so intents without a component are
        // dropped until one naming an activity comes.
        until(app, "a started activity") {
            intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            intent?.component != null
        }
        assertEquals(HoroscopeDetailActivity::class.java.name, intent!!.component!!.className)
        // The horoscope travels as a parcelable extra whose title must match the tapped tile.
        assertEquals("Widder", intent!!.getParcelableExtra<HoroscopeItem>(HoroscopeDetailActivity.EXTRA_HOROSCOPE)!!.title)
    }

    @Test
    fun aHoroscopeMadeFavouriteInItsDetailLeadsTheBlockMarked() {
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        until(app, "the horoscopes") { "Widder" in texts(following(it)) }
        swipeToEnd("Widder")
        until(app, "Stier") { "Stier" in texts(following(it)) }
        tap(app, "Stier") { following(it)!! }
        // Only an intent for HoroscopeDetailActivity is taken; until returns it and the !! fails
        // the test if it yields null.
        val intent = until {
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                ?.takeIf { it.component?.className == HoroscopeDetailActivity::class.java.name }
        }!!
        ActivityScenario.launch<HoroscopeDetailActivity>(intent).use { detail ->
            until(detail, "the detail") { "Stier" in texts(it.window.decorView) }
            detail.onActivity { it.binding.ivFavorite.performClick() }
            // createdFromResId shows which drawable the heart now displays.
            until(detail, "the filled heart") { shadowOf(it.binding.ivFavorite.drawable).createdFromResId == R.drawable.ic_favorite_filled }
        }
        // stored: the block lists Stier first, with its heart shown
        until(app, "Stier first and marked") { activity ->
            val row = all<RecyclerView>(following(activity)!!).last { r -> texts(r).any { it == "Widder" || it == "Stier" } }
            row.scrollToPosition(0)
            row.findViewHolderForAdapterPosition(0)?.itemView
                ?.let { "Stier" in texts(it) && it.findViewById<View>(R.id.icFavorite).visibility == View.VISIBLE } == true
        }
    }

    /** Adds Leoben through the weather block's add tile and the locations screen, back to My App. */
    private fun addLeoben() {
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        until(app, "Graz weather") { "Graz" in texts(following(it)) }
        until(app, "the add tile") { following(it)!!.findViewById<View>(R.id.ivAddWeather)?.isShown == true }
        // Starts at the add icon and walks up through its parents to the nearest view with a click
        // listener, and clicks that.
        app.onActivity { generateSequence(following(it)!!.findViewById<View>(R.id.ivAddWeather)) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        var asked: ShadowActivity.IntentForResult? = null
        // The locations screen is started for a result, so it is read from the activity's shadow
        // rather than the application's queue.
        until(app, "the locations screen") { asked = shadowOf(it).nextStartedActivityForResult; asked != null }
        assertEquals(4321, asked!!.requestCode)
        // The recorded intent is launched by hand, since Robolectric does not run it.
        ActivityScenario.launch<WeatherLocationActivity>(asked!!.intent).use { locations ->
            until(locations, "all places") { "Leoben (8700)" in texts(it.window.decorView) }
            tap(locations, "Leoben (8700)") { it.window.decorView }
            locations.onActivity { it.binding.viewPager.currentItem = 1 }
            until(locations, "Leoben among my places") {
                // single() fails if the locations screen holds no MyWeatherLocationsFragment or
                // more than one.
                texts(it.supportFragmentManager.fragments.filterIsInstance<MyWeatherLocationsFragment>().single().view)
                    .containsAll(listOf("Graz", "Leoben"))
            }
            locations.onActivity { it.onBackPressed() }
        }
    }

    @Test
    fun aLocationAddedThroughTheAddTileIsInMyLocationsAndInTheBlock() {
        addLeoben()
        until(app, "Leoben weather") { a ->
            val row = all<RecyclerView>(following(a)!!).last { r -> "Graz" in texts(r) || "Leoben" in texts(r) }
            // Scrolling to the last position lays out a place added after Graz so that its tile
            // can be read.
            row.scrollToPosition(row.adapter!!.itemCount - 1)
            texts(row).let { t -> "Leoben" in t && t.any { "Schneefall" in it } }
        }
    }

    @Test
    fun aPlaceSwipedAwayInMyLocationsLeavesTheListAtOnce() {
        ActivityScenario.launch(WeatherLocationActivity::class.java).use { locations ->
            val mine = { a: WeatherLocationActivity -> a.supportFragmentManager.fragments.filterIsInstance<MyWeatherLocationsFragment>().single() }
            locations.onActivity { it.binding.viewPager.currentItem = 1 }
            until(locations, "Graz among my places") { "Graz" in texts(mine(it).view) }
            // swiped as ItemTouchHelper reports it: the row is gone before the store answers
            locations.onActivity { a ->
                val row = all<RecyclerView>(mine(a).requireView()).single()
                // onSwiped is called directly, as ItemTouchHelper would call it after a left swipe
                // on the first row.
                ItemTouchHelperCallback(mine(a).adapter, ItemTouchHelper.LEFT).onSwiped(row.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
                // This is checked inside the same onActivity right after the call, so the row must
                // leave the adapter at once, before any store reply.
                assertEquals(0, row.adapter!!.itemCount)
            }
            until(locations, "Graz gone") { "Graz" !in texts(mine(it).view) }
        }
    }

    @Test
    fun aBookmarkAndAWeatherPlaceReachTheProfileAndStayAfterARestart() {
        val budget = "Budget für das kommende Jahr beschlossen"
        until(app, "the news") { texts(front(it).view).any { t -> budget in t } }
        tap(app, budget, R.id.iv_bookmark)
        addLeoben()
        // Each of "bookmarks" and "weatherIds" is read from the profile as a set of ints, so order
        // and duplicates don't affect the comparison.
        val profile = { PatronStandIn.profiles["reader-token-1"]!!.let { p -> listOf("bookmarks", "weatherIds").map { k -> p.getAsJsonArray(k).map { it.asInt }.toSet() } } }
        // Bookmark ids come first, then weather ids, in the same order as the keys read by
        // profile.
        val saved = listOf(setOf(1002, 1001), setOf(6101, 6102))
        // If until yields null, profile() is read again so a failing assertion shows the actual
        // sets.
        assertEquals(saved, until { profile().takeIf { it == saved } } ?: profile())
        // the app starts again: the profile is loaded, My App shows its weather, and the profile keeps both
        app.close()
        SignedInApp.launch().use { again ->
            again.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
            until(again, "Leoben weather") { "Leoben" in texts(following(it)) }
            // A check that never succeeds makes until run for its 2_000 limit, giving the
            // restarted app time to write the profile before the final comparison.
            until<Any>(2_000) { null }
            assertEquals(saved, profile())
        }
    }
}
