package com.selvivex.ui.tracking

import android.content.Context
import android.os.Bundle
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.RegionProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import kotlinx.coroutines.runBlocking

/**
 * Tracker holds the recommendation, slider and search context that the companion builders read.
 * Each builder fills a Bundle it receives and returns nothing.
 */
class Tracker(
    private val context: Context,
    private val pianoAbohubApi: PianoAbohubApi,
    private val regionProvider: RegionProvider,
    private val userRepo: UserRepo
) {

    // Recommendation tracking
    private var sliderPrefix: String? = null
    /**
     * These fields hold list context for later publisher events. Zero and null mean no
     * recommendation block, so no offset is applied.
     */
    private var numberOfRecommendations: Int = 0
    private var recommendationSectionTitlePosition: Int = 0
    private var firstRecommendationPosition: Int = 0
    private var sliderParentNavigationElement: GeneralNavigationElement? = null

    /**
     * This is sent as the variant on every SEARCH publisher event until it is replaced.
     */
    private var searchTermWithNumberOfResults: String? = null

    companion object {

        /**
         * The PAGE_PATH, chapter and page type parameters all depend on the page. The remaining
         * values come from login, user, orientation, first id and consent state.
         */
        private fun trackPianoOverviewPageDisplayLambda(page: Page, tracker: Tracker, bundle: Bundle) {
            // A page title may end in "::ues", which is stripped from every path. TICKER and CLUB
            // become a lowercase path with a leading slash.
            var pagePath = page.title.removeSuffix("::ues")
            if (page == Page.TICKER || page == Page.CLUB) {
                pagePath = "/" + pagePath.lowercase()
            } else if (page == Page.START_REGION) {
                // The region start page path carries the selected region name, so each region is
                // tracked separately.
                pagePath = pagePath + "::" + tracker.regionProvider.getSelectedRegion()?.name
            }
            bundle.putString(PianoEventParameter.PAGE_PATH.parameter, pagePath)
            if (page == Page.EPAPER || page == Page.EPAPER_SEARCH) {
                bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
            }
            // The chapter1 mapping matches PAGE_TYPE below, and both must change together.
            bundle.putString(
                PianoEventParameter.PAGE_CHAPTER1.parameter,
                when (page) {
                    Page.START_NEWS -> "home"
                    Page.START_REGION -> "region"
                    else -> "channel"
                }
            )
            bundle.putString(
                PianoEventParameter.PAGE_CHAPTER2.parameter,
                when (page) {
                    // The region page reports the region's ressort name, which stays null when no
                    // region is selected.
                    Page.START_REGION -> tracker.regionProvider.getSelectedRegion()?.ressortName
                    Page.EPAPER, Page.EPAPER_SEARCH -> "e-paper"
                    else -> pianoPagePathMapper(page).removePrefix("/")
                }
            )
            bundle.putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
            bundle.putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
            bundle.putString(
                PianoEventParameter.PAGE_TYPE.parameter,
                when (page) {
                    Page.START_NEWS -> "home"
                    Page.START_REGION -> "region"
                    else -> "channel"
                }
            )
            bundle.putString(
                PianoEventParameter.LOGGED_IN.parameter,
                tracker.pianoAbohubApi.isUserLoggedIn().toString()
            )
            val user = tracker.userRepo.getUser()
            bundle.putString(
                PianoEventParameter.TRAFFIC_TYPE.parameter,
                tracker.pianoTrafficSource(user?.email ?: "")
            )
            bundle.putString(
                PianoEventParameter.ORIENTATION.parameter,
                tracker.pianoPageOrientation(tracker.context.resources.configuration.orientation)
            )
            // runBlocking holds the calling thread until loadFirstId returns, so this page event
            // is never sent without the id.
            bundle.putString(
                PianoEventParameter.FIRST_ID.parameter,
                runBlocking { tracker.loadFirstId() }
            )
            bundle.putString(PianoEventParameter.OEWA_CATEGORY.parameter, page.contentPath)
            val manager = GDPRManager
            // CDP consent needs both vendors and all listed purposes
            bundle.putBoolean(
                PianoEventParameter.CDP_CONSENT.parameter,
                manager.isVendorConsentGiven(Vendor.FIRSTID) &&
                    manager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                    manager.isPurposeConsentGiven(
                        listOf(
                            "select_basic_ads",
                            "select_personalized_ads",
                            "create_ads_profile",
                            "measure_ad_performance",
                            "market_research"
                        )
                    )
            )
        }

        private fun trackPianoPaywallClickLambda(
            tracker: Tracker,
            params: AndroidParams,
            dto: ContentItemDto,
            bundle: Bundle
        ) {
            // Click and impression events currently carry the same parameters.
            bundle.putAll(tracker.getPianoPaywallParameter(params, dto))
            bundle.putAll(tracker.getUserParameter())
        }

        private fun trackPianoPaywallTermImpressionLambda(
            tracker: Tracker,
            params: AndroidParams,
            dto: ContentItemDto,
            bundle: Bundle
        ) {
            bundle.putAll(tracker.getPianoPaywallParameter(params, dto))
            bundle.putAll(tracker.getUserParameter())
        }

        /**
         * In the recommendation and slider branches, sectionIndex and url are ignored.
         */
        private fun trackPianoPublisherClickLambda(
            dto: ContentItemDto,
            area: GeneralNavigationArea?,
            element: GeneralNavigationElement?,
            tracker: Tracker,
            sectionTitle: String?,
            position: Int?,
            sectionIndex: Int?,
            url: String?,
            bundle: Bundle
        ) {
            bundle.putString(PianoEventParameter.ONSITEAD_TYPE.parameter, "Publisher")
            bundle.putString(PianoEventParameter.ONSITEAD_CAMPAIGN.parameter, "${dto.id}::${dto.title}")

            if (area == GeneralNavigationArea.RECOMMENDATIONS) {
                // For MEINE_APP_FOLGE, the stored title position is used in place of the element
                // name, and the placement is counted from the first recommendation.
                val creation = if (element == GeneralNavigationElement.MEINE_APP_FOLGE) {
                    tracker.recommendationSectionTitlePosition.toString()
                } else {
                    element?.element
                }
                val elementName = element?.element
                if (element == GeneralNavigationElement.ARTICLE) {
                    bundle.putString(PianoEventParameter.ONSITEAD_VARIANT.parameter, sectionTitle)
                }
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    "$creation::${capitalised(GeneralNavigationArea.RECOMMENDATIONS.area)}"
                )
                if (position != null) {
                    var placement: Int = position
                    if (element == GeneralNavigationElement.MEINE_APP_FOLGE) {
                        placement += tracker.firstRecommendationPosition
                    }
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "$creation::${capitalised(GeneralNavigationArea.RECOMMENDATIONS.area)}::$placement"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, placement.toString())
                }
                bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, elementName)
            } else if (area == GeneralNavigationArea.SLIDER) {
                bundle.putString(PianoEventParameter.ONSITEAD_CREATION.parameter, tracker.sliderPrefix)
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "${tracker.sliderPrefix}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                // Slider clicks report the slider's parent element, which is taken from tracker
                // state and not from the clicked element. It is left out when unset.
                tracker.sliderParentNavigationElement?.let {
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, it.element)
                }
            } else {
                if (area == GeneralNavigationArea.SEARCH) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_VARIANT.parameter,
                        tracker.searchTermWithNumberOfResults
                    )
                }

                // rules of index path differ depending on element
                val indexPathResult: Pair<Int?, String?>
                // An index of 0 with an empty, non-null title means the unnamed first section.
                // START_NEWS, CLUB and RESSORT report it as (1, "Top"), and START_REGION reports
                // it under the selected region's name. An empty region name still falls back to
                // the area below.
                if (sectionIndex == 0 && sectionTitle != null && sectionTitle.isEmpty()) {
                    indexPathResult = when (element) {
                        GeneralNavigationElement.START_NEWS,
                        GeneralNavigationElement.CLUB,
                        GeneralNavigationElement.RESSORT -> Pair(1, "Top")
                        GeneralNavigationElement.START_REGION -> Pair(
                            1,
                            tracker.regionProvider.getSelectedRegion()?.name ?: ""
                        )
                        else -> Pair(sectionIndex, sectionTitle)
                    }
                } else {
                    // With a non-empty or null title, only RESSORT at index 0 is renamed to
                    // "1::Top".
                    indexPathResult =
                        if (sectionIndex == 0 && element == GeneralNavigationElement.RESSORT) {
                            Pair(1, "Top")
                        } else {
                            Pair(sectionIndex, sectionTitle)
                        }
                }
                var addedToKnowIndex = false
                var addedOffset = 0
                // A recommendation block counts as one extra section once its title position is
                // above zero and not after this section. For example, with
                // recommendationSectionTitlePosition 3 and index 4, the creation becomes
                // "5::Title".
                if (indexPathResult.first != null && tracker.recommendationSectionTitlePosition > 0 &&
                    tracker.recommendationSectionTitlePosition <= indexPathResult.first.toString().toInt()
                ) {
                    addedToKnowIndex = true
                }
                if (addedToKnowIndex) {
                    addedOffset += 1
                }
                // For START_NEWS, CLUB and RESSORT, index 0 is reported as "1::Top", so later
                // sections move up by one. For example, RESSORT with index 2 and title "Sport"
                // gives "3::Sport". This can add to the recommendation offset above.
                if (sectionIndex != null && sectionIndex > 0) {
                    if (element == GeneralNavigationElement.START_NEWS ||
                        element == GeneralNavigationElement.CLUB ||
                        element == GeneralNavigationElement.RESSORT
                    ) {
                        addedOffset += 1
                    }
                }

                val indexPathString: String
                // A missing title or index falls back to the bare area name. Index 0 gives the
                // title without a number, and other indexes get the offset added.
                if (indexPathResult.second.isNullOrEmpty() || indexPathResult.first == null) {
                    indexPathString = area?.area ?: ""
                } else if (indexPathResult.first != 0) {
                    indexPathString =
                        "${(indexPathResult.first.toString().toInt() + addedOffset)}::${indexPathResult.second}"
                } else {
                    indexPathString = "${indexPathResult.second}"
                }

                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    indexPathString
                )

                if (position != null) {
                    var placement: Int = position
                    // Positions from firstRecommendationPosition onward are shifted past the
                    // recommendation items. For example, with first 5, count 3 and position 7, the
                    // placement is 10. With both defaults at 0, every position stays unchanged.
                    if (tracker.firstRecommendationPosition <= placement) {
                        placement += tracker.numberOfRecommendations
                    }

                    val creationString: String
                    // This must follow the same three cases as the creation string above, with the
                    // placement appended.
                    if (indexPathResult.second.isNullOrEmpty() || indexPathResult.first == null) {
                        creationString = "${area?.area}::$placement"
                    } else if (indexPathResult.first != 0) {
                        creationString =
                            "${(indexPathResult.first.toString().toInt() + addedOffset)}::${indexPathResult.second}::$placement"
                    } else {
                        creationString = "${indexPathResult.second}::$placement"
                    }
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        creationString
                    )
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_ADVERTISER.parameter,
                        placement.toString()
                    )
                }
                if (element != null) {
                    var urlString = url
                    // In the RESSORT area the caller's url is kept as it is. Elsewhere the URL
                    // comes from the section title, except on START, MYAPP and CLUB or when the
                    // title is empty.
                    if (area != GeneralNavigationArea.RESSORT) {
                        if (!indexPathResult.second.isNullOrEmpty() && area != GeneralNavigationArea.START &&
                            area != GeneralNavigationArea.MYAPP && area != GeneralNavigationArea.CLUB
                        ) {
                            if (indexPathResult.first != 0) {
                                urlString = "${element.element}::${indexPathResult.second}"
                            } else {
                                urlString = indexPathResult.second
                            }
                        } else {
                            // START_REGION appends the region or title directly, with no
                            // separator. Other elements use their name alone.
                            urlString = element.element +
                                (if (element == GeneralNavigationElement.START_REGION) indexPathResult.second else "")
                        }
                    }
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, urlString)
                }
            }
            // The format is only written when the premium flag is known.
            dto.fields?.isPremium?.let {
                bundle.putString(PianoEventParameter.ONSITEAD_FORMAT.parameter, it.toString())
            }
            // Every "default" substring is renamed to "standard", not only the whole value.
            bundle.putString(
                PianoEventParameter.ONSITEAD_GENERAL_PLACEMENT.parameter,
                getTodayContentType(dto).replace("default", "standard")
            )
            bundle.putAll(tracker.getUserParameter())
        }

        private fun trackPianoPublisherDisplayLambda(
            dto: ContentItemDto,
            area: GeneralNavigationArea,
            sectionIndex: Int?,
            element: GeneralNavigationElement?,
            sectionTitle: String?,
            position: Int?,
            tracker: Tracker,
            url: String?,
            bundle: Bundle
        ) {
            bundle.putString(PianoEventParameter.ONSITEAD_TYPE.parameter, "Publisher")
            bundle.putString(PianoEventParameter.ONSITEAD_CAMPAIGN.parameter, "${dto.id}::${dto.title}")

            if (area == GeneralNavigationArea.RECOMMENDATIONS) {
                // Only index 0 uses the element name here. Any other index is written as its
                // number.
                val creation = if (sectionIndex == null || sectionIndex != 0) {
                    sectionIndex.toString()
                } else {
                    element?.element
                }
                // Only FOR_ME gets the capitalised area appended to its URL.
                val elementUrl = element?.element +
                    (if (element == GeneralNavigationElement.FOR_ME) "::" + capitalised(area.area) else "")
                if (element == GeneralNavigationElement.ARTICLE) {
                    bundle.putString(PianoEventParameter.ONSITEAD_VARIANT.parameter, sectionTitle)
                }
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    "$creation::${capitalised(area.area)}"
                )
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "$creation::${capitalised(area.area)}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, elementUrl)
            } else if (area == GeneralNavigationArea.SLIDER) {
                bundle.putString(PianoEventParameter.ONSITEAD_CREATION.parameter, tracker.sliderPrefix)
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "${tracker.sliderPrefix}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                if (element != null) {
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, element.element)
                }
            } else {
                if (area == GeneralNavigationArea.SEARCH) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_VARIANT.parameter,
                        tracker.searchTermWithNumberOfResults
                    )
                }
                // the region start page always counts as the first section
                val index = if (element == GeneralNavigationElement.START_REGION) 1 else sectionIndex
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    if (!sectionTitle.isNullOrEmpty() && index != null) {
                        if (index != 0) "$index::$sectionTitle" else sectionTitle
                    } else {
                        area.area
                    }
                )
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        if (!sectionTitle.isNullOrEmpty() && index != null) {
                            if (index != 0) "$index::$sectionTitle::$position" else "$sectionTitle::$position"
                        } else {
                            "${area.area}::$position"
                        }
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                if (element != null) {
                    var urlString = sectionTitle
                    if (area == GeneralNavigationArea.RESSORT) {
                        urlString = url
                    } else if (!sectionTitle.isNullOrEmpty() && area != GeneralNavigationArea.START &&
                        area != GeneralNavigationArea.MYAPP && area != GeneralNavigationArea.CLUB
                    ) {
                        // With index 0 the URL stays as the bare section title.
                        if (index == null || index != 0) {
                            urlString = "${element.element}::$sectionTitle"
                        }
                    } else {
                        urlString = element.element +
                            (if (element == GeneralNavigationElement.START_REGION) sectionTitle else "")
                    }
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, urlString)
                }
            }
            dto.fields?.isPremium?.let {
                bundle.putString(PianoEventParameter.ONSITEAD_FORMAT.parameter, it.toString())
            }
            bundle.putString(
                PianoEventParameter.ONSITEAD_GENERAL_PLACEMENT.parameter,
                getTodayContentType(dto).replace("default", "standard")
            )
            bundle.putAll(tracker.getUserParameter())
        }
    }
}
