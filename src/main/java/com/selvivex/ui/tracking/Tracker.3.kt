package com.selvivex.ui.tracking

import android.os.Bundle
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.Push
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.tracking.Page.EPAPER
import com.selvivex.ui.tracking.Page.START_REGION
import com.selvivex.ui.tracking.PianoCustomEvent.ARTICLE_CLOSE
import com.selvivex.ui.tracking.PianoCustomEvent.ARTICLE_INTERACTION
import com.selvivex.ui.tracking.PianoCustomEvent.ARTICLE_SWIPE
import com.selvivex.ui.tracking.PianoCustomEvent.ARTICLE_VIEW
import com.selvivex.ui.tracking.PianoCustomEvent.BOOKMARK
import com.selvivex.ui.tracking.PianoCustomEvent.CHOOSE_SECTION
import com.selvivex.ui.tracking.PianoCustomEvent.CLICK_ARTICLE_FROM_LIST
import com.selvivex.ui.tracking.PianoCustomEvent.CLICK_ARTICLE_FROM_PAGE
import com.selvivex.ui.tracking.PianoCustomEvent.ENTER_FULLSCREEN
import com.selvivex.ui.tracking.PianoCustomEvent.INITIATE_CROP
import com.selvivex.ui.tracking.PianoCustomEvent.LEAVE_FULLSCREEN
import com.selvivex.util.extensionfunctions.formatTimestamp
import com.selvivex.util.extensionfunctions.issueName
import de.daltalix.lib.IOLSession
import de.daltalix.lib.IOLSessionType
import de.daltalix.lib.IOLViewEvent
import java.util.Date

/**
 * Collects event parameters into Bundles for Piano events and sends OEWA page views, each gated by
 * tracking consent.
 */
class Tracker {

    /* PRIVATE PARAMS */

    private var lastTrackedNavigationEvent: PianoCustomEvent? = null
    private var cancelledTermId: String? = null
    private var cancelledTermName: String? = null
    private var cancelledOfferId: String? = null

    /* PRIVATE HELPER FUNCTIONS */

