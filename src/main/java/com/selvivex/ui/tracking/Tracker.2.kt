package com.selvivex.ui.tracking

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.valtalia.enews.events.CCIArchiveSearchEvent
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCISectionEvent
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.util.articleIdFromUrl
import com.selvivex.util.extensionfunctions.format
import kotlinx.coroutines.runBlocking
import com.chartbeat.androidsdk.Tracker as ChartBeatTracker

class Tracker(
    private val context: Context,
    private val prefRepo: PrefRepo,
    private val userRepo: UserRepo,
    private val elroNexManager: ElroNexManager
) {
    private var lastTrackedNavigationEvent: PianoCustomEvent? = null
    private var articlePageDeeplink: String? = null
    private var chartBeatSubscriberStatusSet: Boolean = false

    private fun getRegionSubChannel(channelName: String?): String? {
        // Regional channels use their second path segment, all others their last one
        if (channelName == null || !channelName.contains("/")) return null
        // "kaernten/klagenfurt/x" gives "klagenfurt", and "sport/fussball" gives "fussball".
        return if (channelName.startsWith("kaernten") || channelName.startsWith("steiermark"))
            channelName.split("/")[1]
        else channelName.split("/").last()
    }

    /**
     * The first regional match wins. ["steiermark", "leoben"] gives ["leoben", "Steiermark
     * Regionen"], while ["steiermark", "graz"] falls through to ["steiermark"]. An empty list
     * throws on ressorts[0].
     */
    private fun getSectionsForRessort(ressorts: List<String>): List<String> {
        val section = if (ressorts.size > 1 && ressorts[0] == "steiermark" && ressorts[1] != "graz")
            "${ressorts[1]},Steiermark Regionen"
        else if (ressorts.size > 1 && ressorts[0] == "kaernten")
            "${ressorts[1]},Kärnten Regionen"
        else if (ressorts.size > 1 && (ressorts[1] == "vorteilsclub" || ressorts[0] == "smartphone"))
            "${ressorts[0]},vorteilsclub"
        else ressorts[0]
        // Splitting on the comma turns the combined string into two sections. A ressort that
        // itself contains a comma is split as well.
        return section.split(",")
    }

    private fun getTrackingEnabled() = prefRepo.isTrackingEnabled

    /**
     * Navigation is not tracked again while the last navigation event is a page or overview
     * action, or when the event comes from the embedded article list.
     */
    private fun noNavigationTrackNeeded(event: CCISectionEvent) = listOf(
        PianoCustomEvent.SHOW_ALL_PAGES,
        PianoCustomEvent.SHOW_ARTICLE_LIST,
        PianoCustomEvent.PAGE_SWIPE,
        PianoCustomEvent.SHOW_PAGES_OVERVIEW,
        PianoCustomEvent.OVERVIEW_CLICK
    ).contains(lastTrackedNavigationEvent) || event.context() == CCIEventContextEnum.CCIEventContextEmbedKitArticleListView

    private fun resetLastTrackedNavigationEvent() {
        lastTrackedNavigationEvent = null
    }

    private fun sendChartBeat(
        viewId: String?,
        viewTitle: String?,
        sections: List<String>?,
        hasLeftView: Boolean,
    ) {
        // Nothing is sent to ChartBeat, not even the subscriber status, unless tracking is enabled
        // and the vendor is allowed.
        if (!getTrackingEnabled() || !GDPRManager.isVendorAllowed(Vendor.CHARTBEAT)) return

        // This repeats on every call until chartBeatSubscriberStatusSet becomes true.
        if (!chartBeatSubscriberStatusSet) {
            setChartBeatSubscriberStatus()
        }

        if (hasLeftView) {
            ChartBeatTracker.userLeftView(viewId)
        } else {
            ChartBeatTracker.trackView(context, viewId, viewTitle)
            ChartBeatTracker.setSections(sections)

            // A null viewId is treated as an empty URL. When no article id is found, an empty
            // contentId is sent.
            val articleId = articleIdFromUrl(viewId ?: "") ?: ""
            // Without a logged-in user, every hashed identifier is sent as an empty string.
            val contentId = mapOf(
                    Pair("contentId", articleId),
                    Pair("cxid", "YOUR_CXID"),
                    Pair("l", userRepo.getUser()?.uidHashed ?: ""),
                    Pair("emailhash", userRepo.getUser()?.emailHashed ?: ""),
                    Pair("ekey", userRepo.getUser()?.epaperKeyHashed ?: "")
            )

            ChartBeatTracker.setCustomData(contentId)
        }
    }

    private fun trackArticleElroNex(page: ContentItemDto) {
        // ElroNex checks vendor consent, whereas ChartBeat checks isVendorAllowed.
        if (!getTrackingEnabled() || !GDPRManager.isVendorConsentGiven(Vendor.ELRONEX)) return

        val webUrl = "https://www.newspaper.example/${page.channelName}/${page.id}"
        elroNexManager.trackPageView(webUrl)
    }

    private fun trackArticlePageDisplayToBundle(page: ContentItemDto, elements: List<String>, bundle: Bundle) = bundle.apply {
        this.putAll(getPageParameter(page))
        // runBlocking blocks the calling thread until fetchFirstId returns.
        this.putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { fetchFirstId() })
        this.putString(PianoEventParameter.OEWA_CATEGORY.parameter, page.oewaPath)
        // True only with consent for both the FIRSTID and CONTENTPE vendors and a passing purpose
        // check over all five purposes.
        this.putBoolean(
            PianoEventParameter.CDP_CONSENT.parameter,
            GDPRManager.isVendorConsentGiven(Vendor.FIRSTID) && GDPRManager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                GDPRManager.isPurposeConsentGiven(
                    setOf(
                        "select_basic_ads",
                        "select_personalized_ads",
                        "create_ads_profile",
                        "measure_ad_performance",
                        "market_research"
                    )
                )
        )
        this.putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
        this.putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
        this.putString(PianoEventParameter.PAGE_TYPE.parameter, PianoPageType.ARTICLE.type)

        val clearUrl = (page.fields?.canonicalUrl ?: "")
            .substringAfter("newspaper.example/")
            .split("/").drop(1)

        // index is post-incremented inside each check, so clearUrl[index - 1] always reads the
        // next segment. With two segments, PATH_1 and PATH_2 are set and PATH_3 is not. At most
        // three levels are sent.
        var index = 1
        val count = clearUrl.size

        if (count > 0) {
            this.putString(PianoEventParameter.PAGE_PATH_1.parameter, clearUrl[index - 1])
            if (count > index++) {
                this.putString(PianoEventParameter.PAGE_PATH_2.parameter, clearUrl[index - 1])
                if (count > index++) {
                    this.putString(PianoEventParameter.PAGE_PATH_3.parameter, clearUrl[index - 1])
                }
            }
        }

        // Inside bundle.apply, this is the Bundle, so the Tracker field has to be qualified.
        // Deeplink parameters are only added when a deeplink is stored.
        this@Tracker.articlePageDeeplink?.let {
            val deeplink = Uri.parse(it)
            val campaign = deeplink.getQueryParameter(DeeplinkParameter.CAMPAIGN.queryParameter)
            val medium = deeplink.getQueryParameter(DeeplinkParameter.MEDIUM.queryParameter)

            // A campaign without a medium matches no branch, so neither key is added in that case.
            when {
                campaign != null && medium != null -> {
                    this.putString(DeeplinkParameter.CAMPAIGN.parameter, campaign)
                    this.putString(DeeplinkParameter.MEDIUM.parameter, medium)
                }
                medium != null -> {
                    this.putString(DeeplinkParameter.CAMPAIGN.parameter, "links")
                    this.putString(DeeplinkParameter.MEDIUM.parameter, medium)
                }
                campaign == null && medium == null -> {
                    this.putString(DeeplinkParameter.CAMPAIGN.parameter, "links")
                    this.putString(DeeplinkParameter.MEDIUM.parameter, "External Links")
                }
            }
        }

        // ARTICLE_ELEMENTS is only added when formattedForPiano returns a value.
        val formattedList = formattedForPiano(elements)
        if (formattedList != null) {
            this.putString(PianoEventParameter.ARTICLE_ELEMENTS.parameter, formattedList)
        }
    }

    private fun trackBottomNavigationSelectionToBundle(element: GeneralNavigationElement, bundle: Bundle) = bundle.apply {
        this.putString(GeneralNavigationParam.NAVIGATION_AREA.param, GeneralNavigationArea.BOTTOM.area)
        this.putString(GeneralNavigationParam.NAVIGATION_ELEMENT.param, element.element)

    }

    private fun trackChangeRegionToBundle(regionName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.REGION.param, regionName)

    }

    private fun trackChangeWeatherRegionToBundle(weatherRegionName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.WEATHER_REGION.param, weatherRegionName)

    }

    private fun trackClickToBundle(name: String, bundle: Bundle) = bundle.apply {
        this.putString("name", name)
    }

    private fun trackCommentActionToBundle(page: ContentItemDto, commentAction: CommentAction, bundle: Bundle) = bundle.apply {
        this.putString(ArticleParam.CONTENT_TITLE.param, page.title)
        this.putString(ArticleParam.CONTENT_ID.param, page.id.toString())
        this.putString(ArticleParam.CONTENT_KICKER.param, page.kicker)
        // This uses the first author's name, while trackContentItemToBundle uses authorFreetext.
        this.putString(ArticleParam.CONTENT_AUTHOR.param, page.authors.firstOrNull()?.name)
        this.putString(ArticleParam.CONTENT_PUBLISHING_DATE.param, page.publishedString)
        this.putString(CommentParam.COMMENT_ACTION.param, commentAction.action)
    }

    private fun trackContentItem(
        contentItem: ContentItemDto,
        event: ArticleEvent,
        position: Int? = null,
        generalNavigationEvent: GeneralNavigationElement? = null
    ) {
        trackFirebaseIfAllowed(event.event) {
            trackContentItemToBundle(contentItem, position, generalNavigationEvent, it)
        }
    }

    private fun trackContentItemToBundle(page: ContentItemDto, position: Int?, generalNavigationEvent: GeneralNavigationElement?, bundle: Bundle) = bundle.apply {
        this.putString(ArticleParam.CONTENT_TITLE.param, page.title)
        this.putString(ArticleParam.CONTENT_ID.param, page.id.toString())
        page.kicker?.let { this.putString(ArticleParam.CONTENT_KICKER.param, it) }
        page.authorFreetext?.let { this.putString(ArticleParam.CONTENT_AUTHOR.param, it) }
        // When format returns null, the publishing date key is left out.
        page.published?.let { format(it, "yyyy-MM-dd")?.let { publishedString -> this.putString(ArticleParam.CONTENT_PUBLISHING_DATE.param, publishedString) } }
        // position is zero-based but is sent one-based, so 0 becomes "1".
        position?.let { this.putString(ArticleParam.ARTICLE_POSITION.param, (it + 1).toString()) }
        generalNavigationEvent?.let { this.putString(GeneralNavigationParam.PAGE_TYPE.param, it.element) }
        page.fields?.isPremium?.let { this.putString(ArticleParam.IS_PREMIUM.param, it.toString()) }
        this.putString(ArticleParam.CONTENT_TYPE.param, getTodayContentType(page))
    }

    private fun trackCustomerProcessToBundle(page: ContentItemDto, bundle: Bundle) = bundle.apply {
        this.putString(CustomerProcessParam.CONVERSION_CONTENT_ID.param, page.id.toString())
    }

    private fun trackDeleteInterestToBundle(interestChannelName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.INTEREST.param, interestChannelName)
    }

    private fun trackEpaperSearchEventToBundle(event: CCIArchiveSearchEvent, bundle: Bundle) = bundle.apply {
        this.putString(PianoEventParameter.ISE_SEARCH_TERM.parameter, event.searchTerm())
        // The rank is always "1", and the search term is sent under two keys.
        this.putString(PianoEventParameter.SEARCH_RANK.parameter, "1")
        this.putString(PianoEventParameter.SEARCH_TERM.parameter, event.searchTerm())
        this.putString(PianoEventParameter.SEARCH_FROM.parameter, event.searchFromDate())
        this.putString(PianoEventParameter.SEARCH_TO.parameter, event.searchToDate())
        this.putString(PianoEventParameter.PAGE_PATH.parameter, GeneralNavigationElement.EPAPER_SEARCH_RESULT.element)
        this.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    }

    private fun trackGeneralNavigationMoreToBundle(elementName: String?, bundle: Bundle) = bundle.apply {
        this.putString(GeneralNavigationParam.NAVIGATION_AREA.param, GeneralNavigationArea.MORE.area)
        this.putString(GeneralNavigationParam.NAVIGATION_ELEMENT.param, elementName)
    }

    private fun trackLoginToBundle(bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "success")
    }

    private fun trackLoginPianoToBundle(page: ContentItemDto?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "success")
        this.putAll(getUserParameter())
        page?.let { this.putAll(getLoginContentItemParamsForPiano(it)) }
    }

    private fun trackLoginErrorPianoToBundle(page: ContentItemDto?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "error")
        this.putAll(getUserParameter())
        page?.let { this.putAll(getLoginContentItemParamsForPiano(it)) }
    }

    private fun trackLogoutPianoToBundle(previousParams: Bundle, bundle: Bundle) = bundle.apply {
        // All keys from previousParams are copied into bundle, overwriting any keys it already has
        // with the same name.
        this.putAll(previousParams)
    }

}
