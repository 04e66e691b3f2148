package com.selvivex.ui.tracking

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.os.bundleOf
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvivex.R
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.RegionProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.main.BottomNavTracker
import com.selvivex.util.SHA256
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import timber.log.Timber
import java.util.Locale

/**
 * Collects analytics for Piano, Firebase, Chartbeat and ElroNex. Most sends are gated on the
 * tracking switch and on per-vendor GDPR consent.
 */
class Tracker(
    private val context: Context,
    private val pianoAbohubApi: PianoAbohubApi,
    private val regionProvider: RegionProvider,
    private val userRepo: UserRepo,
    private val bottomNavTracker: BottomNavTracker
) {
    /**
     * Firebase is only created from an Application context. With any other context this stays
     * null, and every Firebase call below silently does nothing.
     */
    private var firebaseTracker: FirebaseAnalytics? = if (context is Application) FirebaseAnalytics.getInstance(
        context
    ) else null

    /**
     * Starts as an empty string, not null. Only setTrackingParameter changes it, and that call may
     * set it to null.
     */
    var cancelledOfferId: String? = ""
        private set
    var cancelledTermId: String? = ""
        private set
    var cancelledTermName: String? = ""
        private set

    var trackingContentItemDto: ContentItemDto? = null

    var userRegion: String? = null
    var userState: String? = null

    private var currentState: ConfigState? = null

    /**
     * The lateinit fields below throw if they are read before being assigned. For example,
     * elroNexSubscriptionIds fails until currentPushChannels has been set.
     */
    lateinit var currentPushChannels: List<String>
    lateinit var currentRessortTitle: String

    lateinit var interestsRankedString: String
    lateinit var prevInterestsRankedString: String

    lateinit var interestsList: MutableList<String>
    lateinit var prevInterestsList: MutableList<String>

    val elroNexSubscriptionIds: List<String>
        get() = currentPushChannels

    lateinit var articleRecommendationSectionItemList: List<SectionItem>
    lateinit var trackedRecommendationPositions: MutableList<Int>

    var numberOfRecommendations = 0
    var firstRecommendationPosition = -1
    var recommendationSectionTitlePosition = -1

    var chartBeatSubscriberStatusSet = false

    private var ePaperOpenIssueSource: PianoEpaperOpenIssueSource? = null
    private var ePaperNavigationArea: GeneralNavigationArea? = null

    lateinit var trackedTitles: MutableList<Pair<Int, String>>
    var articlePageDeeplink: String? = null

    val userParameter: Bundle
        get() {
            val user = userRepo.user
            var userId: String? = null
            val contentPaid: String?
            val lastVisited: String?
            var smsConfirmed: String? = null
            if (user != null) {
                // The email is lowercased before hashing, so addresses that differ only in case
                // give the same ID. A salt is prefixed, so the raw email is never sent.
                userId = SHA256.hash("HASH_SALT_PLACEHOLDER${user.email?.lowercase()}")
                contentPaid =
                    if (pianoAbohubApi.hasUserSmartphoneAbo) "Paid Content User" else "Logged In User"
                smsConfirmed = user.smsConfirmed.toString()
                lastVisited = user.lastVisitedWithTime

            } else {
                contentPaid = null
                lastVisited = null
            }

            // Only non-null values are written, so a logged-out user gets no ID, category or
            // last-visited keys. LOGGED_IN is always present.
            return Bundle().apply {
                if (userId != null) {
                    putString(PianoUserParameter.USER_ID.parameter, userId)
                }
                if (lastVisited != null) {
                    putString(PianoUserParameter.LAST_VISITED.parameter, lastVisited)
                }
                if (contentPaid != null) {
                    putString(PianoUserParameter.USER_CATEGORY.parameter, contentPaid)
                }
                putString(
                    PianoEventParameter.LOGGED_IN.parameter,
                    pianoAbohubApi.isUserLoggedIn().toString()
                )
                // Region and state are written together, and only when a region has been selected.
                val region = regionProvider.selectedRegion
                if (region != null) {
                    putString(PianoUserParameter.REGION.parameter, region.name)
                    putString(PianoUserParameter.STATE.parameter, region.ressortName)
                }
                if (smsConfirmed != null) {
                    putString(PianoUserParameter.SMS_CONFIRMED.parameter, smsConfirmed)
                }
            }
        }

    /**
     * Ranks become 1-based. For example, [(0,"Sport"),(1,"Politik")] gives "1::Sport_2::Politik".
     * This also resets the previous value so both start equal.
     */
    fun logPianoInitialRankInterests(interests: List<Pair<Int, String>>) {
        val ranks = interests.map { "${it.first + 1}::${it.second}" }
        interestsRankedString = ranks.joinToString("_")
        prevInterestsRankedString = interestsRankedString
    }

    /**
     * Both lists are fresh copies. Later add or remove calls on interestsList therefore never
     * touch prevInterestsList or the caller's list.
     */
    fun logPianoInitialSelectedInterest(interestsList: List<String>) {
        this.interestsList = interestsList.toMutableList()
        this.prevInterestsList = interestsList.toMutableList()
    }

    /**
     * Updates only the current ranking. prevInterestsRankedString keeps the value from
     * logPianoInitialRankInterests.
     */
    fun logPianoRankInterests(interests: List<Pair<Int, String>>) {
        val arrayList = interests.map { "${it.first + 1}::${it.second}" }
        interestsRankedString = arrayList.joinToString("_")
    }

    /**
     * Requires logPianoInitialSelectedInterest to have run first, or the lateinit list throws.
     * Adding a present interest is skipped, so there are no duplicates. Removing an absent one
     * does nothing.
     */
    fun logPianoSelectedInterest(interest: String, added: Boolean) {
        if (added) {
            if (!interestsList.contains(interest))
                interestsList.add(interest)
        } else {
            interestsList.remove(interest)
        }
    }

    fun onboarding(initial: Boolean): String =
        if (initial) "Onboarding: " else "Onboarding2: "

    /**
     * Any orientation other than portrait, including undefined, is reported as "landscape".
     */
    fun pianoPageOrientation(orientation: Int): String =
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"

    /**
     * The domain suffix match ignores case.
     */
    fun pianoTrafficSource(email: String): String {
        return if (email.endsWith("@newspaper.example", true) || email.endsWith("@mediagroup.example", true)) "internal" else "default"
    }

    fun resetArticleRecommendationSectionItems() {
        articleRecommendationSectionItemList = emptyList()
    }

    fun resetEpaperNavigationArea() {
        ePaperNavigationArea = null
    }

    fun resetEpaperTrackingOpenIssueSource() {
        ePaperOpenIssueSource = null
    }

    fun resetTrackedRecommendationImpressionsPositions() {
        trackedRecommendationPositions = ArrayList()
    }

    fun setArticleRecommendationSectionItems(sectionItemList: List<SectionItem>) {
        articleRecommendationSectionItemList = sectionItemList
    }

    fun setChartBeatSubscriberStatus() {
        if (userRepo.user != null) {
            if (pianoAbohubApi.hasUserSmartphoneAbo) {
                com.chartbeat.androidsdk.Tracker.setUserPaid()
            } else {
                com.chartbeat.androidsdk.Tracker.setUserLoggedIn()
            }
        } else {
            com.chartbeat.androidsdk.Tracker.setUserAnonymous()
        }
        // Set after any of the three branches, including anonymous.
        chartBeatSubscriberStatusSet = true
    }

    fun setEpaperNavigationArea(navigationArea: GeneralNavigationArea) {
        ePaperNavigationArea = navigationArea
    }

    fun setEpaperTrackingOpenIssueSource(source: PianoEpaperOpenIssueSource) {
        ePaperOpenIssueSource = source
    }

    /**
     * Piano values are only stored in fields here, while Firebase properties are pushed
     * immediately. Each is gated by its own vendor consent.
     */
    fun setRegionUserProperty(region: Region) {

        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.PIANO)) {
            userRegion = region.name
            userState = region.ressortName
        }

        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.FIREBASE)) {
            firebaseTracker?.setUserProperty(UserProperty.REGION.property, region.name)
            firebaseTracker?.setUserProperty(UserProperty.STATE.property, region.ressortName)
            Timber.i("user property region + state")
        }
    }

    fun setTrackingParameter(offerId: String?, termId: String?, termName: String?) {
        cancelledOfferId = offerId
        cancelledTermId = termId
        cancelledTermName = termName
    }

    fun setUserProperty(property: UserProperty, value: String?) {
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.FIREBASE)) {
            when (property) {
                // The email is hashed with the same salt prefix as userParameter, so the raw
                // address is never stored as a property.
                UserProperty.EMAIL_HASH -> {
                    firebaseTracker?.setUserProperty(
                        property.property,
                        SHA256.hash("HASH_SALT_PLACEHOLDER${value?.lowercase(Locale.getDefault())}")
                    )
                }
                else -> {
                    firebaseTracker?.setUserProperty(property.property, value)
                }
            }
            Timber.i("user property ${property.property}")
        }
    }

    fun trackArticle(event: ArticleEvent, contentItem: ContentItemDto, position: Int?) {
        trackContentItem(
            contentItem,
            event,
            position,
            GeneralNavigationElement.getByBottomNavTrackerItem(
                bottomNavTracker.selectedItem
            )
        )
        // Only clicks are also sent to ElroNex.
        if (event == ArticleEvent.CLICK_ARTICLE) {
            trackArticleElroNex(contentItem)
        }
    }

    fun trackArticlePageDisplay(contentItem: ContentItemDto, contentElements: List<String>) {
        val currentOrientation = context.resources.configuration.orientation
        // Same article shown again after a rotation: only remember the new orientation
        if (currentState != null && currentState?.contentItem?.id == contentItem.id && currentState?.orientation != currentOrientation) {
            Timber.tag("Tracking").i("${contentItem.id} didnt track")
            currentState = currentState?.copy(orientation = currentOrientation)
            return
        }
        // The previous page is carried over while the article and orientation are replaced.
        currentState = ConfigState(currentState?.page, currentOrientation, contentItem)

        trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
            it.apply {

                putFileName(contentItem)

                val bylineMap = HashMap<String, Any?>().apply {
                    put("id", contentItem.byline?.id)
                    put("name", contentItem.byline?.name)
                }
                val bylineContentMap = contentItem.byContent?.map { byContentItem ->
                    HashMap<String, Any?>().apply {
                        put("id", byContentItem.id)
                        put("tracking_title", byContentItem.trackingTitle)
                    }
                }
                val taggingMap = contentItem.tagging?.map { taggingItem ->
                    HashMap<String, Any?>().apply {
                        put("id", taggingItem.id)
                        put("title", taggingItem.trackingTitle)
                    }
                }

                putString(PianoEventParameter.ID.parameter, contentItem.id)
                putString(
                    PianoEventParameter.TRACKING_TYPE.parameter,
                    getTypeParameter(contentItem)
                )
                putString(PianoEventParameter.TITLE.parameter, contentItem.title)
                if (contentItem.subtitle != null) {
                    putString(PianoEventParameter.SUBTITLE.parameter, contentItem.subtitle)
                }
                if (contentItem.textContent != null) {
                    // This is integer division. For example, 599 words gives (600/300)+1 = 3
                    // minutes, and 0 words gives 1. A missing word count falls back to 1.
                    val size = contentItem.textContent?.words?.plus(1)?.div(300)?.plus(1)
                    putString(
                        PianoEventParameter.READING_TIME.parameter,
                        context.resources.getQuantityString(
                            R.plurals.abo_teasers_min,
                            size ?: 1,
                            size ?: 1
                        )
                    )
                }
                putString(
                    PianoEventParameter.TRACKING_TITLE.parameter,
                    contentItem.trackingTitle ?: ""
                )
                putString(PianoEventParameter.TRACKING_AGENCY.parameter, contentItem.trackingAgency)
                putString(
                    PianoEventParameter.CHANNEL.parameter,
                    contentItem.channel ?: context.resources.getString(R.string.tracking_channel_default)
                )
                putString(PianoEventParameter.URL.parameter, contentItem.url)
                putString(
                    PianoEventParameter.PLANNED_DATE.parameter,
                    contentItem.publishDate?.getOrElse(0) { "" }
                )
                putBundle(
                    PianoEventParameter.BYLINE.parameter,
                    bundleOf(
                        "bylineId" to contentItem.byline?.id,
                        "bylineName" to contentItem.byline?.name
                    )
                )
                putString(
                    PianoEventParameter.BYCONTENT.parameter, contentItem.byContent?.joinToString(";")
                        ?: ""
                )
                putString(
                    PianoEventParameter.TAGGINGS.parameter,
                    contentItem.tagging?.joinToString(";") ?: ""
                )
                // ORIENTATION carries the navigation-area constant. The real device orientation
                // goes into ORIENTATION_TEXT below.
                putString(
                    PianoEventParameter.ORIENTATION.parameter,
                    PianoEventParameterValue.PIANO_ORIENTATION_NAV_AREA.parameter
                )
                putString(PianoEventParameter.ORIENTATION_TEXT.parameter, pianoPageOrientation(currentOrientation))
                putString(
                    PianoEventParameter.SOCIAL_KOMM_SOURCES.parameter,
                    TrackingUtil.getSocialSources(contentItem.socialCommentSources)
                        .joinToString(";")
                )
                putString(PianoEventParameter.NEWSSTICKER.parameter, contentItem.parent?.type ?: "")
                // Drops any tag that contains one of these markers, ignoring case, before the tags
                // are sent.
                val tags = contentItem.tags?.filterNot {
                    it.contains("Section", true)
                            || it.contains("-roles", true)
                            || it.contains("notifications", true)
                            || it.contains("importance", true)
                            || it.contains("premium", true)
                            || it.contains("lk-", true)
                }
                // Formats the tags as a quoted list. For example, [a, b] becomes ["a", "b"]. Null
                // tags give "".
                putString(
                    PianoEventParameter.CONTENT_TAGS.parameter,
                    tags?.joinToString(", ", "[", "]") { "\"$it\"" } ?: ""
                )
                // indexOf needs an exact, case-sensitive match of "noAdvertising". When there is
                // no such tag, ADVERTISING_ENABLED is left out.
                val index = tags?.indexOf("noAdvertising") ?: -1
                if (index >= 0) {
                    val isAdvertisingEnabled = !tags!![index].contains("non", true)
                    putString(
                        PianoEventParameter.ADVERTISING_ENABLED.parameter,
                        isAdvertisingEnabled.toString()
                    )
                }
                putString(PianoEventParameter.VISIBLE_ELEMENT.parameter, "Content Item Top")
                putString(
                    PianoEventParameter.CONTENT_ELEMENTS.parameter,
                    contentElements.joinToString(";")
                )
                putString(
                    PianoEventParameter.TAGS_PIANO.parameter,
                    contentItem.tagsPiano?.joinToString(";") ?: ""
                )

                putBundleArray("bylineContent", bylineContentMap)
                putBundleArray("combinedTaggings", taggingMap)
                putBundleArray("combinedByline", bylineMap)
            }
        }
    }

    /**
     * Every item must be a RecommendationSectionItem, or the cast throws ClassCastException.
     * Positions sent are 1-based.
     */
    fun trackArticleRecommendations(sectionItemList: List<SectionItem>) {
        sectionItemList.forEachIndexed { index, sectionItem: SectionItem ->
            (sectionItem as RecommendationSectionItem).recommendationItem.apply {
                trackPianoPublisherDisplay(
                    contentItem,
                    GeneralNavigationArea.RECOMMENDATIONS,
                    GeneralNavigationElement.ARTICLE,
                    index + 1,
                    origin,
                    0,
                )
            }
        }
    }

    fun trackBottomNavigationSelection(item: BottomNavTracker.Item, region: String?) {
        // Items with no matching navigation element are not tracked at all.
        GeneralNavigationElement.getByBottomNavTrackerItem(item)?.also { element ->
            trackFirebaseIfAllowed(GeneralNavigationAction.NAVIGATION.action) { bundle ->
                bundle.apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, element.element)
                    putString(
                        FirebaseAnalytics.Param.CONTENT_TYPE,
                        element.element.lowercase(Locale.getDefault())
                    )
                }
            }
            trackPianoNavigationSelection(GeneralNavigationArea.BOTTOM, element.element)
        }
    }

    fun trackChangeRegion(region: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.CHANGE_REGION.event) { bundle ->
            bundle.apply {
                putString(AccountInteractions.CHANGE_REGION.eventParameter, region)
                putString(PianoStandardParameter.ITEM_CATEGORY.parameter, region)
            }
        }
    }

    fun trackChangeWeatherRegion(weatherRegion: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.CHANGE_WEATHER_REGION.event) { bundle ->
            bundle.apply {
                putString(AccountInteractions.CHANGE_WEATHER_REGION.eventParameter, weatherRegion)
                putString(PianoStandardParameter.ITEM_CATEGORY.parameter, weatherRegion)
            }
        }
    }

    fun trackChartBeatEngagement() {
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.CHARTBEAT)) {
            com.chartbeat.androidsdk.Tracker.userInteracted()
        }
    }

    fun trackClick(click: String) {
        if (getTrackingEnabled()) {
            // Slashes become "::" and doubled separators collapse. For example, "a//b" becomes
            // "a::::b", then "a::b".
            val replace = click.replace("/", "::").replace("::::", "::")
            trackFirebaseIfAllowed("Touch") { bundle ->
                bundle.apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, replace)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "_Navigation")
                }
            }
        }
    }

    fun trackCommentAction(commentAction: CommentAction) {
        // Nothing is sent until trackingContentItemDto has been set.
        trackingContentItemDto?.let { contentItem ->
            trackFirebaseIfAllowed(CommentEvent.COMMENT_ACTIONS.event) { bundle ->
                bundle.apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentItem.type.toString())
                    putString(
                        CommentEvent.COMMENT_ACTIONS.event.lowercase(Locale.getDefault()),
                        commentAction.parameter
                    )
                }
            }
        }
    }

    fun trackCustomerProcess(event: CustomerProcessEvent) {
        // Nothing is sent until trackingContentItemDto has been set, whatever the event.
        trackingContentItemDto?.let { contentItem ->
            trackFirebaseIfAllowed(event.event) { bundle ->
                bundle.apply {
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "account")
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentItem.type.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME, event.event)
                }
            }
        }
    }

    fun trackDeleteInterest(interest: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.DELETE_INTEREST.event) { bundle ->
            bundle.apply {
                putString(AccountInteractions.DELETE_INTEREST.eventParameter, interest)
            }
        }
    }

    fun trackEpaperArticleEvent(event: CCIArticleEvent) {
        // Actions not listed here are ignored.
        when (event.action()) {
            CCIEventActionEnum.BOOKMARK -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.ADD_READING)
            }
            CCIEventActionEnum.DISPLAY -> {
                trackPianoEpaperArticleDisplayAndOrClick(event, false)
            }
            CCIEventActionEnum.PAGE -> {
                trackPianoEpaperArticleDisplayAndOrClick(event, true)
            }
            CCIEventActionEnum.SHARE -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.SHARE)
            }
            CCIEventActionEnum.PRINT -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.PRINT)
            }
            CCIEventActionEnum.TEXT_RESIZE -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.TEXT_SIZE_CHANGE)
            }
            CCIEventActionEnum.READ_OUT -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.READ_OUT_LOUD)
            }
            CCIEventActionEnum.SWIPE -> {
                trackPianoEpaperArticleSwipe(event)
            }
            CCIEventActionEnum.CLOSE -> {
                trackPianoEpaperCloseArticle(event)
            }
            CCIEventActionEnum.ZOOM_IN -> {
                trackPianoEpaperZoomEvent(event, true)
            }
            CCIEventActionEnum.ZOOM_OUT -> {
                trackPianoEpaperZoomEvent(event, false)
            }
            else -> {
            } //ignoring
        }
    }

}
