package com.smartadserver.android.library.ui

import android.app.Activity
import android.os.Looper
import com.smartadserver.android.library.exception.SASNoAdToDeliverException
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SASBannerViewTest {

    @Test
    fun bannerWithoutAdTellsItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = SASBannerView(activity)
        activity.setContentView(banner)
        val failures = mutableListOf<Exception>()
        var loaded = 0
        banner.setBannerListener(object : SASBannerView.BannerListener {
            override fun onBannerAdLoaded(adView: SASBannerView, adResponseObject: SASAdElement) { loaded++ }
            override fun onBannerAdFailedToLoad(adView: SASBannerView, e: Exception) { failures += e }
            override fun onBannerAdExpanded(adView: SASBannerView) {}
            override fun onBannerAdCollapsed(adView: SASBannerView) {}
            override fun onBannerAdResized(adView: SASBannerView) {}
            override fun onBannerAdClosed(adView: SASBannerView) {}
            override fun onBannerAdClicked(adView: SASBannerView) {}
            override fun onBannerAdVideoEvent(adView: SASBannerView, state: Int) {}
        })

        banner.loadAd(SASAdPlacement(53623L, "epaper/phone/seite09", 24016, "reg=stmk;bez=graz", null, true))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, loaded)
        assertEquals(1, failures.size)
        assertTrue(failures[0] is SASNoAdToDeliverException)
        assertFalse(banner.isLoading)
    }
}
