package com.selvivex.ui.tracking

import android.os.Bundle
import com.elronex.ChannelTopic
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto

@Suppress("MemberVisibilityCanBePrivate", "unused")
class Tracker {

    // PIANO RECOMMENDATION
    var trackedRecommendationPositions = emptyList<Int>(); private set
    var trackedTitles: MutableList<Pair<Int, String>> = mutableListOf(); private set
    var recommendationSectionTitlePosition = 0; private set

    // piano
    var numberOfRecommendations = 0; private set
    var firstRecommendationPosition: Int = 0; private set

    var prevInterestsList: List<String>? = listOf(); private set
    var currentRessortTitle: String? = ""; private set
    var interestsRankedString: String? = ""; private set
    var prevInterestsRankedString: String? = ""; private set
    var interestsList: List<String>? = listOf(); private set

    var articleRecommendationSectionItemList: List<SectionItem>? = null; private set

    // chartbeat + piano
    var chartBeatSubscriberStatusSet = false; private set

    // PUSH
    var currentPushChannels: List<String> = emptyList(); private set

    var articlePageDeeplink: String? = null; private set
    var trackingContentItemDto: ContentItemDto? = null; private set

    fun getArticleRecommendationSectionItems(): List<SectionItem>? = articleRecommendationSectionItemList

    // ##################################
    // PIANO
    // ##################################

