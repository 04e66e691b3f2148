/*
 * Supplies interstitial ad views to an e-paper viewer library. Each navigation event records the
 * visible page numbers and the swipe direction. When the library asks for an interstitial, that
 * state becomes a two-digit page segment appended to a device- and type-specific path, and region
 * and orientation keywords are added before the ad loads into one reused banner view. The region
 * is read synchronously from a preference flow kept hot as a StateFlow. setupService attaches its
 * listener only to a banner view that already exists, so it does nothing before the first
 * provideInterstitialView call.
 */
package com.selvivex.util.services

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import com.smartadserver.android.library.model.SASAdPlacement
import com.valtalia.enews.external.serviceapi.LibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService
import com.valtalia.enews.model.Page
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.ui.SASBannerView
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.model.epaper.EpaperProvince
import androidx.core.graphics.drawable.toBitmap
import loader.LoaderView
import kotlin.Pair
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class InterstitialServiceHandler(
    val context: Context,
    val prefDataRepo: PrefDataRepo
) : LibServiceHandler(), InterstitialService {

    private var lastPage = 0
    private var pageNumberList: List<String>? = null
    /**
     * 1 means forward and -1 means backward; onPageNavigated sets it and
     * calculateInterstitialPageNumber reads it.
     */
    private var swipeDirection = 1

    /**
     * Starts as the default list until setInterstitials replaces it.
     */
    private var interstitials: String = INTERSTITIAL_PAGE_NUMBERS
    override fun getInterstitialString(): String = interstitials

    override fun setValidInterstitialString(interstitialPlacementString: String) {
    }

    var type: String = ""
    var isTablet: Boolean = false

    /**
     * The pair is (province key, district id without the "klz_" prefix), so an id "klz_graz" gives
     * "graz". Eager sharing in GlobalScope lets region.value be read at once, returning "stmk" to
     * "graz" until the flow first emits.
     */
    private val region: StateFlow<Pair<String, String>> = prefDataRepo.epaperRegionFlow
        .map {
            val province = when (it.province) {
                EpaperProvince.STYRIA -> "stmk"
                EpaperProvince.CARINTHIA -> "ktn"
            }
            province to it.id.removePrefix("klz_")
        }
        .stateIn(GlobalScope, SharingStarted.Eagerly, "stmk" to "graz")

    override fun onPageNavigated(
        isInterstitialPage: Boolean,
        pageNumberList: MutableList<String>?,
        isPortrait: Boolean,
        index: Int,
        currentPage: Page
    ) {
        this.pageNumberList = pageNumberList

        // The last visible page is the current one, and a null list counts as 0. Moving from [4,5]
        // to [6,7] compares 5 < 7, which is forward; equal numbers count as backward.
        val currentPageNumber = pageNumberList?.last()?.toInt() ?: 0
        swipeDirection = if (lastPage < currentPageNumber) 1 else -1
        lastPage = currentPageNumber

        val currentPageName = currentPage.pageNo

        Timber.i("E-Paper Interstitial OnPageNavigated: page list: $pageNumberList, Index: $index, currentPageNr: $currentPageName")
    }

    override fun provideInterstitialView(): View {
        val pageNumberString = calculateInterstitialPageNumber()
        val pfad =
            "${getPfad()}$pageNumberString" // e.g. epaper/tabdesk/seite09
        val keywords = StringBuilder()
        // Produces, for example, "reg=stmk;bez=oststeier;orientation=portrait", and the
        // orientation part is omitted when unknown.
        keywords.append("reg=" + region.value.first + ";")
        keywords.append("bez=" + getEPaperDistrictParam(region))
        context.getOrientation()?.let { keywords.append(";orientation=$it") }
        val adParams = SASAdPlacement(
            SITE_ID,
            pfad,
            AdFormatId.INTERSTITIAL_TABLET.value,
            keywords.toString(),
            null,
            true)

        // The view is created and given its loader only once; later calls reload a new ad into the
        // same instance.
        if (bannerView == null) {
            bannerView = SASBannerView(context)
            bannerView!!.setBackgroundColor(Color.WHITE)

            val loaderView = LoaderView(bannerView!!.context)
            loaderView.setBackgroundColor(Color.WHITE)
            loaderView.setLoaderBitmap(loaderView.context.resources.getDrawable(R.drawable.bg_cancel_button).toBitmap())
            bannerView!!.setLoaderView(loaderView)
        }
        bannerView!!.loadAd(adParams)
        Timber.i("Loading Interstitial for Page: $pageNumberString at pageList $pageNumberList, InterstitialString: $interstitials")
        return bannerView!!
    }

    /**
     * Forward swipes use the last visible page and backward swipes use the first visible page
     * minus one, so [10,11] going back gives 9 → "09". A null list falls back to 9.
     */
    private fun calculateInterstitialPageNumber(): String {
        val highestPageNumber = if (swipeDirection < 0)
            pageNumberList?.first()?.toInt() ?: 9    // going backwards: use the first visible page
        else
            pageNumberList?.last()?.toInt() ?: 9

        val pageNoNumber = if (swipeDirection < 0)
            highestPageNumber - 1
        else
            highestPageNumber

        // Pads to at least two digits, so 9 becomes "09" while 12 stays "12".
        return pageNoNumber.toString().padStart(2, '0')
    }

    /**
     * Ids missing from the table pass through unchanged, for example "graz".
     */
    private fun getEPaperDistrictParam(region: StateFlow<Pair<String, String>>) = when (region.value.second) {
        // maps region ids to the district keys used for ad targeting
        "st-veit" -> "st_veit"
        "oststeiermark" -> "oststeier"
        "weststeiermark" -> "weststeier"
        "suedsteiermark" -> "suedsteier"
        "suedoststeiermark" -> "suedoststeier"
        else -> region.value.second
    }

    /**
     * Maps each page number n to n / 2 + 1 using integer division, so "9,13" becomes "5,7".
     */
    private fun getInterstitialsIndexString(): String {
        return interstitials
            .split(",")
            .joinToString(",") { (it.toInt() / 2 + 1).toString() }
    }

    /**
     * A blank type uses the segment "seite". For example, a tablet with a blank type gives
     * "epaper/tabdesk/seite", to which the page number is appended.
     */
    private fun getPfad(): String {
        return when {
            isTablet && type.isBlank() -> "${BASE_PAGE_NAME_TABLET}seite"
            type.isBlank() -> "${BASE_PAGE_NAME_PHONE}seite"
            isTablet -> "${BASE_PAGE_NAME_TABLET}$type"
            else -> "${BASE_PAGE_NAME_PHONE}$type"
        }
    }

    /**
     * Replaces the page list and the type together; getPfad reads the type on the next
     * interstitial request.
     */
    fun setInterstitials(interstitials: String, type: String) {
        this.interstitials = interstitials
        this.type = type
    }

    private var bannerView: SASBannerView? = null


    override fun setupService(pContext: Context?) {
        // Only load success and failure are logged; every other callback is left empty.
        bannerView?.setBannerListener(object : SASBannerView.BannerListener {
            override fun onBannerAdLoaded(adView: SASBannerView, adResponseObject: SASAdElement) {
                Timber.i("Interstitial loading completed.")
            }


            override fun onBannerAdFailedToLoad(adView: SASBannerView, e: java.lang.Exception) {
                Timber.i("Interstitial loading failed, ${e.localizedMessage}.")
            }


            override fun onBannerAdClosed(adView: SASBannerView) {
            }

            override fun onBannerAdVideoEvent(adView: SASBannerView, state: Int) {
            }


            override fun onBannerAdResized(adView: SASBannerView) {
            }

            override fun onBannerAdExpanded(adView: SASBannerView) {
            }

            override fun onBannerAdCollapsed(adView: SASBannerView) {
            }

            override fun onBannerAdClicked(adView: SASBannerView) {
            }


        })
    }


}


const val BASE_PAGE_NAME_PHONE = "epaper/phone/"
const val BASE_PAGE_NAME_TABLET = "epaper/tabdesk/"
const val INTERSTITIAL_PAGE_NUMBERS = "9,13,17,21,33,37,41,45,49,53"
const val SITE_ID = 53623L

/**
 * Square or undefined orientations return null, which leaves the keyword out.
 */
private fun Context.getOrientation() = when (resources.configuration.orientation) {
    Configuration.ORIENTATION_LANDSCAPE -> "landscape"
    Configuration.ORIENTATION_PORTRAIT -> "portrait"
    else -> null
}
