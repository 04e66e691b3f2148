/*
 * Moves one banner ad view and its label between recycled list rows and sizes them once an ad
 * arrives. The wrapper owns the banner view and label found in its own view. loadAd requests an ad
 * and, through the listener, records the creative's portrait size, then runs showAdTextView and
 * resizeBannerCell via executeOnUIThread. setHolder reparents both views into a row's ad_container
 * and posts updateBannerSize, so resizing happens whether the load or the attachment comes last.
 * resizeBannerCell changes nothing while no holder is attached.
 */
package com.selvivex.ui.sections.ads

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.smartadserver.android.library.model.SASAdPlacement

import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.util.views.CustomFontTextView
import timber.log.Timber

class AdViewWrapper(
        var itemView: View) {

    /**
     * The row that currently shows this wrapper's views; null means none, which isAvailable
     * reports as free.
     */
    var adHolder: AdsViewHolder? = null
    /**
     * Set only after a successful load; it blocks further loadAd requests and gates the padding
     * step in resizeBannerCell and any resize from updateBannerSize.
     */
    private var isAdLoaded = false
    var adLayout: SASBannerView? = itemView.findViewById<View>(R.id.ad_banner_view) as SASBannerView
    private var adContainer: View? = itemView
    private var adTextView: CustomFontTextView? = itemView.findViewById<View>(R.id.ad_text_view) as CustomFontTextView
    /**
     * Zero sentinels: a creative whose portrait size equals these leaves the banner's existing
     * layout size in place.
     */
    private var DEFAULT_BANNER_HEIGHT = 0
    private var DEFAULT_BANNER_WIDTH = 0
    /**
     * Creative size in dp from the loaded ad element, turned into pixels in resizeBannerCell.
     */
    private var adPortraitHeight = 0
    private var adPortraitWidth = 0
    private val MAX_BANNER_HEIGHT = 1800

    val isAvailable: Boolean
        get() = adHolder == null

    fun loadAd(siteId: Int, pageId: String, formatId: Int, target: String, master: Boolean) {
        // Once an ad has loaded, later calls do nothing, so rebinding a row fetches no new ad;
        // after a failed load a new call requests again.
        if (!isAdLoaded) {
            val sasAdPlacement = SASAdPlacement(siteId, pageId, formatId, target, null, master)
            adLayout?.loadAd(sasAdPlacement)
            adLayout?.setBannerListener(object : SimpleBannerListener() {
                override fun onBannerAdFailedToLoad(view: SASBannerView, exception: Exception) {
                    Timber.e(exception, "Error loading ad")
                    // View changes run through executeOnUIThread instead of directly inside the
                    // listener callback.
                    adLayout?.executeOnUIThread {
                        resizeBannerCell()
                        // A failed load hides the label (adLoaded false) while still setting the
                        // row to wrap its content.
                        showAdTextView(sasAdPlacement, false)
                    }
                }

                override fun onBannerAdLoaded(view: SASBannerView, sasAdElement: SASAdElement) {
                    adPortraitHeight = sasAdElement.portraitHeight
                    adPortraitWidth = sasAdElement.portraitWidth
                    adLayout?.executeOnUIThread {
                        showAdTextView(sasAdPlacement, true)
                        resizeBannerCell()
                    }
                    isAdLoaded = true
                }
            })
        }
    }

    /**
     * Gives empty bodies to the banner callbacks other than load success and failure, which each
     * subclass must implement.
     */
    abstract class SimpleBannerListener : SASBannerView.BannerListener {
        override fun onBannerAdClicked(view: SASBannerView) {}

        override fun onBannerAdClosed(view: SASBannerView) {}

        override fun onBannerAdCollapsed(view: SASBannerView) {}

        override fun onBannerAdExpanded(view: SASBannerView) {}

        override fun onBannerAdResized(view: SASBannerView) {}

        override fun onBannerAdVideoEvent(view: SASBannerView, event: Int) {}

        abstract override fun onBannerAdLoaded(view: SASBannerView, sasAdElement: SASAdElement)

        abstract override fun onBannerAdFailedToLoad(view: SASBannerView, exception: Exception)
    }

    // Sizes the banner to the loaded creative and the container to banner plus label
    private fun resizeBannerCell() {
        if (adHolder != null) {
            if (isAdLoaded) {
                // Top padding on the banner and a bottom margin on the label, both in raw pixels,
                // applied only once an ad is loaded.
                adLayout?.setPadding(0, 50, 0, 0)

                adTextView?.apply {
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.bottomMargin = 50
                    setLayoutParams(layoutParams)
                }
            }

            val params = adHolder?.itemView?.layoutParams
            // The row wraps its content, so a recycled row does not keep a height set for an
            // earlier item.
            params?.height = RecyclerView.LayoutParams.WRAP_CONTENT
            adHolder?.itemView?.layoutParams = params

            val adLayoutParams = adLayout?.layoutParams
            // Both dimensions must differ from zero; for example 300x250 dp at density 2.0 becomes
            // 600x500 px, while a creative with zero height keeps the banner's current size.
            if (adPortraitHeight != DEFAULT_BANNER_HEIGHT && adPortraitWidth != DEFAULT_BANNER_WIDTH) {
                adLayoutParams?.height = Math.round(adPortraitHeight * KlzApp.res.displayMetrics.density)
                adLayoutParams?.width = Math.round(adPortraitWidth * KlzApp.res.displayMetrics.density)
            }
            adLayout?.setLayoutParams(adLayoutParams)

            val adLayoutparams = adTextView?.layoutParams
            adLayoutparams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            adTextView?.layoutParams = adLayoutparams

            val adContainerParams = adContainer?.layoutParams
            if (adContainerParams != null) {
                // Container height is the banner's height plus the label's layout height value set
                // just above.
                adContainerParams.height = adLayoutParams?.height!! + adTextView!!.layoutParams.height
            }
            adContainer?.layoutParams = adContainerParams
        }
    }

    private fun showAdTextView(sasAdPlacement: SASAdPlacement, adLoaded: Boolean) {
        // The label shows only for a loaded ad; the debugger setting swaps the fixed label text
        // for the placement's string form.
        adTextView?.visibility = if (adLoaded) View.VISIBLE else View.GONE
        if (KlzApp.instance.prefRepo.isSmartAdDebuggerEnabled) {
            adTextView?.text = sasAdPlacement.toString()
        } else {
            adTextView?.text = "ANZEIGE"
        }
    }

    fun setHolder(aHolder: AdsViewHolder?) {
        // Rebinding the same holder returns at once, so the views are not detached and added
        // again.
        if (adHolder == aHolder) {
            return
        }

        adHolder = aHolder

        var adView: ViewGroup? = null
        var textView: ViewGroup? = null

        // Both views leave whatever parent holds them first, since an Android view can have only
        // one parent when added.
        if (adLayout?.parent != null) {
            adView = adLayout?.parent as ViewGroup
        }

        if (adTextView?.parent != null) {
            textView = adTextView?.parent as ViewGroup
        }

        adLayout?.setCustomerFeedbackButtonVisible(false)
        adView?.removeView(adLayout)
        textView?.removeView(adTextView)

        // With a null holder the views stay detached; otherwise the new row's container is emptied
        // before both views are added.
        if (adHolder != null) {
            val cont = adHolder?.itemView?.findViewById<ViewGroup>(R.id.ad_container)
            cont!!.removeAllViews()
            cont.addView(adLayout)
            cont.addView(adTextView)
            // Posted so resizing runs after reattachment, and then only if an ad has loaded and no
            // load is in progress.
            adLayout?.post { updateBannerSize() }
        }
    }

    private fun updateBannerSize() {
        if (adLayout != null && adHolder != null && isAdLoaded && !adLayout!!.isLoading()) {
            adLayout?.executeOnUIThread { resizeBannerCell() }
        }

    }

}
