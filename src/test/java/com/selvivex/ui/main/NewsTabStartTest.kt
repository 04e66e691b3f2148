package com.selvivex.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.gson.JsonParser
import com.selvivex.R
import com.selvivex.data.StandIns
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.provider.RegionProviderImpl
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.DidomiStandIn
import stubserver.StubData

@RunWith(RobolectricTestRunner::class)
class NewsTabStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            DidomiStandIn.register()
            StandIns.start()
        }
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }

    private fun recyclers(view: View, into: MutableList<RecyclerView>) {
        if (view is RecyclerView && view.isShown) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) recyclers(view.getChildAt(i), into)
    }

    /** The preferences DataStore lives as long as the JVM: later tests start as a fresh install again. */
    @After
    fun freshInstall() = runBlocking { StandIns.Graph().let { it.appModule.providePrefDataRepo(it.app).setIsOnboardingDone(false) } }

    @Test
    fun aSignedInStartShowsTheNewsSectionsFromTheContentBackend() {
        // Sign-in lies outside this app: the test signs a reader in with tokens; a region and a
        // finished onboarding are stored through the app's own repos, as the onboarding leaves them.
        val graph = StandIns.Graph()
        val prefs = graph.appModule.providePrefDataRepo(graph.app)
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
        runBlocking {
            regions.allRemoteRegions()
            regions.setRegionSelect("Graz")
            prefs.setIsOnboardingDone(true)
        }
        graph.db.close()

        val titles = JsonParser.parseReader(File(StubData.dir("patron"), "articles.json").reader()).asJsonArray
            .mapNotNull { it.asJsonObject.get("title")?.asString }.toSet()
        ActivityScenario.launch(MainActivity::class.java).use {
            var shown = emptyList<String>()
            val end = System.currentTimeMillis() + 40_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val front: Activity? = ActivityLifecycleMonitorRegistry.getInstance()
                    .getActivitiesInStage(Stage.RESUMED).firstOrNull()
                val lists = mutableListOf<RecyclerView>()
                front?.window?.decorView?.let { recyclers(it, lists) }
                shown = lists.filter { (it.adapter?.itemCount ?: 0) > 0 }
                    .flatMap { list -> mutableListOf<String>().also { texts(list, it) } }
                if (shown.any { it in titles }) break
                Thread.sleep(100)
            }
            val front = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull()
            assertTrue("in front: ${front?.javaClass?.name}; list texts: $shown", front is MainActivity)
            it.onActivity { activity ->
                // the news tab is on screen, and its own list holds the stand-in's articles
                val host = activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
                assertEquals(R.id.newsFragment, host.navController.currentDestination?.id)
                val lists = mutableListOf<RecyclerView>()
                recyclers(host.childFragmentManager.primaryNavigationFragment!!.requireView(), lists)
                val items = lists.flatMap { list -> mutableListOf<String>().also { texts(list, it) } }
                println("[news tab] $items")
                assertTrue("news list texts: $items", items.any { text -> text in titles })
            }
        }
    }
}
