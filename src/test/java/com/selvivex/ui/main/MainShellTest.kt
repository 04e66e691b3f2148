/*
 * Drives the signed-in app's main activity through its shell: the bottom navigation tabs, the
 * toolbar's drawer, links, the onboarding and incoming view intents. Each test acts on the
 * activity inside app.onActivity and then hands until a check on the nav controller's current
 * destination and the texts shown, so the next step only runs once the expected screen is there.
 * The shadow of the application, system, records the activities the app starts. Tests clear its
 * queue before a link that should leave the app and then read the next started intent.
 */
package com.selvivex.ui.main

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.selvivex.R
import com.selvivex.ui.SignedInApp
import com.selvivex.ui.SignedInAppCase
import com.selvivex.ui.SignedInApp.all
import com.selvivex.ui.SignedInApp.front
import com.selvivex.ui.SignedInApp.nav
import com.selvivex.ui.SignedInApp.shown
import com.selvivex.ui.SignedInApp.tap
import com.selvivex.ui.SignedInApp.texts
import com.selvivex.ui.SignedInApp.until
import com.selvivex.util.UrlHandler
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainShellTest : SignedInAppCase() {
    /**
     * Shared by the tests that read nextStartedActivity; calling clearNextStartedActivities before
     * a check keeps an intent started earlier in the test from being read in its place.
     */
    private val system = shadowOf(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Both parts must hold in the same check: the destination alone can match before the feed has
     * loaded, and the text alone can still come from the screen left behind. The text is also the
     * label given to until.
     */
    private fun showsOn(destination: Int, text: String) = until(app, text) {
        nav(it).currentDestination?.id == destination && shown(it).any { t -> text in t }
    }

    @Test
    fun bottomNavTabsShowTheirFeedsFromTheContentBackend() {
        // The bottom navigation items carry the same ids as their destinations, so clicking the
        // view with a fragment's id selects that tab.
        app.onActivity { it.findViewById<View>(R.id.tickerFragment).performClick() }
        showsOn(R.id.tickerFragment, "Inflation im November leicht gesunken")
        app.onActivity { it.findViewById<View>(R.id.clubFragment).performClick() }
        showsOn(R.id.clubFragment, "Ermäßigte Karten für das Grazer Opernhaus")
        app.onActivity { it.findViewById<View>(R.id.newsFragment).performClick() }
        showsOn(R.id.newsFragment, "Budget für das kommende Jahr beschlossen")
        // the tab reselected deeper in it goes back to its root
        tap(app, "Budget für das kommende Jahr beschlossen")
        // The news tab is left for an article first, so the reselect below starts from a
        // destination deeper than the tab's root.
        until(app, "the article") { nav(it).currentDestination?.id == R.id.articleFragment }
        app.onActivity { it.findViewById<View>(R.id.newsFragment).performClick() }
        showsOn(R.id.newsFragment, "Budget für das kommende Jahr beschlossen")
    }

    @Test
    fun theBurgerOpensTheDrawerWhoseRessortOpensItsPage() {
        app.onActivity { activity ->
            val toolbar = front(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
            // The burger is found by type among the toolbar's children; first throws if the
            // toolbar has no ImageButton.
            toolbar.children.first { it is ImageButton }.performClick()
        }
        // Robolectric draws no frames: the drawer's slide is stepped as drawing does
        until(app, "the drawer") { (it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout).run { computeScroll(); isOpen } }
        until(app, "the ressorts") { texts(it.findViewById(R.id.nav_view)).contains("Kultur") }
        // a finger can hit the row: its clickArea covers the ressort's name
        app.onActivity { a ->
            val name = all<TextView>(a.findViewById(R.id.nav_view)).first { it.text == "Kultur" }
            val area = (name.parent as View).findViewById<View>(R.id.clickArea)
            // The message carries the measured size, so a failure shows it. name.height > 0 makes
            // sure layout has run, since two zero heights would still pass the >= check.
            assertTrue("clickArea ${area.width}x${area.height}", name.height > 0 && area.height >= name.height && area.width > 0)
        }
        // The tap is aimed at the row's clickArea under nav_view rather than at the text view, so
        // it lands where a finger would.
        tap(app, "Kultur", R.id.clickArea) { it.findViewById(R.id.nav_view) }
        showsOn(R.id.singleRessortFragment, "Theaterfestival präsentiert sein Programm")
    }

    @Test
    fun linksOpenTheirScreens() {
        // Each URL goes through UrlHandler built on the activity's nav controller; every call here
        // passes true as the second argument.
        fun open(url: String) = app.onActivity { UrlHandler(nav(it)).openUrl(url, true) }
        // Relative paths map to screens: /ticker opens the ticker tab, a path with a numeric id
        // opens an article, and a ressort path opens singleRessortFragment.
        open("/ticker")
        showsOn(R.id.tickerFragment, "Inflation im November leicht gesunken")
        open("/politik/innenpolitik/1001/budget")
        showsOn(R.id.articleFragment, "Budget für das kommende Jahr beschlossen")
        open("/wirtschaft")
        showsOn(R.id.singleRessortFragment, "Inflation im November leicht gesunken")
        // a link the content backend lists as headless opens in the app's web screen
        open("https://www.newspaper.example/service/club")
        until(app, "the web screen") { nav(it).currentDestination?.id == R.id.webFragment }
        // a link outside the app goes to a Custom Tab, a mail link to the mail apps
        system.clearNextStartedActivities()
        open("https://www.example.org/fahrplan")
        // The Custom Tab intent carries the link as its data, so its host names the page that was
        // opened.
        assertEquals("www.example.org", system.nextStartedActivity.data?.host)
        open("mailto:leserbriefe@newspaper.example")
        // A mailto link is wrapped in a chooser intent rather than sent to a single mail app.
        assertEquals(Intent.ACTION_CHOOSER, system.nextStartedActivity.action)
    }

    @Test
    fun linksWithoutWwwOpenInTheAppAndOtherSitesOutside() {
        fun open(url: String) = app.onActivity { UrlHandler(nav(it)).openUrl(url, true) }
        // another site's page whose path is also an app screen's goes to a Custom Tab
        system.clearNextStartedActivities()
        open("https://www.example.org/start")
        assertEquals("www.example.org", system.nextStartedActivity?.data?.host)
        // Without www the host is still taken as the app's own, so the article path opens in the
        // app.
        open("https://newspaper.example/politik/innenpolitik/1001/budget")
        showsOn(R.id.articleFragment, "Budget für das kommende Jahr beschlossen")
        open("https://newspaper.example/wirtschaft")
        showsOn(R.id.singleRessortFragment, "Inflation im November leicht gesunken")
    }

    @Test
    fun theOnboardingEndsOnTheNewsTabWithTheBottomNavigation() {
        // the onboarding again, as the settings' reset starts it
        runBlocking { SignedInApp.app.prefDataRepo.setIsOnboardingDone(false) }
        // The last step's button is recognised by its label, read from resources, so the check
        // follows the string's translation.
        val done = ApplicationProvider.getApplicationContext<Application>().getString(R.string.done)
        // Each pass clicks Next while the button is enabled and not yet labelled done, so the
        // check itself moves the onboarding forward. It stops on the last step without clicking
        // it.
        until(app, "the onboarding's last step") {
            val next = it.findViewById<Button>(R.id.btnNext)
            (next?.text == done).also { last -> if (!last && next?.isEnabled == true) next.performClick() }
        }
        // the dots mark the step shown, the last one here
        until(app, "the last dot marked") { it.findViewById<BaseDotsIndicator>(R.id.dotsIndicator).dots.let { d -> d.size == 3 && d.last().isSelected } }
        // Only this click on the done button finishes the onboarding.
        app.onActivity { it.findViewById<View>(R.id.btnNext).performClick() }
        until(app, "the news tab with the bottom navigation") {
            nav(it).currentDestination?.id == R.id.newsFragment && it.findViewById<View>(R.id.bottom_navigation).isShown
        }
    }

    @Test
    fun aLinkToTheAppsHostOpensInTheApp() {
        fun link(url: String) = app.onActivity {
            // callActivityOnNewIntent delivers the VIEW intent to the running activity as the
            // system would, so the app's own handling of incoming links is exercised.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        system.clearNextStartedActivities()
        link("https://www.newspaper.example/politik/innenpolitik/1001/budget")
        showsOn(R.id.articleFragment, "Budget für das kommende Jahr beschlossen")
        // a link of the app's own scheme is not sent back to it
        link("exampleapp://forYou")
        // A link in the app's own scheme starts no activity at all.
        assertNull(system.nextStartedActivity)
    }
}
