/*
 * Exercises the stories SDK under Robolectric. Before each test, the stub servers are started, the
 * JVM's default TLS is pointed at the trust store named by a system property, and the SDK
 * singleton is initialised with a listener that records each reported failure. The widget and
 * viewer tests drive real views and poll with waitFor, which sleeps and then advances the main
 * looper until a value appears or 20 seconds pass. The remaining tests check JSON parsing, unit
 * conversion, colour parsing and parcelling directly. The recorded failures feed the timeout
 * message, so a stalled wait shows what the SDK reported.
 */
package com.calbedex.android_sdk

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.db.converter.StringListConverter
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.network.model.Widget
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.ui.slider.SliderActivityDataBridge
import com.calbedex.android_sdk.ui.slider.StoryViewer
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.Util.dpiToPixels
import com.calbedex.android_sdk.util.Util.pixelToDpi
import com.calbedex.android_sdk.util.Util.pixelsToSp
import com.calbedex.android_sdk.util.Util.tryParseColor
import com.calbedex.sdk.internal.SetStoriesLambda
import java.io.File
import java.security.KeyStore
import java.time.Duration
import java.time.Instant
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.CalbedexStandIn
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class StoriesWidgetTest {
    /**
     * Holds the default socket factory found before setup, so that restoreTls can put it back
     * after each test.
     */
    private lateinit var previousTls: SSLSocketFactory

    @Before
    fun startStandIn() {
        // The servers come up first; the SDK is initialised only after TLS has been configured
        // below.
        StubServers.start()
        CalbedexStandIn.register()
        // trust the stand-ins' certificate even when another test has set its own TLS default
        previousTls = HttpsURLConnection.getDefaultSSLSocketFactory()
        // Reads the key store from the file named by the javax.net.ssl.trustStore property. That
        // property must be set for the test JVM, or File receives null and throws.
        val trusted = KeyStore.getInstance("PKCS12").apply {
            File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, "changeit".toCharArray()) }
        }
        // The PKIX trust managers are built from that store and requested from the SunJSSE
        // provider by name, so the JVM must ship that provider.
        val trust = TrustManagerFactory.getInstance("PKIX", "SunJSSE").apply { init(trusted) }
        // Replaces the process-wide default for every HttpsURLConnection. The null key managers
        // mean no client certificate is offered, and the null random source leaves the default in
        // place.
        HttpsURLConnection.setDefaultSSLSocketFactory(
            SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, trust.trustManagers, null) }.socketFactory
        )
        CalbedexMe.init(ApplicationProvider.getApplicationContext(), "STORIFYME_API_KEY", "STORIFYME_ACCOUNT_ID")
        // Each onFail report is appended to failures as message and error, and waitFor prints the
        // list when it times out.
        CalbedexMe.instance.eventListener = object : CalbedexMeEventListener() {
            override fun onFail(error: CalbedexMeError) {
                failures += "${error.message}: ${error.error}"
            }
        }
    }

    /**
     * As a property, the list is initialised when the instance is constructed, before startStandIn
     * runs. JUnit builds a new instance per test, so each test starts with an empty list.
     */
    private val failures = mutableListOf<String>()

    @After
    fun restoreTls() {
        // Without this restore, the custom trust would stay in force for later tests in the same
        // JVM.
        HttpsURLConnection.setDefaultSSLSocketFactory(previousTls)
    }

    @Test
    fun widgetLoadsStoriesFromTheBackendAndOpensTheSliderOnTheFirstStory() {
        // setup() drives the bare activity to the resumed, visible state, so the view has a window
        // to attach to.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val storiesView = StoriesView(host).apply { widgetId = 4711 }
        host.setContentView(storiesView)

        storiesView.load()
        // Waits for three adapter items and at least one laid-out child, because the cover is
        // taken from the first child view.
        waitUntil { storiesView.recycler.adapter?.itemCount == 3 && storiesView.recycler.childCount > 0 }

        // the live story comes first; tapping its cover opens the slider on it
        val cover = (storiesView.recycler.getChildAt(0) as ViewGroup).getChildAt(0)
        // Down and up share one down time and one point, (5, 5) in view coordinates, and are 50 ms
        // apart.
        val now = SystemClock.uptimeMillis()
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // Robolectric records started activities instead of launching them. nextStartedActivity
        // stays null until one is recorded, so waitFor polls for it.
        val started = waitFor { shadowOf(host).nextStartedActivity }
        assertEquals("com.calbedex.android_sdk.ui.slider.SliderActivity", started.component?.className)

        @Suppress("UNCHECKED_CAST")
        val sliderClass = Class.forName(started.component!!.className) as Class<Activity>
        // Replays the recorded intent into a real activity of that class, so that its pager and
        // web view are actually built.
        val slider = Robolectric.buildActivity(sliderClass, started).setup().get()
        // find searches the decor view depth first and returns the first ViewPager2 it meets.
        val pager = find<ViewPager2>(slider.window.decorView)!!
        // A page may be loaded either by URL or by data with a base URL, and either form counts.
        // Null from both keeps waitFor polling.
        val page = waitFor {
            find<WebView>(pager)?.let { shadowOf(it).lastLoadedUrl ?: shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }
        }
        assertEquals(0, pager.currentItem)
        // The address must begin with the stories path for the account and the handle
        // city-marathon, followed by a query string.
        assertTrue(page, page.startsWith("https://appcore.example/stories/STORIFYME_ACCOUNT_ID/city-marathon?"))
    }

    @Test
    fun storiesSharingAPositionAreAllListed() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val storiesView = StoriesView(host).apply { widgetId = 4712 }
        host.setContentView(storiesView)

        // widget 4712: two stories both ask for position 1
        storiesView.load()
        waitUntil { (storiesView.recycler.adapter?.itemCount ?: 0) > 0 }
        // The wait asks only for a non-empty adapter; exactly three items are then required, so
        // stories that share a position are all listed rather than one replacing another.
        assertEquals(3, storiesView.recycler.adapter?.itemCount)
    }

    @Test
    fun storyViewerAddsTheNextPageOfStoriesAfterTheShownOnes() {
        // Builds a published story that has only an id, maps it for widget 4711 with content type
        // ALL, and wraps it as a StoryWithSeen.
        fun story(id: Long) = StoryWithSeen(
            StoriesMapper(4711, "", CalbedexMeWidgetContentType.ALL.rawValue)
                .fromRemote(Story.fromJson(JSONObject().put("id", id).put("published", true)))
        )
        // The bridge is filled before the fragment is added, so the viewer starts from these three
        // stories.
        SliderActivityDataBridge.instance.stories = arrayListOf(story(1), story(2), story(3))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewer = StoryViewer()
        // commitNow adds the fragment synchronously, so its view exists when the pager is searched
        // below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()
        // The widget id and the story id are both passed as Long values.
        viewer.setStoryBundle(bundleOf(Keys.WIDGET_ID to 4711L, "id" to 1L))
        val pager = waitFor { find<ViewPager2>(viewer.requireView())?.takeIf { it.adapter != null } }
        val inserted = mutableListOf<Pair<Int, Int>>()
        // The observer is registered only after the initial three stories are shown, so it sees
        // only the changes that SetStoriesLambda makes.
        pager.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart to itemCount
            }
        })

        // Hands over five stories, of which the first three are already shown.
        SetStoriesLambda(viewer)(arrayListOf(story(1), story(2), story(3), story(4), story(5)))
        waitUntil { pager.adapter!!.itemCount == 5 }
        // Exactly one insert of two items at position 3 is expected: stories 4 and 5 are appended
        // after the three shown ones, and no other insert is reported.
        assertEquals(listOf(3 to 2), inserted)
    }

    @Test
    fun storyViewerBackFromTheBackStackTakesTheSdkCallbacksAgain() {
        SliderActivityDataBridge.instance.stories = arrayListOf(
            StoryWithSeen(StoriesMapper(4711, "", CalbedexMeWidgetContentType.ALL.rawValue)
                .fromRemote(Story.fromJson(JSONObject().put("id", 1L).put("published", true))))
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewer = StoryViewer()
        val fragments = host.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, viewer).commitNow()
        // commit is asynchronous; executePendingTransactions runs it, and popBackStackImmediate
        // then brings the viewer back synchronously. The viewer's view is thereby destroyed and
        // recreated once before the bundle is set.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()

        viewer.setStoryBundle(bundleOf(Keys.WIDGET_ID to 4711L, "id" to 1L))
        // After the round trip, the SDK instance must hold both listeners again.
        assertNotNull(CalbedexMe.instance.playbackControllerListener)
        assertNotNull(CalbedexMe.instance.storiesSliderEventListener)
    }

    @Test
    fun storyViewerShownBeforeTheSdkIsInitialisedClosesWithoutCrashing() {
        // Reflection reads and clears the static field named instance, so the viewer starts with
        // no SDK. The finally block restores the old value for later tests.
        val instance = CalbedexMe::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val sdk = instance.get(null)
        instance.set(null, null)
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val viewer = StoryViewer()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, viewer).commitNow()
            // Idling the main looper runs whatever the viewer posted; after that, the viewer is
            // expected to be gone from its host.
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(viewer.isAdded)
        } finally {
            instance.set(null, sdk)
        }
    }

    @Test
    fun widgetWithANullUpdateTimeIsStillRead() {
        // An explicit JSON null for updatedAt must give a null field, while the id is still read
        // as a Long.
        val widget = Widget.fromJson(JSONObject("""{"id": 4711, "name": "Stories", "updatedAt": null}"""))
        assertEquals(4711L, widget.id)
        assertNull(widget.updatedAt)
    }

    @Test
    fun storyTagsSurviveAJsonRoundTrip() {
        val json = JSONObject("""{"id": 101, "handle": "city-marathon", "tags": ["sport", "city"]}""")
        // Tags parsed, written back out with toJson and parsed again keep both their values and
        // their order.
        assertEquals(listOf("sport", "city"), Story.fromJson(Story.fromJson(json).toJson()).tags)
        // stored in the database and read back, no tags stay no tags
        StringListConverter().run { assertEquals(emptyList<String>(), fromString(toString(emptyList()))) }
    }

    @Test
    fun dpAndSpAreScaledByTheScreenDensity() {
        // These are the SDK instance's own display metrics. They are changed here and restored in
        // finally, so other tests see the original density.
        val metrics = CalbedexMe.instance.resources.displayMetrics
        val density = metrics.density
        val scaledDensity = metrics.scaledDensity
        metrics.density = 2f
        metrics.scaledDensity = 2f
        try {
            // With both densities at 2, 20 dp gives 40 px, and 40 px gives 20 dp and 20 sp.
            assertEquals(40, 20.dpiToPixels())
            assertEquals(20, 40.pixelToDpi())
            assertEquals(20, 40.pixelsToSp())
        } finally {
            metrics.density = density
            metrics.scaledDensity = scaledDensity
        }
    }

    @Test
    fun aStoryPublishedAtWithZIsReadAsUtc() {
        // a device in Vienna (UTC+1 in December) reads a story published at 05:00 UTC (Util takes
        // the zone when first used, and this case runs first in the class)
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Vienna"))
        try {
            val story = Story.fromJson(JSONObject("""{"id": 101, "published_at": "2026-12-16T05:00:00.000Z"}"""))
            // The Z suffix must be read as UTC, so the expected milliseconds come from
            // Instant.parse of the same moment, regardless of the default zone.
            assertEquals(Instant.parse("2026-12-16T05:00:00Z").toEpochMilli(), story.publishedAt!!.time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aColourWithAlphaAndAHashIsRead() {
        // With eight hex digits after the hash, alpha comes first: 0x80, then red 0x11, green 0x22
        // and blue 0x33.
        assertEquals(Color.argb(0x80, 0x11, 0x22, 0x33), "#80112233".tryParseColor())
    }

    @Test
    fun widgetConfigKeepsItsFilterAndLanguageThroughAParcel() {
        val config = CalbedexMeWidgetConfig.Builder()
            .setLanguage("de")
            .setContentType(CalbedexMeWidgetContentType.LIKED)
            .build()
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewinds the parcel to the start; without this, CREATOR would begin reading after the
        // data just written.
        parcel.setDataPosition(0)
        val restored = CalbedexMeWidgetConfig.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(CalbedexMeWidgetContentType.LIKED, restored.contentType)
        // The LIKED content type must come back both as the restored type and as the filter value
        // liked in the query items, with the language value de beside it.
        assertEquals("liked", restored.storiesQueryItems["filter"])
        assertEquals("de", restored.storiesQueryItems["language"])
    }

    /**
     * A reified front for the finder below, so callers name only the view type.
     */
    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? {
        // The view itself is checked before its children, so a matching root is returned. Children
        // are visited depth first in index order, and the first match wins.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun waitUntil(condition: () -> Boolean) {
        // Maps false to null, so waitFor keeps polling until the condition holds.
        waitFor { if (condition()) true else null }
    }

    private fun <T> waitFor(value: () -> T?): T {
        // Sets a wall-clock deadline of 20 seconds. Each round sleeps 20 ms for background
        // threads, then advances the main looper's clock by 20 ms, running the tasks due by then.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            value()?.let { return it }
            // On timeout, check throws an IllegalStateException whose message lists the SDK
            // failures recorded so far.
            check(System.currentTimeMillis() < end) { "timed out; failures: $failures" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
