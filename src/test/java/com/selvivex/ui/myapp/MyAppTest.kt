/*
 * Checks My App's two pages, the following feed and the reading list, against the profile's
 * content and bookmarks made in the news feed. page() returns the texts of a page fragment found
 * by its "f<tab>" tag, and an empty list while another destination is current. This keeps until
 * checks false during navigation.
 */
package com.selvivex.ui.myapp

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.selvivex.R
import com.selvivex.ui.SignedInAppCase
import com.selvivex.ui.SignedInApp.front
import com.selvivex.ui.SignedInApp.nav
import com.selvivex.ui.SignedInApp.tap
import com.selvivex.ui.SignedInApp.texts
import com.selvivex.ui.SignedInApp.until
import com.selvivex.ui.main.MainActivity
import org.junit.Test

class MyAppTest : SignedInAppCase() {
    private val tram = "Neue Straßenbahnlinie in Graz eröffnet"
    private val budget = "Budget für das kommende Jahr beschlossen"

    /** The texts of My App's page [tab] (0 following, 1 reading list). */
    private fun page(activity: MainActivity, tab: Int): List<String> =
        if (nav(activity).currentDestination?.id != R.id.myAppFragment) emptyList()
        else texts(front(activity).childFragmentManager.findFragmentByTag("f$tab")?.view)

    /**
     * Selecting tab 1 of tlMyApp moves the pager to the reading list.
     */
    private fun readingList() = app.onActivity { it.findViewById<TabLayout>(R.id.tlMyApp).getTabAt(1)!!.select() }

    @Test
    fun myAppFollowsTheRegionAndKeepsTheReadingList() {
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        // The tram article is expected from the region the profile follows.
        until(app, "the following feed") { page(it, 0).any { t -> tram in t } }
        // the profile's bookmark is listed
        readingList()
        until(app, "the reading list") { page(it, 1).any { t -> tram in t } }
        // an article bookmarked in the news feed is listed too
        app.onActivity { it.findViewById<View>(R.id.newsFragment).performClick() }
        until(app, "the news") { nav(it).currentDestination?.id == R.id.newsFragment && texts(front(it).view).any { t -> budget in t } }
        // Taps the bookmark icon of the budget article's row in the news feed.
        tap(app, budget, R.id.iv_bookmark)
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        until(app, "My App") { nav(it).currentDestination?.id == R.id.myAppFragment }
        readingList()
        until(app, "both bookmarks") { page(it, 1).let { p -> p.any { t -> budget in t } && p.any { t -> tram in t } } }
        // the bookmark icon in the reading list removes its article: it leaves the list at once
        tap(app, tram, R.id.iv_bookmark) { front(it).childFragmentManager.findFragmentByTag("f1")!!.requireView() }
        // Budget must still be listed, so the check proves that only the tram article was removed.
        until(app, "the removal") { page(it, 1).let { p -> p.any { t -> budget in t } && p.none { t -> tram in t } } }
    }
}
