package com.selvivex

import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.selvivex.ui.weather.weatherlocation.WeatherLocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Hilt component wires the app: KlzApp from the manifest gets its fields, and an activity it lists is injected on create. */
@RunWith(RobolectricTestRunner::class)
class KlzAppInjectionTest {

    @Test
    fun applicationFromTheManifestIsInjectedAndSoIsAnActivityWhenCreated() {
        val app = ApplicationProvider.getApplicationContext<KlzApp>()
        // each lateinit read throws if the component left the field unset
        listOf(app.klzApi, app.pianoAbohubApi, app.prefRepo, app.prefDataRepo, app.userRepo,
            app.appLifecycleObserver, app.tracker, app.elroNexManager, app.interstitialServiceHandler).forEach(::assertNotNull)
        assertSame(app, KlzApp.instance)

        val activity = Robolectric.buildActivity(WeatherLocationActivity::class.java).create().get()
        listOf(activity.tracker, activity.userRepo, activity.klzPurchaseManager, activity.userProvider).forEach(::assertNotNull)
    }

    @Test
    fun aLoggedOutStartGivesTheCommentStreamAnEmptyCoralToken() {
        val app = ApplicationProvider.getApplicationContext<KlzApp>()
        assertFalse(app.pianoAbohubApi.isUserLoggedIn())
        val cookies = CookieManager.getInstance().getCookie("https://www.newspaper.example/app-routes/comment-stream/").split("; ")
        assertEquals(listOf("coral-token="), cookies.filter { it.startsWith("coral-token=") })
    }
}
