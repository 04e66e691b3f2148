package com.selvivex.ui.tracking

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvivex.data.model.local.section.HoroscopeListSectionItem
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SliderSectionItem
import com.selvivex.data.model.local.section.TickerArticleSectionItem
import com.selvivex.data.model.local.section.TickerOpinionArticleSectionItem
import com.selvivex.data.model.local.section.WeatherListSectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import timber.log.Timber

class Tracker(
    context: Context,
    private val elroNexManager: ElroNexManager
) {

    companion object {
        /**
         * Matches a single digit anywhere in a string. Used to skip numbered section titles.
         */
        internal val digits = Regex("[0-9]")

        /**
         * Lives in the companion object, so every Tracker instance shares and can change this map.
         */
        internal var xitiConfig: HashMap<String, Any> = hashMapOf(
            Pair("log", "XITI_LOG_PLACEHOLDER"),
            Pair("site", "XITI_SITE_ID_PLACEHOLDER")
        )
    }

    private var recommendationSectionTitlePosition: Int = 0
    private var currentRessortTitle: String? = null
    private var searchTermWithNumberOfResults: String? = null
    private var sliderPrefix: String? = null
    private var sliderParentNavigationElement: GeneralNavigationElement? = null

    private var interestsList: List<String> = listOf()
    private var prevInterestsList: List<String> = listOf()

    private var firebaseTracker: FirebaseAnalytics? = null

    var currentPushChannels: List<String>? = null

    /**
     * Keyed by (position, title), so the same title at another position counts as new. Entries are
     * never removed, so each pair is reported once per instance.
     */
    private var trackedTitles: MutableList<Pair<Int, String>> = mutableListOf()
    /**
     * Recommendations are reported once per list position for the life of this instance.
     */
    private var trackedRecommendationPositions: MutableList<Int> = mutableListOf()

    fun trackPianoSearchClick(searchTerm: String) {
        trackPianoIfAllowed(PianoStandardEvent.SEARCH_CLICK.event) {
            putString("search_term", searchTerm)
        }
    }

    fun trackPianoSelectedInterests(isOnboarding: Boolean) {
        // Only interests added since the last report send an event; removed ones send nothing.
        // Example: previous [a, b], current [b, c] sends one event, for c.
        if (!interestsList.equalsIgnoreOrder(prevInterestsList)) {
            interestsList.minus(prevInterestsList).forEach { interest ->
                trackPianoIfAllowed(PianoCustomEvent.SELECT_INTEREST.event) {
                    putString("interest", interest)
                    if (isOnboarding) {
                        putBoolean("onboarding", true)
                    }
                }
            }
            // The snapshot is replaced even when only removals happened, so a removed interest
            // that is added again is reported again.
            prevInterestsList = interestsList.toMutableList()
        }
    }

    fun trackPianoSelectedWeather(region: String, added: Boolean) {
        trackPianoIfAllowed(PianoCustomEvent.WEATHER.event) {
            putString("weather_location", region)
            putBoolean("weather_status", added)
        }
    }

    fun trackPianoSettings(selection: String, area: String) {
        trackPianoIfAllowed(PianoCustomEvent.SETTINGS.event) {
            putString("action_name", selection)
            putString("action_category", area)
        }
    }

    fun trackPianoShare(item: ContentItemDto) {
        trackPianoIfAllowed(PianoCustomEvent.SHARE.event) {
            putString("channel", "intent_call")
            item.trackArticlePianoEvent(this)
        }
    }

    fun trackPianoTemplateImpression(type: PianoComposerTemplateType, contentItem: ContentItemDto) {
        // The when is exhaustive, so a new template type will not compile until it is mapped to an
        // event.
        val event: String = when (type) {
            PianoComposerTemplateType.LOGIN -> {
                PianoCustomEvent.LOGWALL_IMPRESSION.event
            }
            PianoComposerTemplateType.REGISTRATION -> {
                PianoCustomEvent.REGWALL_IMPRESSION.event
            }
        }

        trackPianoIfAllowed(event) {
            putAll(
                contentItem.extractValueParamsBundle()
            )
        }
        Timber.i("Tracked Piano regwall/loginwall impression")
    }

    fun trackPianoUpdateTicker() {
        trackPianoIfAllowed(PianoCustomEvent.UPDATE_TICKER.event) {
        }
    }

    /**
     * NONE sends nothing. The voucher code is passed as is, even when null.
     */
    fun trackPurchase(type: AboType, code: String?) {
        if (trackingEnabled) {
            when (type) {
                AboType.PAID_ABO -> {
                    trackFirebaseIfAllowed("PURCHASE") {
                    }
                }
                AboType.MONTHLY_ABO -> {
                    trackFirebaseIfAllowed("FREE_MONTH") {
                    }
                }
                AboType.VOUCHER_ABO -> {
                    trackFirebaseIfAllowed("VOUCHER") {
                        putString("abo", code)
                    }
                }
                AboType.NONE -> {
                }
            }
        }
    }

    fun trackPushChannels(channels: List<String>) {
        // Firebase
        if (trackingEnabled &&
            GDPRManager.isVendorConsentGiven(Vendor.ELRONEX) &&
            firebaseTracker != null
        ) {
            val availableTopics = mutableListOf<String>()
            val selectedTopics = mutableListOf<String>()

            elroNexManager.availableTopics { topics ->
                availableTopics.addAll(topics)

                channels.forEach {
                    selectedTopics.add(it)
                }
            }
        }

        // Updated whether or not tracking or consent allow Firebase. The channels argument has no
        // effect on it.
        currentPushChannels = elroNexManager.topicSubscriptions
    }

    fun trackSelectInterest(interest: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.SELECT_INTEREST.event) {
            putString("interest", interest)
        }
    }

    fun trackSignUp() {
        trackFirebaseIfAllowed(AccountInteractionEvent.SIGN_UP.event) {
        }
    }

    fun trackTickerRefresh() {
        trackFirebaseIfAllowed(ArticleEvent.UPDATE_TICKER.event)
    }

    /**
     * Each pair is (list position, item). Titles, slider prefix and dedupe lists persist between
     * calls, so a later call reuses the ressort title and positions left by an earlier one.
     */
    suspend fun trackVisibleSectionItems(
        list: List<Pair<Int, SectionItem>>,
        ressortTitle: String?,
        navigationElement: GeneralNavigationElement?,
        sliderTitle: String?,
        sliderParentNavigationElement: GeneralNavigationElement?
    ) {
        // Stays empty when ressortTitle is null, while currentRessortTitle keeps the value from an
        // earlier call. Only the RESSORT and SLIDER branches pass it on.
        var localCurrentRessortTitle = ""
        ressortTitle?.let {
            currentRessortTitle = ressortTitle
            localCurrentRessortTitle = ressortTitle
        }
        // Reset on every call. It only changes when a title row without digits is seen in this
        // list.
        var currentRessortPosition = 0
        list.forEach {
            val sectionItem = it.second
            if (sectionItem is RessortSectionTitle) {
                // section titles containing digits are skipped entirely
                if (!sectionItem.title.contains(Tracker.digits)) {
                    Pair(it.first, sectionItem.title).let { posTitlePair ->
                        if (!trackedTitles.contains(posTitlePair)) {
                            // "Top" is never tracked as an interest but still becomes the current
                            // ressort title, and since it is never stored it is checked again on
                            // every call.
                            if (posTitlePair.second != "Top") {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplay(sectionItem)
                            }
                        }
                    }
                    currentRessortTitle = sectionItem.title
                    currentRessortPosition = it.first
                }
                // Title rows stop here and never reach the per-navigation handling below.
                return@forEach
            }

            when (navigationElement) {
                GeneralNavigationElement.MOST_READ -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        // Most-read articles are reported as search results, with the current
                        // ressort title stored as the search term.
                        searchTermWithNumberOfResults = currentRessortTitle
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.SEARCH,
                            GeneralNavigationElement.SEARCH,
                            it.first,
                            null,
                            null
                        )
                    }
                }
                GeneralNavigationElement.MY_APP, GeneralNavigationElement.MY_APP_TITLE -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.START,
                            navigationElement,
                            it.first,
                            currentRessortTitle,
                            currentRessortPosition
                        )
                    } else if (sectionItem is RecommendationSectionItem) {
                        if (!trackedRecommendationPositions.contains(it.first)) {
                            // Only recommendations with a null origin are reported. Others are not
                            // recorded, so they are checked again on every call.
                            if (sectionItem.recommendationItem.origin == null) {
                                trackPianoPublisherDisplay(
                                    sectionItem.recommendationItem.contentItem,
                                    GeneralNavigationArea.RECOMMENDATIONS,
                                    navigationElement,
                                    it.first,
                                    currentRessortTitle,
                                    recommendationSectionTitlePosition
                                )
                                trackedRecommendationPositions.add(it.first)
                            }
                        }
                    } else if (sectionItem is SliderSectionItem) {
                        // Set on every pass, even for an already tracked slider. Example: position
                        // 4 with title "Sport" gives "4::Sport".
                        sliderPrefix =
                            "${it.first}::${sectionItem.title.title}"
                        this.sliderParentNavigationElement = navigationElement

                        Pair(it.first, sectionItem.title.title).let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem(sectionItem.title.title)
                                // Only the slider's first item is reported, at position 1, with
                                // the slider title as ressort and the slider's list position as
                                // ressort position.
                                sectionItem.items.firstOrNull()?.let { firstItem ->
                                    trackPianoPublisherDisplay(
                                        firstItem,
                                        GeneralNavigationArea.START,
                                        navigationElement,
                                        1,
                                        sectionItem.title.title,
                                        it.first
                                    )
                                }
                            }
                        }
                    }
                }
                GeneralNavigationElement.FAVORITES, GeneralNavigationElement.FAVORITE_ARTICLE -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.MYAPP,
                            navigationElement,
                            it.first,
                            currentRessortTitle,
                            currentRessortPosition
                        )
                    } else if (sectionItem is HoroscopeListSectionItem) {
                        Pair(it.first, "horoscope").let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem("Horoscope")
                            }
                        }
                    } else if (sectionItem is WeatherListSectionItem) {
                        Pair(it.first, "weather").let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem("Weather")
                            }
                        }
                    } else if (sectionItem is SliderSectionItem) {
                        Pair(it.first, sectionItem.title.title).let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem(sectionItem.title.title)
                                // Unlike the start page, this prefix uses the current ressort
                                // position plus one and is set only the first time. Example:
                                // ressort at 2 gives "3::Sport".
                                sliderPrefix =
                                    "${currentRessortPosition + 1}::${sectionItem.title.title}"
                                this.sliderParentNavigationElement = navigationElement
                            }
                        }
                        // This runs outside the dedupe check, so the first slider item is reported
                        // again on every call.
                        sectionItem.items.firstOrNull()?.let { firstItem ->
                            trackPianoPublisherDisplay(
                                firstItem,
                                GeneralNavigationArea.MYAPP,
                                GeneralNavigationElement.SLIDER,
                                1,
                                sectionItem.title.title,
                                currentRessortPosition + 1
                            )
                        }
                    } else if (sectionItem is RecommendationSectionItem &&
                        !trackedRecommendationPositions.contains(it.first)
                    ) {
                        if (sectionItem.recommendationItem.origin == null) {
                            trackPianoPublisherDisplay(
                                sectionItem.recommendationItem.contentItem,
                                GeneralNavigationArea.RECOMMENDATIONS,
                                navigationElement,
                                it.first,
                                currentRessortTitle,
                                recommendationSectionTitlePosition
                            )
                            trackedRecommendationPositions.add(it.first)
                        }
                    }
                }
                GeneralNavigationElement.CLUB -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.CLUB,
                            navigationElement,
                            it.first,
                            currentRessortTitle,
                            currentRessortPosition
                        )
                    }
                }
                GeneralNavigationElement.RESSORT -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.RESSORT,
                            navigationElement,
                            it.first,
                            currentRessortTitle,
                            currentRessortPosition,
                            localCurrentRessortTitle
                        )
                    }
                }
                GeneralNavigationElement.SLIDER -> {
                    // Position 1 is skipped because the parent list already reports the slider's
                    // first item at position 1. The parent element is whichever slider was seen
                    // last.
                    if (sectionItem is RessortArticleSectionItem && it.first != 1) {
                        trackPianoPublisherDisplay(
                            sectionItem.item,
                            GeneralNavigationArea.SLIDER,
                            sliderParentNavigationElement,
                            it.first,
                            currentRessortTitle,
                            0,
                            localCurrentRessortTitle
                        )
                    } else {
                        Timber.tag("track").i(
                            "not a RessortArticleSectionItem"
                        )
                    }
                }
                GeneralNavigationElement.TICKER -> {
                    // Non-article ticker rows map to null and send nothing. Ticker articles are
                    // not deduplicated.
                    val tickerArticle: ContentItemDto? = when (sectionItem) {
                        is TickerArticleSectionItem -> {
                            sectionItem.tickerArticle
                        }
                        is TickerOpinionArticleSectionItem -> {
                            sectionItem.tickerArticle
                        }
                        else -> {
                            null
                        }
                    }
                    tickerArticle?.let { ticker ->
                        trackPianoPublisherDisplay(
                            ticker,
                            GeneralNavigationArea.TICKER,
                            GeneralNavigationElement.TICKER,
                            it.first,
                            null,
                            null
                        )
                    }
                }
                else -> {
                    Timber.tag("track").i(
                        "no publisher.display triggered for sectionitem ${sectionItem.type} because no NavigationElement was passed"
                    )
                }
            }
        }
    }

}
