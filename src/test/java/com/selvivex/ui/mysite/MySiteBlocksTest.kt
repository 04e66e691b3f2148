package com.selvivex.ui.mysite

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.selvivex.R
import com.selvivex.data.local.section.HoroscopeItem
import com.selvivex.ui.SignedInAppCase
import com.selvivex.ui.SignedInApp.front
import com.selvivex.ui.SignedInApp.nav
import com.selvivex.ui.SignedInApp.tap
import com.selvivex.ui.SignedInApp.texts
import com.selvivex.ui.SignedInApp.until
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The weather and horoscope blocks of My App's following feed. */
class MySiteBlocksTest : SignedInAppCase() {
    private fun following(activity: MainActivity): View? =
        if (nav(activity).currentDestination?.id != R.id.myAppFragment) null
        else front(activity).childFragmentManager.findFragmentByTag("f0")?.view

    @Test
    fun theBlocksShowTheRegionsWeatherAndAHoroscopeThatOpensItsDetail() {
        app.onActivity { it.findViewById<View>(R.id.myAppFragment).performClick() }
        until(app, "Graz weather") { texts(following(it)).let { t -> "Graz" in t && t.any { "bewölkt" in it } } }
        until(app, "the horoscopes") { "Widder" in texts(following(it)) }
        tap(app, "Widder") { following(it)!! }
        // the detail is started as an activity of its own: the intent the app asked the system for
        var intent: Intent? = null
        until(app, "a started activity") {
            intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            intent?.component != null
        }
        assertEquals(HoroscopeDetailActivity::class.java.name, intent!!.component!!.className)
        assertEquals("Widder", intent!!.getParcelableExtra<HoroscopeItem>(HoroscopeDetailActivity.EXTRA_HOROSCOPE)!!.title)
    }
}
