package com.selvivex.ui.tracking

import android.content.Context
import com.valtalia.enews.events.CCIArchiveSearchEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.elronex.ElroNex
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.model.local.Push
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.RegionProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.util.extensionfunctions.getHasUserSmartphoneAbo
import java.util.Date
import wk.a

/**
 * Sends app and e-paper events to Firebase, Piano and ElroNex. Firebase and Piano events go
 * through the ...IfAllowed helpers, and ElroNex through trackingEnabled. It also keeps e-paper
 * and interest-ranking state between calls.
 */
class Tracker(
    private val context: Context,
    private val pianoAbohubApi: PianoAbohubApi,
    private val regionProvider: RegionProvider,
    private val elroNexManager: ElroNexManager
) {

    /**
     * Navigation area passed to the open-issue event on the next PAGE_DISPLAYED. While it is null,
     * no open-issue event is sent.
     */
    private var ePaperNavigationArea: GeneralNavigationArea? = null
    /**
     * While this is non-null, the next PAGE_DISPLAYED first sends an open-issue event. It is
     * cleared right after that.
     */
    private var ePaperOpenIssueSource: PianoEpaperOpenIssueSource? = null
    /**
     * Built by trackPianoOnboardingRankInterests and sent later by trackPianoRankInterests, so it
     * is state shared between the two calls.
     */
    private var interestsRankedString: String = ""
    /**
     * Last ranking that trackPianoRankInterests compared against, used to skip repeats.
     */
    private var prevInterestsRankedString: String = ""

    fun trackOutboundLinkClick(link: String, contentItem: ContentItemDto) {
        trackFirebaseIfAllowed(MiscEvent.OUTBOUND_LINK_CLICK.event) {
            // For outbound links the link itself is the item id.
            putString(CustomEventParams.ITEM_ID.key, link)
            putString(CustomEventParams.MEDIA_SOURCE.key, contentItem.channelName)
            putString(CustomEventParams.ITEM_NAME.key, contentItem.title)
        }
    }

    fun trackNotificationClick(push: Push) {
        // The ElroNex click depends on trackingEnabled, while the Firebase campaign event below
        // has its own gate. Either one can be sent without the other.
        if (trackingEnabled) {
            ElroNex.getInstance(context).trackNotificationClicked(push.notificationId)
        }

        trackFirebaseIfAllowed("campaign_details") {
            putString("source", "notification")
            putString("medium", "push_notification")
            putString("campaign_name", push.title)
            putString("campaign_id", push.notificationId)
        }
    }

    fun trackPianoArticleInteraction(
        action: PianoInteractionAction,
        item: ContentItemDto
    ) {
        // "Finish reading" interactions are only tracked if the user has a smartphone subscription
        if (action != PianoInteractionAction.FINISH_READING || pianoAbohubApi.getHasUserSmartphoneAbo()) {
            trackPianoIfAllowed(PianoCustomEvent.ARTICLE_INTERACTION.event) {
                putString(
                    CustomEventParams.ACTION.key,
                    action.action
                )
                putString(
                    CustomEventParams.CONTENT_PAGE.key,
                    getPageByChannels(item.channelName).tag
                )
                putString(CustomEventParams.CONTENT_ID.key, "${item.id}")
                putString(
                    CustomEventParams.CONTENT_AREA.key,
                    item.internalResorttitle ?: ""
                )
                putString(CustomEventParams.CONTENT_TITLE.key, item.title ?: "")
                // The count is sent as text.
                putString(CustomEventParams.GALLERY_PAGE_COUNT.key, "${item.galleryImageCount}")
            }
        }
    }

    fun trackPianoArticleInteractionGallery(
        method: PianoInteractionMethod,
        amount: Int,
        step: Int,
        contentItem: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.ARTICLE_INTERACTION.event) {
            putString(CustomEventParams.ACTION.key, method.toString())
            putString(
                CustomEventParams.CONTENT_PAGE.key,
                getPageByChannels(contentItem.channelName).tag
            )
            putString(CustomEventParams.CONTENT_ID.key, contentItem.id)
            putString(CustomEventParams.CONTENT_AREA.key, contentItem.internalResorttitle)
            putString(CustomEventParams.CONTENT_TITLE.key, contentItem.title)
            // Counts and positions are sent as text.
            putString(CustomEventParams.GALLERY_PAGE_COUNT.key, "$amount")
            putString(CustomEventParams.GALLERY_PAGE_CURRENT.key, "$step")
        }
        // The item's own OEWA path takes precedence. The page's content path is used only when it
        // is null.
        val pageByChannels = getPageByChannels(contentItem.channelName)
        trackOewa(contentItem.oewaPath ?: pageByChannels.contentPath)
    }

    fun trackPianoError(errorMessage: String) {
        trackPianoIfAllowed(PianoCustomEvent.ERROR_TRACKING.event) {
            putString(CustomEventParams.ERROR_ID.key, errorMessage)
        }
    }

    fun trackPianoComment(item: ContentItemDto) {
        trackPianoIfAllowed(PianoCustomEvent.COMMENT_ARTICLE.event) {
            putString(CustomEventParams.CONTENT_PAGE.key, getPageByChannels(item.channelName).tag)
            putString(CustomEventParams.CONTENT_ID.key, "${item.id}")
            putString(CustomEventParams.CONTENT_TITLE.key, item.title)
        }
    }

    // region Login & Abos
    fun trackLogin(contentItem: ContentItemDto?) {
        // The Firebase login event carries no parameters. Only the Piano event has the article and
        // source.
        trackFirebaseIfAllowed(AccountInteractionEvent.LOGIN.event) {}
        trackPianoIfAllowed(PianoCustomEvent.LOGIN.event) {
            putString(
                CustomEventParams.ITEM_ID.key,
                contentItem?.id ?: ""
            ) // Id des geöffneten Artikels
            putString(
                CustomEventParams.MEDIA_SOURCE.key,
                if (contentItem == null) "KO" else getPageByChannels(contentItem.channelName).tag
            )
        }
        // The subscriber status is refreshed after the login events are queued.
        setChartBeatSubscriberStatus()
    }

    fun trackLoginError(contentItem: ContentItemDto?) {
        // This is a Piano event that reuses the Firebase account event name.
        trackPianoIfAllowed(AccountInteractionEvent.LOGIN.event) {
            putString(
                CustomEventParams.ITEM_ID.key,
                contentItem?.id ?: ""
            ) // Id des geöffneten Artikels
            putString(
                CustomEventParams.ACTION.key,
                if (contentItem == null) "login_failed" else "registration"
            )
            putString(
                CustomEventParams.MEDIA_SOURCE.key,
                if (contentItem == null) "KO" else getPageByChannels(contentItem.channelName).tag
            )
        }
    }

    fun trackPianoCancelCheckout(contentItem: ContentItemDto?) {
        trackPianoIfAllowed(PianoCustomEvent.CANCEL_CHECKOUT.event) {
            putString(
                CustomEventParams.ITEM_ID.key,
                contentItem?.id ?: ""
            ) // Id des geöffneten Artikels
            putString(
                CustomEventParams.MEDIA_SOURCE.key,
                if (contentItem == null) "KO" else getPageByChannels(contentItem.channelName).tag
            )
        }
    }

    fun trackPianoOutboundLinkClick(
        clickText: String,
        link: String,
        item: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.OUTBOUND_LINK_CLICK.event) {
            // The link is sent as the item id, and the visible click text is sent as the item
            // title.
            putString(CustomEventParams.ITEM_ID.key, link) // Id des Links
            putString(
                CustomEventParams.INTERNAL_RESSORT_TITLE.key,
                item.internalResorttitle
            )
            putString(CustomEventParams.ITEM_TITLE.key, clickText)
            putString(
                CustomEventParams.MEDIA_SOURCE.key,
                getPageByChannels(
                    item.channelName
                ).tag
            )
        }
    }
    // endregion

    // region Notifications & Topics
    fun trackPianoOnboardingStart(initial: Boolean) {
        trackPianoIfAllowed(PianoCustomEvent.ONBOARDING_START.event) {
            // "initial" marks the first-run onboarding. "config" marks one reopened from the
            // settings.
            putString(CustomEventParams.ONBOARDING_SOURCE.key, if (initial) "initial" else "config")
        }
    }

    fun trackPianoOnboardingCompleted(initial: Boolean) {
        trackPianoIfAllowed(PianoCustomEvent.ONBOARDING_COMPLETED.event) {
            putString(CustomEventParams.ONBOARDING_SOURCE.key, if (initial) "initial" else "config")
            // Every step flag carries the same value as initial, not per-step results.
            putString(CustomEventParams.ONBOARDING_STEP_REGION.key, "$initial")
            putString(CustomEventParams.ONBOARDING_STEP_SUBREGIONS.key, "$initial")
            putString(CustomEventParams.ONBOARDING_STEP_PUSH.key, "$initial")
            putString(CustomEventParams.ONBOARDING_STEP_FEED_CONFIG.key, "$initial")
            putString(CustomEventParams.ONBOARDING_STEP_PIWI.key, "$initial")
            putString(CustomEventParams.ONBOARDING_STEP_NEWSLETTER.key, "$initial")
        }
    }

    fun trackPianoOnboardingChooseSubRegion(region: String, isOnboarding: Boolean) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_SUBREGION.event) {
            putString(CustomEventParams.CHOOSE_SUBREGION_VALUE.key, region)
            putString(
                CustomEventParams.ONBOARDING_SOURCE.key,
                if (isOnboarding) "initial" else "config"
            )
        }
    }

    fun trackPianoOnboardingChooseRegion(
        region: String,
        initial: Boolean,
        isOnboarding: Boolean
    ) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_REGION.event) {
            putString(CustomEventParams.CHOOSE_REGION_VALUE.key, region)
            // During onboarding the source is "onboarding". Otherwise it is always the Wien page
            // tag.
            putString(CustomEventParams.MEDIA_SOURCE.key, if (isOnboarding) "onboarding" else Page.WIEN.tag)
            putString(CustomEventParams.ONBOARDING_SOURCE.key, if (initial) "initial" else "config")
        }
    }

    fun trackPianoOnboardingRankInterests(interests: List<Pair<Int, String>>) {
        // Positions are shifted to 1-based. For example [(0, "Sport"), (1, "Kultur")] becomes
        // "1::Sport_2::Kultur". An empty list gives "", which trackPianoRankInterests never sends.
        interestsRankedString =
            interests.map { "${it.first + 1}::${it.second}" }.joinToString(separator = "_")
    }

    suspend fun trackPianoInterestDisplay(sectionItem: RessortSectionTitle) {
        // This lookup is the reason the function is suspend.
        val region = regionProvider.getRegionByName(sectionItem.title)
        trackPianoIfAllowed(PianoCustomEvent.INTEREST_DISPLAY.event) {
            putString(
                CustomEventParams.INTERNAL_RESSORT_TITLE.key,
                sectionItem.title
            )
            // A known region's name is preferred. Otherwise the page tag is derived from the
            // section title.
            putString(
                CustomEventParams.MEDIA_SOURCE.key,
                region?.name ?: getPageByChannels(sectionItem.title).tag
            )
        }
    }

    fun trackPianoInterestDisplayNonTitleItem(interest: String) {
        trackPianoIfAllowed(PianoCustomEvent.INTEREST_DISPLAY.event) {
            putString(CustomEventParams.INTERNAL_RESSORT_TITLE.key, interest)
            putString(CustomEventParams.MEDIA_SOURCE.key, getPageByChannels(interest).tag)
        }
    }

    fun trackPianoEpaperChooseRegion(
        region: String,
        area: String,
        page: String?
    ) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_REGION.event) {
            putString(
                CustomEventParams.CHOOSE_REGION_VALUE.key,
                region
            )
            putString(CustomEventParams.CHOOSE_REGION_OPENING_AREA.key, area)
            putString(CustomEventParams.PUBLICATION_NAME.key, page)
            // The e-paper region choice always reports the Wien page as its source.
            putString(CustomEventParams.MEDIA_SOURCE.key, Page.WIEN.tag)
        }
    }

    fun trackPianoChooseSubRegion(region: String, area: String) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_SUBREGION.event) {
            putString(CustomEventParams.CHOOSE_SUBREGION_VALUE.key, region)
            putString(CustomEventParams.CHOOSE_REGION_OPENING_AREA.key, area)
            putString(CustomEventParams.MEDIA_SOURCE.key, getPageByChannels(region).tag)
        }
    }

    fun trackPianoChooseIssueDate(zone: String, date: Date) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_ISSUE_DATE.event) {
            putString(CustomEventParams.CHOOSE_REGION_VALUE.key, zone)
            putString(CustomEventParams.MEDIA_SOURCE.key, getPageByChannels(zone).tag)
            // Formatted by Date.toString, which uses the device's default time zone.
            putString("issue_date", date.toString())
        }
    }

    /**
     * Sends only when the ranking differs from the last one seen, ignoring case. Calling again
     * with the same ranking sends nothing.
     */
    fun trackPianoRankInterests(isOnboarding: Boolean) {
        if (!interestsRankedString.equals(prevInterestsRankedString, ignoreCase = true)) {
            // The baseline is updated before the emptiness check, so an empty ranking also becomes
            // the value the next call is compared against.
            prevInterestsRankedString = interestsRankedString
            if (interestsRankedString.isNotEmpty()) {
                trackPianoIfAllowed(PianoCustomEvent.RANK_INTERESTS.event) {
                    putString(
                        CustomEventParams.ONBOARDING_SOURCE.key,
                        if (isOnboarding) Page.WIEN.tag else Page.ROTFUCHS.tag
                    )
                    putString(
                        CustomEventParams.INTERESTS_RANKED_VALUE.key,
                        interestsRankedString
                    )
                }
            }
        }
    }

    fun trackPianoOnboardingPush(activate: Boolean, topicId: String) {
        var pushTopicNameForBundle: String? = null
        // The lambda's result is the found topic name, or null. The outer variable is the only
        // thing used here.
        elroNexManager.availableTopics { availableTopics ->
            val topicName = availableTopics.find { topic -> topic.id == topicId }?.name
            pushTopicNameForBundle = topicName
            topicName
        }

        // Only tracked when the topic lookup has already set a name by the time this line runs. A
        // topicId matching no available topic leaves it null, and then nothing is sent.
        pushTopicNameForBundle?.let {
            trackPianoIfAllowed(PianoCustomEvent.PUSH_NOTIFICATIONS.event) {
                putString(CustomEventParams.PUSH_NOTIFICATIONS_NEW_VALUE.key, "$activate")
                putString(CustomEventParams.PUSH_NOTIFICATIONS_TOPIC.key, it)
                putString(CustomEventParams.MEDIA_SOURCE.key, "onboarding")
            }
        }
    }

    fun trackPianoPush(action: String, notification: String) {
        trackPianoIfAllowed(PianoCustomEvent.PUSH_NOTIFICATIONS.event) {
            // Both values are passed through unchanged.
            putString(CustomEventParams.PUSH.key, notification)
            putString(CustomEventParams.PUSH_ACTION.key, action)
        }
    }
    // endregion

    // region Purchases
    fun trackPianoPaywallTermImpression(
        params: AndroidParams,
        contentItem: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.PAYWALL_TERM_IMPRESSION.event) {
            putString("article_id", contentItem.id)
            putString("paywall_page", getPageByChannels(contentItem.channelName).tag)
            // Offer parameters are nested as a bundle, not flattened into top-level keys.
            putBundle("offer_params", params.toBundle())
        }
        a.a.i("Tracked Piano paywall term impression")
    }

    fun trackPianoPaywallClick(
        params: AndroidParams,
        contentItem: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.PAYWALL_CLICK.event) {
            putString("article_id", contentItem.id)
            putString("paywall_page", getPageByChannels(contentItem.channelName).tag)
            // Offer parameters are nested as a bundle, as in the impression event.
            putBundle("offer_params", params.toBundle())
        }
        a.a.i("Tracked Piano paywall click")
    }

    fun trackPianoPurchaseSuccess(
        offerId: String?,
        termId: String?,
        termName: String?
    ) {
        trackPianoIfAllowed(PianoCustomEvent.CHECKOUT_SUCCESS.event) {
            // Keys are Firebase's standard parameter names even though this is a Piano event. Null
            // ids pass straight through.
            putString(FirebaseAnalytics.Param.PROMOTION_ID, offerId)
            putString(FirebaseAnalytics.Param.ITEM_ID, termId)
            putString(FirebaseAnalytics.Param.ITEM_NAME, termName)
        }
    }
    // endregion

    // region Publisher
    fun trackPianoPublisherClick(
        contentItem: ContentItemDto,
        generalNavigationArea: GeneralNavigationArea?,
        generalNavigationElement: GeneralNavigationElement?,
        index: Int?,
        ressortTitle: String?,
        ressortTitlePosition: Int?,
        parentRessort: String?
    ) {
        trackPianoIfAllowed(PianoStandardEvent.PUBLISHER_CLICK.event) {
            putString(
                CustomEventParams.CONTENT_PAGE.key,
                getPageByChannels(contentItem.channelName).tag
            )
            putString(CustomEventParams.CONTENT_METHOD.key, contentItem.contentmethod)
            putString(CustomEventParams.CONTENT_AREA.key, contentItem.internalResorttitle)
            // The id is sent as text.
            putString(CustomEventParams.CONTENT_ID.key, "${contentItem.id}")
            putString(CustomEventParams.CONTENT_TITLE.key, contentItem.title)
            putString(CustomEventParams.CONTENT_TYPE.key, contentItem.contenttype)
            putString(CustomEventParams.GENERAL_NAVIGATION_AREA.key, generalNavigationArea?.name)
            putString(
                CustomEventParams.GENERAL_NAVIGATION_ELEMENT.key,
                generalNavigationElement?.name
            )
            // A null position is sent as the text "null", not left out.
            putString(
                CustomEventParams.GENERAL_NAVIGATION_RESSORT_TITLE_POSITION.key,
                "$ressortTitlePosition"
            )
            putString(
                CustomEventParams.GENERAL_NAVIGATION_RESSORT_TITLE.key,
                ressortTitle
            )
            // A null index is likewise sent as "null".
            putString(CustomEventParams.GENERAL_NAVIGATION_TITLE_POSITION.key, "$index")
            putString(
                CustomEventParams.PUBLISHER_EVENT_PARENT_RESSORT.key,
                parentRessort
            )
            // The feed id is filled only for the FEED area. For any other area it is an empty
            // string, not absent.
            putString(
                CustomEventParams.FEED_ID.key,
                if (generalNavigationArea == GeneralNavigationArea.FEED) contentItem.getFeedId() else ""
            )
        }
    }

    fun trackPianoPublisherDisplay(
        contentItem: ContentItemDto,
        generalNavigationArea: GeneralNavigationArea,
        generalNavigationElement: GeneralNavigationElement?,
        index: Int?,
        ressortTitle: String?,
        ressortTitlePosition: Int?,
        parentRessort: String?
    ) {
        trackPianoIfAllowed(PianoStandardEvent.PUBLISHER_DISPLAY.event) {
            // The page is resolved once and used for both content page and media source.
            val page = getPageByChannels(contentItem.channelName)
            putString(CustomEventParams.CONTENT_PAGE.key, page.tag)
            putString(
                CustomEventParams.MEDIA_SOURCE.key, page.tag
            )
            putString(CustomEventParams.CONTENT_METHOD.key, contentItem.contentmethod)
            putString(CustomEventParams.CONTENT_AREA.key, contentItem.internalResorttitle)
            putString(CustomEventParams.CONTENT_ID.key, "${contentItem.id}")
            putString(CustomEventParams.CONTENT_TYPE.key, contentItem.contenttype)
            putString(CustomEventParams.GENERAL_NAVIGATION_AREA.key, generalNavigationArea.name)
            putString(
                CustomEventParams.GENERAL_NAVIGATION_ELEMENT.key,
                generalNavigationElement?.name
            )
            putString(
                CustomEventParams.GENERAL_NAVIGATION_RESSORT_TITLE_POSITION.key,
                "$ressortTitlePosition"
            )
            putString(
                CustomEventParams.GENERAL_NAVIGATION_RESSORT_TITLE.key,
                ressortTitle
            )
            putString(CustomEventParams.GENERAL_NAVIGATION_TITLE_POSITION.key, "$index")
            putString(CustomEventParams.PUBLISHER_EVENT_PARENT_RESSORT.key, parentRessort)
            putString(
                CustomEventParams.FEED_ID.key,
                if (generalNavigationArea == GeneralNavigationArea.FEED) contentItem.getFeedId() else ""
            )
        }
    }
    // endregion

    // region E-Paper
    fun trackEpaperCCIEvent(event: CCIEventModel) {
        // Only these four actions are tracked. Every other CCI action is ignored.
        when (event.action()) {
            // E-Paper navigation
            CCIEventActionEnum.SHOW_ALL_PAGES -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ALL_PAGES)
            CCIEventActionEnum.SHOW_ARTICLE_LIST -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ARTICLE_LIST)
            CCIEventActionEnum.SHOW_PAGES_OVERVIEW -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_PAGES_OVERVIEW)
            CCIEventActionEnum.SHOW_ALL_READING -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ALL_READING)
            else -> {
            }
        }
    }

    fun trackEpaperPageEvent(event: CCIPageEvent) {
        when (event.action()) {
            // The open-issue event has to go out before the page display event. The source is
            // cleared afterwards, so it fires only on the first page displayed after it was set.
            CCIEventActionEnum.PAGE_DISPLAYED -> {
                // E-Paper page display event
                ePaperOpenIssueSource?.let {
                    // E-Paper open issue event --> this event has to be sent before page display event
                    trackPianoEpaperOpenIssue(
                        event,
                        ePaperNavigationArea,
                        it
                    )
                    // The source is reset even when the navigation area is null, in which case the
                    // open-issue call sends nothing.
                    resetEpaperTrackingOpenIssueSource()
                }
                trackPianoEpaperPageDisplay(event)
            }
            CCIEventActionEnum.PAGE_SWIPE -> trackPianoEpaperPageSwipe(event)
            CCIEventActionEnum.FULL_SCREEN_ON -> trackPianoEpaperFullScreen(event, true)
            CCIEventActionEnum.FULL_SCREEN_OFF -> trackPianoEpaperFullScreen(event, false)
            CCIEventActionEnum.CROP -> trackPianoEpaperCrop(event)
            CCIEventActionEnum.BOOKMARK_OFF -> trackPianoEpaperBookmark(event, false)
            CCIEventActionEnum.ZOOM_IN -> trackPianoEpaperZoomEvent(event, true)
            CCIEventActionEnum.ZOOM_OUT -> trackPianoEpaperZoomEvent(event, false)
            CCIEventActionEnum.OVERVIEW_CLICK -> trackPianoEpaperOverviewClick(event)
            // Showing the scrubber is tracked as a navigation event, not as a page event.
            CCIEventActionEnum.SCRUBBER_SHOW -> trackPianoEpaperNavigation(
                event,
                PianoCustomEvent.SHOW_ALL_SCRUBBER
            )
            CCIEventActionEnum.SCRUBBER_CLICK -> trackPianoEpaperScrubberPageClick(event)
            else -> {
            }
        }
    }

    fun trackEpaperSearchEvent(event: CCIArchiveSearchEvent) {
        when (event.action()) {
            CCIEventActionEnum.SEARCH_CLICK -> {
                trackPianoIfAllowed(PianoStandardEvent.SEARCH_CLICK.event) {
                    putString(
                        CustomEventParams.SEARCH_TERM.key,
                        event.searchTerm()
                    )
                    // These keys are literals, not CustomEventParams entries, so they do not
                    // follow renames there.
                    putString("media_source", "Wien")
                    putString("category_name", "e-paper")
                    putString("category_id", event.zoneTitle())
                }
            }
            else -> {
            }
        }
    }

    fun trackEpaperSectionEvent(event: CCISectionEvent) {
        when (event.action()) {
            CCIEventActionEnum.SECTION_CHOOSE -> {
                // A section choice that needs no navigation tracking resets the last tracked
                // navigation event instead of sending one.
                if (noNavigationTrackNeeded(event)) {
                    resetLastTrackedNavigationEvent()
                } else {
                    // E-Paper navigation
                    trackPianoEpaperChooseSection(event)
                }
            }
            else -> {
            }
        }
    }

    fun trackPianoEpaperOpenIssue(
        event: CCIEventModel,
        navigationArea: GeneralNavigationArea?,
        source: PianoEpaperOpenIssueSource
    ) {
        // Without a navigation area, no open-issue event is sent at all.
        navigationArea?.let { area ->
            val eventName = when (source) {
                PianoEpaperOpenIssueSource.MAIN -> PianoCustomEvent.OPEN_ISSUE.event
                PianoEpaperOpenIssueSource.REGIONAL -> PianoCustomEvent.OPEN_REGIONAL.event
                PianoEpaperOpenIssueSource.SPECIAL -> PianoCustomEvent.OPEN_SPECIAL.event
                PianoEpaperOpenIssueSource.SUPPLEMENT -> PianoCustomEvent.OPEN_SUPPLEMENT.event
            }
            trackPianoIfAllowed(eventName) {
                putString(CustomEventParams.GENERAL_NAVIGATION_AREA.key, area.name)
                // The CCI action name is sent, or null when the event has none.
                putString(CustomEventParams.ACTION.key, event.action()?.name)
                putString(CustomEventParams.MEDIA_SOURCE.key, Page.WIEN.tag)
            }
        }
    }

    // endregion

    // region Navigation
    fun trackPianoNavigationSelection(
        generalNavigationArea: GeneralNavigationArea,
        navigationElement: String,
        region: String?,
        page: String?
    ) {
        trackPianoIfAllowed(PianoStandardEvent.CLICK_NAVIGATION.event) {
            putString(
                CustomEventParams.GENERAL_NAVIGATION_AREA.key,
                generalNavigationArea.name
            )
            putString(CustomEventParams.GENERAL_NAVIGATION_ELEMENT.key, navigationElement)
            putString(
                CustomEventParams.GENERAL_NAVIGATION_RESSORT_TITLE.key,
                region
            )
            putString(CustomEventParams.GENERAL_NAVIGATION_HEADER_TITLE.key, page)
        }
    }

    fun trackGeneralNavigationMore(preferenceName: String) {
        trackFirebaseIfAllowed(GeneralNavigationAction.NAVIGATION.action) {
            // Fixed German labels. The value and action are constant, and only the detail varies
            // with preferenceName.
            putString(CustomEventParams.GENERAL_NAVIGATION_VALUE.key, "mehr")
            putString(CustomEventParams.GENERAL_NAVIGATION_ACTION.key, "weitere Menüpunkte")
            putString(CustomEventParams.GENERAL_NAVIGATION_DETAIL.key, preferenceName)
        }
    }

    // endregion
}
