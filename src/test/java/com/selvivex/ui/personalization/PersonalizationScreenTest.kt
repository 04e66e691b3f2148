/*
 * Checks the personalization screen against the profile kept in PatronStandIn for the default
 * reader. The first case picks a region and a topic and polls the profile until each change
 * appears there. It waits on the "user_synched" flag between steps so a running sync does not
 * overwrite the change. The second case opens the sort screen from the toolbar and expects the
 * profile's followed topic to be listed.
 */
package com.selvivex.ui.personalization

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.personalization.interests.InterestsSelectionFragment
import com.selvivex.ui.personalization.sort.OnboardingSortFragment
import org.junit.Rule
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubserver.PatronStandIn

@RunWith(RobolectricTestRunner::class)
class PersonalizationScreenTest {
    @get:Rule val signedIn = SignedInApp.signedIn()

    /**
     * A getter, so each read fetches the entry as it stands then, not one captured when the test
     * was built.
     */
    private val profile get() = PatronStandIn.profiles.getValue("reader-token-1")

    /**
     * Matches a shown chip by exact text; with checked given, its checked state must match too,
     * and null ignores the state.
     */
    private fun chip(a: MainActivity, text: String, checked: Boolean? = null) =
        SignedInApp.all<Chip>(a.window.decorView).firstOrNull { it.text == text && it.isShown && (checked == null || it.isChecked == checked) }

    /**
     * The flag defaults to true when absent; takeIf turns false into null, so the function works
     * as an until probe.
     */
    private fun synced(a: MainActivity) = android.preference.PreferenceManager.getDefaultSharedPreferences(a).getBoolean("user_synched", true).takeIf { it }

    @Test
    fun followingARegionAndATopicIsSyncedToTheBackend() {
        SignedInApp.main { it.navigate(R.id.personalizationFragment) }.use { s ->
            s.onActivity { a ->
                // the region tab, with the reader's region from the profile chosen
                assertNotNull(SignedInApp.until { chip(a, "Graz", checked = true) })
                // Tapping the Kärnten chip switches the region list to that state's regions.
                a.findViewById<View>(R.id.chipKrntn).performClick()
                // the start loads the profile twice (appStartSync and the Piano sync), each setting its region again: both loads first
                SignedInApp.until { synced(a)?.takeIf { PatronStandIn.requests.count { it == "user" } >= 2 } }
                // Drains the tasks the two loads left on the main looper before the sync flag is
                // read again.
                shadowOf(Looper.getMainLooper()).idle()
                SignedInApp.until { synced(a) }
                SignedInApp.until { chip(a, "Villach") }!!.performClick()
                // The region change counts only once the stored profile's mainRegion name reads
                // Villach.
                assertNotNull(SignedInApp.until { profile.getAsJsonObject("mainRegion").get("name").asString.takeIf { it == "Villach" } })

                // Page 1 of the single ViewPager2 is the topic tab.
                SignedInApp.all<ViewPager2>(a.window.decorView).single().currentItem = 1
                // The topic list is used only once its fragment is resumed, so its view exists.
                val topics = SignedInApp.until { SignedInApp.front(a).childFragmentManager.fragments.firstOrNull { it is InterestsSelectionFragment && it.isResumed } }!!
                val row = SignedInApp.until { SignedInApp.all<TextView>(topics.requireView()).firstOrNull { it.id == R.id.tvTitle && it.text == "Innenpolitik" } }!!
                SignedInApp.until { synced(a) }
                (row.parent as View).findViewById<View>(R.id.chip).performClick()
                // The topic must reach the profile's topics array under its id
                // politik/innenpolitik.
                assertNotNull(SignedInApp.until { profile.getAsJsonArray("topics").firstOrNull { it.asJsonObject.get("id").asString == "politik/innenpolitik" } })
            }
        }
    }

    @Test
    fun theSortScreenListsTheFollowedItems() {
        SignedInApp.main { it.navigate(R.id.personalizationFragment) }.use { s ->
            s.onActivity { a ->
                assertNotNull(SignedInApp.until { chip(a, "Graz", checked = true) })
                // Runs the toolbar's sort action, as a tap on that menu item would.
                SignedInApp.front(a).requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.tb_sort, 0)
                // the reader follows the topic of the profile
                assertNotNull(SignedInApp.until { (SignedInApp.front(a) as? OnboardingSortFragment)?.let { SignedInApp.texts(it.requireView()) }?.takeIf { "Fußball" in it } })
            }
        }
    }
}