    private fun Bundle.putPianoPurchaseSuccessParameters(offerId: String?, termId: String?, termName: String?) {
        // Null values are skipped, so the key is absent rather than stored as null.
        offerId?.let { putString(PianoEventParameter.PIANO_OFFER_ID.parameter, it) }
        termId?.let { putString(PianoEventParameter.PIANO_TERM_ID.parameter, it) }
        termName?.let { putString(PianoEventParameter.PIANO_TERM_NAME.parameter, it) }
        // the article the purchase was started from, if any
        trackingContentItemDto?.let { dto ->
            putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, dto.id.toString())
            dto.fields?.canonicalUrl?.let { putString(PianoEventParameter.CONVERSION_CANONICAL_URL.parameter, it) }
        }
        // putAll overwrites keys already present, so user parameters replace any same-named
        // purchase or conversion keys written above.
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoPushParameters(action: String, notification: String) {
        putString(PianoEventParameter.ACTION.parameter, action)
        putString(PianoEventParameter.NOTIFICATION.parameter, notification)
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoRankInterestsParameters(isOnboarding: Boolean) {
        // Unlike the purchase parameters, null values are stored under their key here.
        putString(PianoEventParameter.RANKING.parameter, interestsRankedString)
        if (isOnboarding) {
            // The onboarding step label differs from the one sent when interests are selected
            // ("Onboarding2: 3").
            putString(PianoEventParameter.STEP.parameter, "Onboarding2: 4")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoSearchClickParameters(searchTerm: String?) {
        putString(PianoEventParameter.ISE_SEARCH_TERM.parameter, searchTerm)
        // Search rank is always sent as "1", whatever result was clicked.
        putString(PianoEventParameter.SEARCH_RANK.parameter, "1")
        putString(PianoEventParameter.SEARCH_PAGE.parameter, GeneralNavigationArea.SEARCH.area)
        putString(PianoEventParameter.SEARCH_TYPE.parameter, "Custom")
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoSelectedInterestsParameters(interest: String?, isOnboarding: Boolean) {
        putString(PianoEventParameter.INTEREST.parameter, interest)
        if (isOnboarding) {
            putString(PianoEventParameter.STEP.parameter, "Onboarding2: 3")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoSelectedWeatherParameters(region: String?, isSelected: Boolean) {
        putString(PianoEventParameter.REGION.parameter, region)
        putString(
            PianoEventParameter.ACTION.parameter,
            if (isSelected) "Choose weather region" else "Delete weather region"
        )
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoSettingsParameters(selection: String?, area: String?) {
        putString(PianoEventParameter.SETTINGS_SELECTION.parameter, selection)
        putString(PianoEventParameter.SETTINGS_AREA.parameter, area)
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoShareParameters(dto: ContentItemDto) {
        putString(PianoEventParameter.ACTION.parameter, "share")
        putAll(getUserParameter())
        // Page parameters go in last, so they win over user parameters on a shared key. In
        // putPianoTemplateImpressionParameters the order is reversed.
        putAll(getPageParameter(dto))
    }

    private fun Bundle.putPianoTemplateImpressionParameters(dto: ContentItemDto) {
        putAll(getPageParameter(dto))
        putAll(getUserParameter())
    }

    private fun Bundle.putPianoUpdateTickerParameters() {
        putAll(getUserParameter())
    }

    fun formattedForPiano(contentElements: List<String>?): String? {
        // Returns null for a null list or for a list holding only "TEXT"; an empty list yields "".
        // Otherwise the list's string form loses its brackets, commas become " |", and it is
        // lowercased: ["TEXT", "IMAGE"] gives "text | image". A comma inside an element is turned
        // into " |" as well.
        return if (contentElements != null && (contentElements.size > 1 || contentElements.firstOrNull() != "TEXT")) {
            contentElements.toString()
                .substringAfter("[")
                .substringBeforeLast("]")
                .replace(",", " |")
                .lowercase()
        } else {
            null
        }
    }

    // ##################################
    // FIREBASE
    // ##################################

    private fun Bundle.putPurchasePrice() {
        // "PRICE" holds a Double here but a String in putFreePurchasePrice, so readers of this key
        // must handle both types.
        putDouble("PRICE", 2.5)
    }

    private fun Bundle.putFreePurchasePrice() {
        putString("PRICE", "FREE")
    }

    private fun Bundle.putPurchaseCode(code: String?) {
        putString("CODE", code)
    }

    private fun Bundle.putSelectInterestParameters(interest: String?) {
        putString(AccountInteractionParam.INTEREST.param, interest)
    }

    private fun Bundle.putSignUpParameters() {
        putString(AccountInteractionParam.METHOD.param, "default")
    }

    // Compares the newly chosen push channels with the current ones and tracks every
    // activated and deactivated channel by its topic name.
    private fun trackPushChannelChanges(
        channelIds: List<String>,
        newChannelNames: MutableList<String>,
        previousChannelNames: MutableList<String>,
        topics: Set<ChannelTopic>
    ) {
        // Names are appended to the caller's lists, which are never cleared here, so pass empty
        // lists. One id can match several topics, and ids with no topic add nothing.
        for (channelId in channelIds) {
            newChannelNames.addAll(topics.filter { it.id == channelId }.map { it.name })
        }
        for (channelId in currentPushChannels) {
            previousChannelNames.addAll(topics.filter { it.id == channelId }.map { it.name })
        }
        // Channels are compared by topic name, not id, so two ids whose topics share a name count
        // as one channel. currentPushChannels is not updated here.
        for (channelName in newChannelNames) {
            if (!previousChannelNames.contains(channelName)) {
                trackPianoPush("ACTIVATE", channelName)
                trackFirebaseIfAllowed(AccountInteractionEvent.PUSH_NOTIFICATIONS.event) {
                    putString(AccountInteractionParam.NOTIFICATION_ACTION.param, "ACTIVATE")
                    putString(AccountInteractionParam.NOTIFICATION_INTEREST.param, channelName)
                }
            }
        }
        for (channelName in previousChannelNames) {
            if (!newChannelNames.contains(channelName)) {
                trackPianoPush("DEACTIVATE", channelName)
                trackFirebaseIfAllowed(AccountInteractionEvent.PUSH_NOTIFICATIONS.event) {
                    putString(AccountInteractionParam.NOTIFICATION_ACTION.param, "DEACTIVATE")
                    putString(AccountInteractionParam.NOTIFICATION_INTEREST.param, channelName)
                }
            }
        }
    }

    /**
     * The first substring match wins, so more specific ids must come before the general ones they
     * contain. "lebensart/gesundheit" contains "leben", "service/podcast" contains "service", and
     * "international/klima" contains "international". A combined id such as "steiermark/sport"
     * maps to STEIERMARK.
     */
    fun getPageByRessortId(ressortId: String): Page =
        when {
            ressortId.contains("steiermark") -> Page.STEIERMARK
            ressortId.contains("kaernten") -> Page.KAERNTEN
            ressortId.contains("oesterreich") -> Page.OESTERREICH
            ressortId.contains("sport") -> Page.SPORT
            ressortId.contains("politik") -> Page.POLITIK
            ressortId.contains("wirtschaft") -> Page.WIRTSCHAFT
            ressortId.contains("kultur") -> Page.KULTUR
            ressortId.contains("leute") -> Page.LEUTE
            ressortId.contains("lebensart/gesundheit") -> Page.GESUNDHEIT
            ressortId.contains("leben") -> Page.LEBEN
            ressortId.contains("kleine.tv") -> Page.KLEINE_TV
            ressortId.contains("wetter") -> Page.WETTER
            ressortId.contains("epaper") -> Page.EPAPER
            ressortId.contains("service/podcast") -> Page.PODCAST
            ressortId.contains("service") || ressortId.contains("vorteilsclub") -> Page.SERVICE
            ressortId.contains("international/klima") -> Page.KLIMA
            ressortId.contains("international") -> Page.INTERNATIONAL
            ressortId.contains("karriere") -> Page.KARRIERE
            ressortId.contains("auto") -> Page.MOBILITAET
            ressortId.contains("meinung") -> Page.MEINUNG
            ressortId.contains("video") -> Page.VIDEO
            ressortId.contains("next") -> Page.KLZ_NEXT
            else -> Page.DEFAULT
        }

}
