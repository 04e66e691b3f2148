package com.selvivex.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.KlzDatabase
import com.selvivex.data.local.RegionRepoImpl
import com.selvivex.data.provider.RegionProviderImpl
import com.selvivex.data.remote.PatronApi
import com.selvivex.injection.module.AppModule
import com.selvivex.injection.module.NetModule
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.main.MainActivity
import com.selvivex.util.network.OfflineCheckInterceptor
import java.net.BindException
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AccountStandIns
import stubserver.DidomiStandIn
import stubserver.PatronStandIn
import stubserver.PianoStandIns
import stubserver.StubServers

/**
 * The tests' one helper: the stand-in backends, the data layer built as the Hilt modules do, a reader
 * signed in (sign-in lies outside the app: with tokens) and MainActivity started, and what a screen
 * test reads off it. [close] and [reset] leave the flags as a fresh install has them.
 */
object SignedInApp {
    /** Starts the stand-in backends (once per JVM). */
    fun start() {
        // Another build on this machine may hold 127.0.0.1:443 for a while: wait for it.
        var waited = 0
        while (true) {
            try {
                StubServers.start()
                break
            } catch (e: BindException) {
                StubServers.stop()
                if (waited++ > 300) throw e
                Thread.sleep(1000)
            }
        }
        PatronStandIn.install()
        AccountStandIns.install()
        PianoStandIns.install()
    }

    fun servers() {
        DidomiStandIn.register()
        start()
    }

    /** The data layer built the way the Hilt modules do. */
    class Graph {
        val app: Application = ApplicationProvider.getApplicationContext()
        val appModule = AppModule()
        val pianoAbohubApi: PianoAbohubApi = appModule.providePianoAbohubApi(app)
        val patronApi: PatronApi = NetModule.providePatronApi(
            NetModule.provideGson(),
            NetModule.provideOkHttpClient(OfflineCheckInterceptor(appModule.provideConnectivityManager(app)), app),
            pianoAbohubApi,
        )
        val db: KlzDatabase by lazy { appModule.provideRoomDB(app) }
    }

    /** The app's own singletons (one DataStore per file). */
    val app get() = KlzApp.instance

    fun signIn(token: String = "reader-token-1") {
        app.pianoAbohubApi.loginWithToken(token, "refresh-1")
        runBlocking { app.prefDataRepo.setIsOnboardingDone(true) }
    }

    /** What the tests change lives on in the JVM: sign out and leave a fresh install behind. */
    fun reset() {
        runBlocking {
            app.pianoAbohubApi.forceLogout()
            app.prefDataRepo.setIsOnboardingDone(false)
            app.prefDataRepo.setIsMyAppOnboardingDone(false)
        }
    }

    /** A rule: the stand-ins started and a reader ([token]) signed in before each test, [reset] after it. */
    fun signedIn(token: String = "reader-token-1") = object : ExternalResource() {
        override fun before() {
            start()
            signIn(token)
        }

        override fun after() = reset()
    }

    /** Starts MainActivity signed in and goes to the screen [go] navigates to. */
    fun main(go: (NavController) -> Unit): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also { s -> s.onActivity { go(nav(it)) } }

    /**
     * A reader signed in with tokens, Graz chosen as region and the onboarding done, stored
     * through the app's own repos as the onboarding leaves them.
     */
    fun inGraz(): Graph {
        val graph = Graph()
        graph.pianoAbohubApi.loginWithToken("reader-token-1", "refresh-1")
        val regions = RegionProviderImpl(RegionRepoImpl(graph.appModule.regionDAO(graph.db)), graph.patronApi)
        runBlocking {
            regions.allRemoteRegions()
            regions.setRegionSelect("Graz")
            graph.appModule.providePrefDataRepo(graph.app).setIsOnboardingDone(true)
        }
        graph.db.close()
        return graph
    }

    fun launch(): ActivityScenario<MainActivity> {
        val graph = inGraz()
        runBlocking { graph.appModule.providePrefDataRepo(graph.app).setIsMyAppOnboardingDone(true) }
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // the splash screen stays until the app's start has finished loading
        until(scenario, "the news tab") { it.viewModel.currentState.finishedLoading && nav(it).currentDestination?.id == R.id.newsFragment && front(it).isResumed }
        return scenario
    }

    fun close(scenario: ActivityScenario<MainActivity>) {
        scenario.close()
        val graph = Graph()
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

    /** Runs the main looper (its clock [step] ms on each round) until [probe] gives a value (null after [ms]). */
    fun <T : Any> until(ms: Long = 30_000, step: Long = 0, probe: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            runCatching(probe).getOrNull()?.let { return it }
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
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

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    inline fun <reified T : View> all(view: View): List<T> = views(view).filterIsInstance<T>()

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

/** A test class on MainActivity as [SignedInApp.launch] starts it, one start per test, [SignedInApp.close]d after it. */
@RunWith(RobolectricTestRunner::class)
abstract class SignedInAppCase {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = SignedInApp.servers()
    }

    // the stand-in's profiles as users.json has them: what one case syncs stays out of the next
    init { PatronStandIn.install() }

    protected val app = SignedInApp.launch()

    @After
    fun close() = SignedInApp.close(app)
}
