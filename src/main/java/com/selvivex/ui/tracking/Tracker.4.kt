package com.selvivex.ui.tracking

import android.content.Context
import android.os.Bundle
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.elronex.ElroNex
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.RessortSectionTitle
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import kotlinx.coroutines.runBlocking

class Tracker(private val context: Context,
              private val pianoAbohubApi: PianoAbohubApi,
              private val userRepo: UserRepo) {

    /**
     * Set by page swipes and overview clicks only. Scrubber clicks and zooms leave it unchanged.
     */
    private var lastTrackedNavigationEvent: PianoCustomEvent? = null

    private fun trackPianoEpaperPageSwipe(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.PAGE_SWIPE
        lastTrackedNavigationEvent = customEvent
        // The cast throws if "direction" holds a non-String value. A missing or empty value adds
        // no DIRECTION. Any non-empty value other than "right" counts as a left swipe.
        val direction = event.extraInfo()["direction"] as String?
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(getUserParameter())
                if (!direction.isNullOrEmpty()) {
                    val directionValue = if (direction == "right") {
                        PianoInteractionMethod.SWIPE_RIGHT
                    } else {
                        PianoInteractionMethod.SWIPE_LEFT
                    }
                    putString(PianoEventParameter.DIRECTION.parameter, directionValue.parameter)
                }
            }
        }
    }

    private fun trackPianoEpaperOverviewClick(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.OVERVIEW_CLICK
        lastTrackedNavigationEvent = customEvent
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(getUserParameter())
            }
        }
    }

    private fun trackPianoEpaperScrubberPageClick(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.SCRUBBER_PAGE_CLICK
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(getUserParameter())
            }
        }

        // A scrubber click sends its custom event first, then a full page display with SCREEN_VIEW
        // and trackView.
        trackPianoEpaperPageDisplay(event)
    }

    private fun trackPianoEpaperPageDisplay(event: CCIEventModel) {
        trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(getUserParameter())
                // Blocks the calling thread until the ePaper first id is available.
                putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { pianoEpaperFirstId().await() })
                putString(PianoEventParameter.OEWA_CATEGORY.parameter,
                        Page.EPAPER.contentPath)

                // True only when both FIRSTID and CONTENTPE have vendor consent and every listed
                // purpose is consented.
                putBoolean(PianoEventParameter.CDP_CONSENT.parameter,
                        GDPRManager.isVendorConsentGiven(Vendor.FIRSTID)
                                && GDPRManager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                                GDPRManager.isPurposeConsentGiven(
                                        listOf("select_basic_ads",
                                                "select_personalized_ads",
                                                "create_ads_profile",
                                                "measure_ad_performance",
                                                "market_research")))
            }
        }
        // Each ePaper page display produces both the Piano screen view and a trackView call.
        trackView(Page.EPAPER, oewaPath = Page.EPAPER.contentPath)
    }

    private fun trackPianoEpaperZoomEvent(event: CCIEventModel, zoomIn: Boolean) {
        val customEvent = if (zoomIn) {
            PianoCustomEvent.ZOOM_IN
        } else {
            PianoCustomEvent.ZOOM_OUT
        }
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(getUserParameter())
                // Article parameters are added only when the zoom came from an article event.
                if (event is CCIArticleEvent) {
                    putAll(getArticleParameter(event))
                }
            }
        }
    }

    private fun Bundle.putEpaperOpenIssueParameters(event: CCIEventModel, area: GeneralNavigationArea) {
        putAll(getIssueParameter(event))
        putAll(getUserParameter())
        putString(PianoEventParameter.NAVIGATION_AREA.parameter, area.area)
        putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    }

    private fun Bundle.putOnboardingStartParameters(onboardingViaSettings: Boolean) {
        putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettings) + "1")
        putAll(getUserParameter())
    }

    private fun Bundle.putOnboardingCompletedParameters(onboardingViaSettings: Boolean) {
        // The final step number is 4 through settings and 5 otherwise.
        putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettings) + (if (onboardingViaSettings) "4" else "5"))
        putAll(getUserParameter())
    }

    private fun Bundle.putOnboardingChooseRegionParameters(
            region: String, onboardingViaSettings: Boolean, onboardingViaSettingsPreviousStep: Boolean
    ) {
        putString(PianoEventParameter.REGION.parameter, region)
        // When true, the area is ONBOARDING and the step prefix follows
        // onboardingViaSettingsPreviousStep. When false, the area is SETTINGS and no STEP is
        // written.
        if (onboardingViaSettings) {
            putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettingsPreviousStep) + "2")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putOnboardingChooseSubRegionParameters(
            region: String, onboardingViaSettings: Boolean
    ) {
        putString(PianoEventParameter.REGION.parameter, region)
        if (onboardingViaSettings) {
            // The step prefix here always comes from onboarding(false), whatever
            // onboardingViaSettings is.
            putString(PianoEventParameter.STEP.parameter, onboarding(false) + "2")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putOnboardingPushParameters(isActive: Boolean,
                                                   topic: String?) {
        val action = if (isActive) {
            "ACTIVATE"
        } else {
            "DEACTIVATE"
        }
        putString(PianoEventParameter.ACTION.parameter, action)
        putString(PianoEventParameter.NOTIFICATION.parameter, topic)
        // This step is a fixed literal and does not go through onboarding().
        putString(PianoEventParameter.STEP.parameter, "Onboarding: 3")
        putAll(getUserParameter())
    }

    // Looks up the name of the topic with the given id among the available topics
    private fun getOnboardingPushTopic(elroNex: ElroNex, id: String): String? {
        var topicName: String? = null
        // The lambda writes topicName, which is read right after the call returns. A name comes
        // back only if the callback has already run by then; otherwise the result is null.
        elroNex.getAvailableTopics { topics ->
            val topic = topics.find { it.id == id }
            topicName = topic?.name
        }
        return topicName
    }

    private fun Bundle.putOverviewPageDisplayParameters(oewaCategory: String, path: String,
                                                        page: Page) {
        // runBlocking holds the calling thread until the first-id Deferred completes, so this
        // bundle is never built without FIRST_ID.
        putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { pianoOverviewFirstId().await() })
        putString(PianoEventParameter.OEWA_CATEGORY.parameter, oewaCategory)
        putBoolean(PianoEventParameter.CDP_CONSENT.parameter,
                GDPRManager.isVendorConsentGiven(Vendor.FIRSTID)
                        && GDPRManager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                        GDPRManager.isPurposeConsentGiven(
                                listOf("select_basic_ads",
                                        "select_personalized_ads",
                                        "create_ads_profile",
                                        "measure_ad_performance",
                                        "market_research")))
        // For path "news/wien", PAGE_PATH is "/news/wien" and the canonical URL ends in
        // "/news/wien".
        putString(PianoEventParameter.PAGE_PATH.parameter, "/$path")
        putString(PianoEventParameter.PAGE_CHAPTER1.parameter, "channel")
        putString(PianoEventParameter.PAGE_CHAPTER2.parameter, pianoPagePathMapper(page).removePrefix("/"))
        putString(PianoEventParameter.SITE_LEVEL2.parameter, pianoPagePathMapper(page).capitalised())
        putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
        putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
        putString(PianoEventParameter.PAGE_TYPE.parameter, "channel")
        putString(PianoEventParameter.CANONICAL_URL.parameter, "https://news.example/$path")

        // Example: "a/b/c/d" gives PAGE_PATH_1 "a", PAGE_PATH_2 "b" and PAGE_PATH_3 "c", and drops
        // "d". Only the first two segments also fill RESSORT and SUBRESSORT.
        val paths = path.split("/") as MutableList<String>
        val pathsSize = paths.size
        if (paths.isNotEmpty()) {
            putString(PianoEventParameter.PAGE_PATH_1.parameter, paths[0])
            putString(PianoEventParameter.RESSORT.parameter, paths[0].capitalised())
            if (pathsSize > 1) {
                putString(PianoEventParameter.PAGE_PATH_2.parameter, paths[1])
                putString(PianoEventParameter.SUBRESSORT.parameter, paths[1].capitalised())
                if (pathsSize > 2) {
                    putString(PianoEventParameter.PAGE_PATH_3.parameter, paths[2])
                }
            }
        } else {
            putString(PianoEventParameter.PAGE_PATH_1.parameter, path)
        }

        putString(PianoEventParameter.LOGGED_IN.parameter,
                pianoAbohubApi.isUserLoggedIn().toString())

        // With no user or no email, an empty string is passed to pianoTrafficSource.
        putString(PianoEventParameter.TRAFFIC_TYPE.parameter,
                pianoTrafficSource(userRepo.user?.email ?: ""))
        putString(PianoEventParameter.ORIENTATION.parameter,
                pianoPageOrientation(context.resources.configuration.orientation))
    }

    private fun Bundle.putInterestDisplayParameters(region: Region?, title: RessortSectionTitle) {
        // The title goes under INTEREST when there is no region and under REGION otherwise. The
        // region object itself is never written.
        if (region == null) {
            putString(PianoEventParameter.INTEREST.parameter, title.title)
        } else {
            putString(PianoEventParameter.REGION.parameter, title.title)
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putInterestDisplayNonTitleItemParameters(interest: String) {
        putString(PianoEventParameter.INTEREST.parameter, interest)
        putAll(getUserParameter())
    }

    private fun Bundle.putNavigationSelectionParameters(
            area: GeneralNavigationArea, chapter2: String, chapter3: String?, pagePath: String?
    ) {
        putString(PianoEventParameter.CLICK.parameter, "navigation")
        putString(PianoEventParameter.CLICK_CHAPTER1.parameter, area.area)
        putString(PianoEventParameter.CLICK_CHAPTER2.parameter, chapter2)
        // CLICK_CHAPTER3 and PAGE_PATH are written only when given. A page path also marks
        // SITE_LEVEL2 as "ePaper".
        if (chapter3 != null) {
            putString(PianoEventParameter.CLICK_CHAPTER3.parameter, chapter3)
        }
        if (pagePath != null) {
            putString(PianoEventParameter.PAGE_PATH.parameter, pagePath)
            putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        }
        putAll(getUserParameter())
    }

    private fun Bundle.putOutboundLinkClickParameters(
            clickText: String,
            link: String,
            contentItem: ContentItemDto
    ) {
        putString(PianoEventParameter.CLICK_TEXT.parameter, clickText)
        putString(PianoEventParameter.LINK.parameter, link)
        putAll(getUserParameter())
        // Page parameters go in last, so any key they share with the user parameters takes their
        // value.
        putAll(getPageParameter(contentItem))
    }

    private fun Bundle.putErrorParameters(errorMessage: String) {
        putString(PianoEventParameter.ERROR_MESSAGE.parameter, errorMessage)
        putAll(getUserParameter())
    }
}
