package com.selvivex.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.selvivex.R
import com.selvivex.data.StandIns
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.DidomiStandIn

/**
 * MainActivity started as a signed-in reader in Graz with onboarding done (as NewsTabStartTest
 * sets it up), and what a screen test reads off it. [close] leaves the flags as a fresh install has them.
 */
object SignedInApp {
    fun servers() {
        DidomiStandIn.register()
        StandIns.start()
    }

    fun launch(): ActivityScenario<MainActivity> {
        val graph = StandIns.Graph()
        val prefs = graph.appModule.providePrefDataRepo(graph.app)
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
        runBlocking {
            regions.allRemoteRegions()
            regions.setRegionSelect("Graz")
            prefs.setIsOnboardingDone(true)
            prefs.setIsMyAppOnboardingDone(true)
        }
        graph.db.close()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        until(scenario, "the news tab") { nav(it).currentDestination?.id == R.id.newsFragment && front(it).isResumed }
        return scenario
    }

    fun close(scenario: ActivityScenario<MainActivity>) {
        scenario.close()
        val graph = StandIns.Graph()
        val prefs = graph.appModule.providePrefDataRepo(graph.app)
        runBlocking {
            prefs.setIsOnboardingDone(false)
            prefs.setIsMyAppOnboardingDone(false)
        }
    }

    /** Runs the main looper until [done] holds on the activity. */
    fun <A : Activity> until(scenario: ActivityScenario<A>, what: String, done: (A) -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var ok = false
        while (!ok) {
            if (System.currentTimeMillis() > end) {
                var shown = emptyList<String>()
                scenario.onActivity { shown = texts(it.window.decorView) }
                throw AssertionError("timed out waiting for $what; shown: $shown")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scenario.onActivity { ok = done(it) }
            if (!ok) Thread.sleep(20)
        }
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).navController

    fun front(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!

    fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible texts of the screen in front. */
    fun shown(activity: MainActivity): List<String> = texts(front(activity).view)

    /**
     * Taps the item showing [text] on the screen in front (or in [root]) as a finger
     * does: its clickable holder, or the view [id] inside that item.
     */
    fun <A : Activity> tap(
        scenario: ActivityScenario<A>, text: String, id: Int = 0,
        root: (A) -> View = { front(it as MainActivity).requireView() },
    ) = scenario.onActivity { activity ->
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && text in view.text.toString() -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(root(activity)) ?: throw AssertionError("$text not shown")
        while (if (id == 0) !view.hasOnClickListeners() else view.findViewById<View>(id) == null) view = view.parent as View
        (if (id == 0) view else view.findViewById(id)).performClick()
    }
}
