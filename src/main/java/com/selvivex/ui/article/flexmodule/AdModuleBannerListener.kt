/*
 * Adjusts an ad banner and its text label to the result of a banner load: on failure both views
 * are hidden, on success the banner is shown and resized to the ad's portrait size. Both callbacks
 * apply their view changes through executeOnUIThread.
 */
package com.selvivex.ui.article.flexmodule

import android.view.View
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView
import com.selvivex.KlzApp
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.util.views.CustomFontTextView
import timber.log.Timber

class AdModuleBannerListener(private val bannerView: SASBannerView, private val textLabel: CustomFontTextView) : AdViewWrapper.SimpleBannerListener() {
    override fun onBannerAdFailedToLoad(view: SASBannerView, exception: Exception) {
        Timber.e(exception)
        bannerView.executeOnUIThread {
            bannerView.visibility = View.GONE
            textLabel.visibility = View.GONE
        }
    }

    override fun onBannerAdLoaded(view: SASBannerView, sasAdElement: SASAdElement) {
        bannerView.executeOnUIThread {
            bannerView.visibility = View.VISIBLE

            // Scales the ad's portrait size by screen density; e.g. a height of 250 at density 2.0
            // becomes 500 pixels.
            bannerView.layoutParams.height = Math.round((sasAdElement.portraitHeight * KlzApp.res.displayMetrics.density))
            bannerView.layoutParams.width = Math.round((sasAdElement.portraitWidth * KlzApp.res.displayMetrics.density))

            // Reassigning the params object makes the view apply the new size; changing its fields
            // alone does not request a layout.
            bannerView.layoutParams = bannerView.layoutParams
        }
    }
}