    private fun trackOewa(
        contentPath: String,
        region: Region? = null,
    ) {
        // For the start-region page the region's ressortName is appended, giving
        // "<contentPath>/<ressortName>"; a null region yields the literal "null" segment through
        // string interpolation.
        val path =
            if (contentPath == START_REGION.contentPath) "$contentPath/${region?.ressortName}" else contentPath
        // The OEWA view is only sent when tracking is enabled and GDPRManager allows the DaltaLix
        // vendor; otherwise nothing is recorded.
        if (trackingEnabled && GDPRManager.isVendorAllowed(Vendor.DaltaLix)) {
            IOLSession.getSessionForType(IOLSessionType.OEWA).also { s ->
                val event = IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared).apply {
                    setCategory(path)
                    setCustomParams(mapOf("cp" to path))
                }
                s.logEvent(event)
            }
        }
    }

    /************************** PARAMETERS **************************/

    private fun putLogoutParams(isButtonLogout: Boolean, bundle: Bundle) {
        bundle.putString(
            AccountInteractionParam.LOGOUT_TYPE.param,
            if (isButtonLogout) "Button Logout" else "Token Refresh Error"
        )
    }

    /**
     * Only non-null UTM values are added, under plain keys without a "utm" prefix.
     */
    private fun putNotificationClickParams(push: Push, bundle: Bundle) {
        push.utmSource?.let { bundle.putString("source", it) }
        push.utmMedium?.let { bundle.putString("medium", it) }
        push.utmCampaign?.let { bundle.putString("campaign", it) }
        push.utmTerm?.let { bundle.putString("term", it) }
        push.utmContent?.let { bundle.putString("content", it) }
    }

    private fun putOutboundLinkParams(link: String, dto: ContentItemDto, bundle: Bundle) {
        bundle.putString(MiscParam.LINK.param, link)
        bundle.putString(ArticleParam.CONTENT_TITLE.param, dto.title)
        bundle.putString(ArticleParam.CONTENT_KICKER.param, dto.kicker)
        // The id is sent as its string form.
        bundle.putString(ArticleParam.CONTENT_ID.param, dto.id.toString())
    }

    /**
     * Parameters are read from the passed tracker, not necessarily from this instance.
     */
    private fun putArticleInteractionParams(
        action: PianoInteractionAction,
        tracker: Tracker,
        dto: ContentItemDto,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.ACTION.parameter, action.parameter)
        // Bundle.putAll overwrites existing keys, so on a clash the page parameters put last win
        // over the user parameters and the action.
        bundle.putAll(tracker.getUserParameter())
        bundle.putAll(tracker.getPageParameter(dto))
    }

    private fun putArticleInteractionGalleryParams(
        method: PianoInteractionMethod,
        amount: Int,
        stepIndex: Int,
        tracker: Tracker,
        dto: ContentItemDto,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.ACTION.parameter, "gallery")
        bundle.putString(PianoEventParameter.METHOD.parameter, method.parameter)
        bundle.putString(PianoEventParameter.AMOUNT.parameter, amount.toString())
        // Step is 1-based: stepIndex 0 is sent as "1".
        bundle.putString(PianoEventParameter.STEP.parameter, (stepIndex + 1).toString())
        bundle.putAll(tracker.getUserParameter())
        bundle.putAll(tracker.getPageParameter(dto))
    }

    /**
     * The cancelled offer and term values may still be null if none were recorded; they are passed
     * as they are.
     */
    private fun putCancelCheckoutParams(tracker: Tracker, dto: ContentItemDto, bundle: Bundle) {
        bundle.putAll(
            tracker.getCheckoutContentItemParamsForPiano(
                tracker.cancelledOfferId,
                tracker.cancelledTermId,
                tracker.cancelledTermName,
                dto
            )
        )
        bundle.putAll(tracker.getUserParameter())
    }

    private fun putChooseIssueDateParams(
        issueZone: String,
        date: Date,
        tracker: Tracker,
        bundle: Bundle
    ) {
        // The zone is suffixed, e.g. "X" becomes "X E-Paper".
        bundle.putString(PianoEventParameter.ISSUE_ZONE.parameter, "$issueZone E-Paper")
        bundle.putString(PianoEventParameter.ISSUE_PUB_DATE.parameter, date.formatTimestamp())
        bundle.putString(PianoEventParameter.ISSUE_NAME.parameter, date.issueName())
        bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        bundle.putAll(tracker.getUserParameter())
    }

    private fun putChooseSubRegionParams(
        region: String,
        navigationArea: String,
        tracker: Tracker,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.REGION.parameter, region)
        bundle.putString(PianoEventParameter.NAVIGATION_AREA.parameter, navigationArea)
        bundle.putAll(tracker.getUserParameter())
    }

    private fun putCommentParams(tracker: Tracker, dto: ContentItemDto, bundle: Bundle) {
        bundle.putAll(tracker.getUserParameter())
        bundle.putAll(tracker.getPageParameter(dto))
    }

    /************************** E-PAPER TRACKING **************************/

    private fun trackPianoEpaperArticleDisplayAndOrClick(
        event: CCIArticleEvent,
        fromList: Boolean? = null,
        trackArticleView: Boolean = true,
    ) {
        // fromList is tri-state: true sends the list click, false sends the page click, and null
        // sends no click event at all.
        val trackEventName =
            if (fromList == true) CLICK_ARTICLE_FROM_LIST else if (fromList == false) CLICK_ARTICLE_FROM_PAGE else null
        trackEventName?.let {
            trackPianoIfAllowed(it.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(getArticleParameter(event))
                bundle.putAll(getUserParameter())
            }
        }
        if (trackArticleView) {
            trackPianoIfAllowed(ARTICLE_VIEW.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(getArticleParameter(event))
                bundle.putAll(getUserParameter())
            }
        }
        // This runs even when both Piano events are skipped, so every call records an EPAPER view.
        trackView(EPAPER, EPAPER.contentPath)
    }

    private fun trackPianoEpaperArticleInteraction(
        event: CCIArticleEvent,
        action: PianoInteractionAction,
    ) {
        trackPianoIfAllowed(ARTICLE_INTERACTION.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(getUserParameter())
            // Put after the shared parameters, so it replaces any ACTION value they might carry.
            bundle.putString(PianoEventParameter.ACTION.parameter, action.parameter)
            if (action == PianoInteractionAction.TEXT_SIZE_CHANGE) {
                bundle.putString(PianoEventParameter.SIZE.parameter, "todo")
            }
        }
    }

    private fun trackPianoEpaperArticleSwipe(event: CCIArticleEvent) {
        val d = event.extraInfo()["direction"] as String?

        trackPianoIfAllowed(ARTICLE_SWIPE.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(getUserParameter())
            // A null or empty direction adds no DIRECTION parameter; any other value than "right"
            // counts as a left swipe.
            if (!d.isNullOrEmpty()) {
                val method =
                    if (d == "right") PianoInteractionMethod.SWIPE_RIGHT else PianoInteractionMethod.SWIPE_LEFT
                bundle.putString(PianoEventParameter.DIRECTION.parameter, method.parameter)
            }
        }
        // A swipe also records the article view, with fromList null so no click event is sent.
        trackPianoEpaperArticleDisplayAndOrClick(event, null)
    }

    /**
     * The bookmark origin depends only on isArticle; the event's page and issue are sent either
     * way.
     */
    private fun trackPianoEpaperBookmark(event: CCIEventModel, isArticle: Boolean) {
        trackPianoIfAllowed(BOOKMARK.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getUserParameter())
            bundle.putString(
                PianoEventParameter.BOOKMARK_ORIGIN.parameter,
                if (isArticle) "Artikel" else "Seite"
            )
        }
    }

    private fun putChooseRegionParams(
        region: String,
        area: String,
        page: String?,
        tracker: Tracker,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.REGION.parameter, region)
        bundle.putString(PianoEventParameter.NAVIGATION_AREA.parameter, area)
        // The page path is added only when a page is given.
        page?.let { bundle.putString(PianoEventParameter.PAGE_PATH.parameter, it) }
        bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        bundle.putAll(tracker.getUserParameter())
    }

    private fun trackPianoEpaperChooseSection(event: CCISectionEvent) {
        trackPianoIfAllowed(CHOOSE_SECTION.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getUserParameter())
            bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        }
        // Choosing a section also counts as a page display.
        trackPianoEpaperPageDisplay(event)
    }

    private fun trackPianoEpaperCloseArticle(event: CCIArticleEvent) {
        trackPianoIfAllowed(ARTICLE_CLOSE.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(getUserParameter())
        }
        // With fromList null and trackArticleView false, only the EPAPER view is recorded after
        // the close event.
        trackPianoEpaperArticleDisplayAndOrClick(event, trackArticleView = false)
    }

    private fun trackPianoEpaperCrop(event: CCIEventModel) {
        trackPianoIfAllowed(INITIATE_CROP.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getUserParameter())
        }
    }

    private fun trackPianoEpaperFullScreen(event: CCIPageEvent, modeOn: Boolean) {
        (if (modeOn) ENTER_FULLSCREEN else LEAVE_FULLSCREEN).let {
            trackPianoIfAllowed(it.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(getUserParameter())
            }
        }
    }

    private fun trackPianoEpaperNavigation(
        event: CCIEventModel,
        pianoEvent: PianoCustomEvent,
    ) {
        // Stored before the consent check, so it changes even when the Piano event is not sent.
        lastTrackedNavigationEvent = pianoEvent
        trackPianoIfAllowed(pianoEvent.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getUserParameter())
        }
    }
}
