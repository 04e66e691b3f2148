/*
 * Turns the app's screen views, article displays, e-paper reader events, navigation, onboarding,
 * login, paywall and push actions into events for Firebase Analytics, Piano Analytics, Chartbeat,
 * the OEWA IOLSession and ElroNex. Public track methods fill a Bundle through small builder
 * helpers, usually adding the shared userParameter bundle. Each one then hands the bundle to a
 * sender that first checks the tracking preference and the GDPRManager vendor gate. The class
 * keeps mutable state between calls. This includes the last screen and orientation, so a rotation
 * does not count as a new view. It also keeps interest and push snapshots to compare against, and
 * the positions and titles already reported, so impressions are not sent twice. The e-paper
 * navigation area and open-issue source must be set before the next e-paper page view so the
 * open-issue event can go out ahead of it. Top-level helpers at the end map pages, navigation
 * elements and content types to the strings the events carry.
 */
package com.selvivex.ui.tracking

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.chartbeat.androidsdk.Tracker as ChartBeatTracker
import com.elronex.ChannelTopic
import com.elronex.ElroNex
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvivex.R
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.Push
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
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.provider.RegionProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.Vendor
import com.selvivex.ui.epaper.EpaperTrackingUtils
import com.selvivex.ui.main.BottomNavTracker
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
import com.selvivex.util.SHA256
import com.selvivex.util.articleIdFromUrl
import com.selvivex.util.extensionfunctions.format
import com.selvivex.util.extensionfunctions.formatTimeStamp
import com.selvivex.util.extensionfunctions.formatTimestamp
import com.selvivex.util.extensionfunctions.hasUserSmartphoneAbo
import com.selvivex.util.extensionfunctions.issueName
import com.valtalia.enews.events.CCIArchiveSearchEvent
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import de.daltalix.lib.IOLSessionType
import de.daltalix.lib.IOLViewEvent
import de.daltalix.lib.IOLSession
import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * One instance holds all per-session tracking state, so calls from different screens read and
 * change the same fields. prefRepo supplies the tracking switch that every sender checks, and
 * pianoAbohubApi the login and subscription state. regionProvider gives the selected region,
 * userRepo the user whose identifiers are hashed into events, and bottomNavTracker the current tab
 * that article events are tagged with.
 */
class Tracker(
  private val context: Context,
  private val prefRepo: PrefRepo,
  private val pianoAbohubApi: PianoAbohubApi,
  private val pianoTracker: PianoAnalytics,
  private val regionProvider: RegionProvider,
  private val userRepo: UserRepo,
  private val elroNexManager: ElroNexManager,
  private val bottomNavTracker: BottomNavTracker,
  internal val prefDataRepo: PrefDataRepo
) {
  /**
   * Created only if tracking was enabled when this Tracker was built; nothing in the class assigns
   * it again, so if tracking is switched on later every Firebase send and user-property call falls
   * through the safe call and does nothing.
   */
  private var firebaseTracker: FirebaseAnalytics? =
    if (getTrackingEnabled()) FirebaseAnalytics.getInstance(context) else null

  /**
   * Last article and orientation seen by trackArticlePageDisplay. It starts with no article, so
   * the first article display never matches the rotation check and is always sent.
   */
  private var currentState: ConfigState? = ConfigState(null, context.resources.configuration.orientation, null)
  /**
   * Last ChartBeat target and the orientation seen with it. Each trackChartBeat overload compares
   * only its own field (area, element, article or ressort path), so switching between overloads
   * never counts as a repeat.
   */
  private var currentStateChartBeat = ConfigStateChartBeat(null, null, null, null, context.resources.configuration.orientation)
  /**
   * Push channel ids taken from elroNexManager on the last trackPushChannels call;
   * elroNexSubscriptionIds exposes this list.
   */
  private var currentPushChannels = emptyList<String>()

  /**
   * Most recent section title met by trackVisibleSectionItems. It is kept across calls, so
   * articles in a later batch still carry the title of the section above them even when that title
   * scrolled into view earlier.
   */
  private var currentRessortTitle: String = ""
  /**
   * Current interest ranking in the form "1::name_2::name"; trackPianoRankInterests sends it only
   * when it differs, ignoring case, from prevInterestsRankedString.
   */
  private var interestsRankedString: String = ""
  /**
   * Ranking that was last sent or set as the initial value; it is compared with
   * interestsRankedString to avoid sending an unchanged ranking.
   */
  private var prevInterestsRankedString: String = ""
  /**
   * Interests the user has selected now; logPianoSelectedInterest adds and removes entries without
   * creating duplicates.
   */
  private var interestsList: MutableList<String> = mutableListOf()
  /**
   * Interests as of the last send or initial load; trackPianoSelectedInterests reports only the
   * entries of interestsList that are missing here.
   */
  private var prevInterestsList: MutableList<String> = mutableListOf()
  /**
   * Recommendation items handed over by setArticleRecommendationSectionItems and read back by
   * getArticleRecommendationSectionItems; this class only stores them.
   */
  private var articleRecommendationSectionItemList: List<SectionItem> = emptyList()
  /**
   * List positions whose recommendation impression was already sent, so scrolling past the same
   * slot again sends nothing until resetTrackedRecommendationImpressionsPositions clears it.
   */
  private var trackedRecommendationPositions: MutableList<Int> = mutableListOf()
  /**
   * Pairs of list position and title already reported as interest displays. A title at a new
   * position counts as new, and the same pair is never sent twice. Only this class adds to the
   * list, though callers can read it.
   */
  var trackedTitles: MutableList<Pair<Int, String>> = mutableListOf(); private set

  /**
   * Sends a ChartBeat view for a navigation element unless this is the same element again after an
   * orientation change. In that case only the new orientation is stored. Example: element X in
   * portrait is sent; X in landscape is skipped; X again in landscape is sent, because the
   * orientation now matches.
   */
  fun trackChartBeat(navigationElement: GeneralNavigationElement, hasLeftView: Boolean = false, region: Region? = null) {
    val orientation = context.resources.configuration.orientation
    // The rotation check needs both the same element and a different orientation; the same element
    // with an unchanged orientation is tracked again.
    if (currentStateChartBeat.element == navigationElement
      && currentStateChartBeat.orientation != orientation
    ) {
      Timber.tag("Tracking").i("${navigationElement.name} didnt track")
      // Storing the new orientation lets the next call with the same element and orientation count
      // as a real new view.
      currentStateChartBeat = currentStateChartBeat.copy(
        orientation = orientation
      )
      return
    }
    // Only element and orientation change; the area, article and ressort path from other overloads
    // keep their old values.
    currentStateChartBeat = currentStateChartBeat.copy(
      element = navigationElement,
      orientation = orientation
    )

    // For CB_START_REGION the lowercased id of the region's ressort is appended to the element
    // name with no separator. If the region or its id is null, String.plus appends the text
    // "null". Other elements add nothing.
    val page = "${navigationElement.element}" +
      if (navigationElement == GeneralNavigationElement.CB_START_REGION) region?.ressort?.id?.lowercase()
      else ""
    val view = " | Kleine Zeitung"
    // This path is the ChartBeat view id. sendChartBeat also tries to read an article id from it,
    // which for these app pages is expected to yield nothing.
    val sectionPath = "kleinezeitung.at/app/" + page
    // Human-readable view title: "App: " plus the page and a fixed suffix.
    val viewtitle = "App: $page$view"

    // The sections sent are always the fixed "App" and the page name.
    sendChartBeat(sectionPath, viewtitle, listOf("App", page), hasLeftView)
  }

  /**
   * Firebase "Content View" for an article, together with an OEWA view. The OEWA category is the
   * article's own oewaPath when present, otherwise the content path of the page derived from its
   * channel.
   */
  private fun trackView(
    channelName: String,
    contentId: Int,
    contentTitle: String,
    contentType: ContentType,
    contentCreatedAt: ZonedDateTime?,
    oewaPath: String?
  ) {
    // Checked here as well as inside trackFirebaseIfAllowed, because trackOewa below has to be
    // skipped when tracking is off.
    if (!getTrackingEnabled()) return
    // Null or unknown channels fall back as described in getPageByChannels, ending at TOP_NEWS or
    // DEFAULT.
    val page = getPageByChannels(channelName)
    // Null for channels without a "/"; getPageTitle then leaves that part out of the joined name.
    val regionSubChannel = getRegionSubChannel(channelName)
    // May be null when no region is chosen; key "05" then falls back to "stmk".
    val selectedRegion = regionProvider.selectedRegion
    // Example: sub channel "graz", type name T, id 42, title "Headline" gives
    // "graz::T::42::Headline".
    val pageTitle = getPageTitle(regionSubChannel, contentId, contentType, contentTitle)

    // trackOewa gets no region here, so only the ressort page path or the article's own path is
    // logged.
    trackOewa(oewaPath ?: page.contentPath)

    // Keys "01" to "11" are fixed slot names that the Firebase side expects. Empty or missing
    // values are sent as they are.
    val bundle = Bundle().apply {
      putString("name", pageTitle)
      putInt("level2Id", page.level2Id)
      putString("01", "Android")
      // Same value as "name", computed a second time.
      putString("06", getPageTitle(regionSubChannel, contentId, contentType, contentTitle))
      putString("05", selectedRegion?.ressortNameShort ?: "stmk")
      putString("08", contentTitle)
      putString("09", getArticleTypeForTracking(contentType))
      putString("10", contentId.toString())
      // Publication date as yyyyMMdd, or an empty string when the article has no date.
      putString("11", contentCreatedAt?.format("yyyyMMdd") ?: "")
    }
    // Vendor consent is checked only here; the OEWA view above has its own gate.
    trackFirebaseIfAllowed("Content View", bundle)
  }


  /**
   *  Track views from navigationArea, e.g. epaper, podcast or start page, without region specific properties
   */

  fun trackChartBeat(navigationArea: GeneralNavigationArea, hasLeftView: Boolean = false) {
    // Same rotation rule as the element overload, keyed on the navigation area instead.
    val orientation = context.resources.configuration.orientation
    // A repeated area with the same orientation is sent again; only a changed orientation with the
    // same area is swallowed.
    if (currentStateChartBeat.area == navigationArea && currentStateChartBeat.orientation != orientation) {
      Timber.tag("Tracking").i("${navigationArea.name} didnt track")
      currentStateChartBeat = currentStateChartBeat.copy(
        orientation = orientation
      )
      return
    }
    // Only the area and orientation are replaced; the other overloads' fields stay as they were.
    currentStateChartBeat = currentStateChartBeat.copy(
      area = navigationArea,
      orientation = orientation
    )

    // The area name is lowercased and spaces become underscores, e.g. "Top News" becomes
    // "top_news"; this string is both path segment and section.
    val page = navigationArea.area.lowercase().replace(" ", "_")
    val view = " | Kleine Zeitung"
    // No region or ressort part is appended, unlike the element overload.
    val sectionPath = "kleinezeitung.at/app/" + "$page"
    val viewtitle = "App: $page$view"

    // Sections are "App" plus the normalised area name.
    sendChartBeat(sectionPath, viewtitle, listOf("App", page), hasLeftView)
  }

  /**
   * Tracks a ressort page (or another page known by its path) in ChartBeat, with the same
   * rotation rule as the element overload.
   */
  fun trackChartBeat(ressortId: String, hasLeftView: Boolean = false) {
    // Keyed on the full ressort path string, so "sport" and "sport/fussball" are different
    // targets.
    val orientation = context.resources.configuration.orientation
    // Rotation on the same path only stores the new orientation and sends nothing.
    if (currentStateChartBeat.ressortId == ressortId && currentStateChartBeat.orientation != orientation) {
      currentStateChartBeat = currentStateChartBeat.copy(orientation = orientation)
      return
    }
    // The stored path lets the next call with the same path detect a rotation.
    currentStateChartBeat = currentStateChartBeat.copy(ressortId = ressortId, orientation = orientation)
    // The path itself serves as view id and title. Sections come from its "/" segments, e.g.
    // "kaernten/villach" gives ["villach", "Kärnten Regionen"].
    sendChartBeat(ressortId, ressortId, getSectionsForRessort(ressortId.split("/")), hasLeftView)
  }

  /**
   * Tracks an article in ChartBeat under its URL, with the same rotation rule as the element
   * overload.
   */
  fun trackChartBeat(contentItem: ContentItemDto, hasLeftView: Boolean = false) {
    // Articles are matched by id, so a refreshed item object with the same id still counts as the
    // same target.
    val orientation = context.resources.configuration.orientation
    if (currentStateChartBeat.contentItem?.id == contentItem.id && currentStateChartBeat.orientation != orientation) {
      currentStateChartBeat = currentStateChartBeat.copy(orientation = orientation)
      return
    }
    // The whole item is kept, though only its id is read on later calls.
    currentStateChartBeat = currentStateChartBeat.copy(contentItem = contentItem, orientation = orientation)
    // A chartbeatSection string on the item wins and is split on commas; otherwise the sections
    // are derived from the channel path segments.
    val sections = contentItem.chartbeatSection?.split(",") ?: getSectionsForRessort(contentItem.channelName.split("/"))
    // The view id is the canonical URL, falling back to href. sendChartBeat reads the article id
    // out of this value for its custom data, so the choice of URL changes that id too.
    sendChartBeat(contentItem.fields?.canonicalUrl ?: contentItem.href, contentItem.title, sections, hasLeftView)
  }

  /**
   * Overview screens take the page title as screen name and the region selected at call time.
   */
  fun trackView(page: Page, oewaPath: String? = null) =
    trackView(page.title, regionProvider.selectedRegion, page, oewaPath)

  /**
   * An Overview supplies its path as the screen name and its own Page for level2Id and the OEWA
   * path.
   */
  fun trackView(overview: Overview, oewaPath: String? = null) =
    trackView(overview.path, regionProvider.selectedRegion, overview.page, oewaPath)

  /** A screen known only by its name (e.g. the registration funnel) counts under the default page. */
  fun trackView(screenName: String, oewaPath: String? = null) =
    trackView(screenName, regionProvider.selectedRegion, Page.DEFAULT, oewaPath)

  /**
   * Article route: a missing title is sent as an empty string, and the article's oewaPath, if any,
   * overrides the channel page path.
   */
  fun trackView(contentItem: ContentItemDto) = trackView(
    contentItem.channelName,
    contentItem.id,
    contentItem.title ?: "",
    contentItem.contentType,
    contentItem.published,
    contentItem.oewaPath
  )

  /**
   * All parameters come from trackPianoOverviewPageDisplayLambda in the companion, which reads
   * region, login and consent at send time.
   */
  fun trackPianoOverviewPageDisplay(pageName: Page) {
    // Sent only when tracking is on and Piano is allowed; the lambda is never run otherwise, so no
    // first id is fetched.
    trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
      trackPianoOverviewPageDisplayLambda(pageName, this@Tracker, it)
    }
  }

  /**
   * A ressort overview: [path] is the ressort's path, e.g. "sport/fussball".
   */
  fun trackPianoOverviewPageDisplay(path: String, page: Page, oewaPath: String?) {
    // Without an oewaPath the page's content path becomes the OEWA category; path and page fill
    // the page path, chapters and canonical URL.
    trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
      putOverviewPageDisplayParameters(oewaPath ?: page.contentPath, path, page)
    }
  }

  /**
   * Firebase-only logout event; the Piano logout goes through the Bundle overload.
   */
  fun trackLogout(isButtonLogout: Boolean) {
    // The logout type is "Button Logout" for a button press and "Token Refresh Error" for any
    // other cause.
    trackFirebaseIfAllowed(AccountInteractionEvent.LOGOUT.event) { putLogoutParams(isButtonLogout, it) }
  }

  /**
   * [previousParams] are the user parameters read before the user was cleared.
   */
  fun trackLogout(previousParams: Bundle) {
    // Only the given bundle is sent; userParameter is not added here.
    trackPianoIfAllowed(PianoCustomEvent.LOGOUT.event) { trackLogoutPianoToBundle(previousParams, it) }
  }

  /**
   * Sends a Piano event when tracking is on and the Piano vendor is allowed; [params] fill the
   * event's properties.
   */
  private fun trackPianoIfAllowed(event: String, params: Bundle.(Bundle) -> Unit = {}) {
    // Both the tracking switch and Piano vendor permission must hold; otherwise the params lambda
    // never runs, so none of its side effects, such as the blocking first-id fetch, happen.
    if (!getTrackingEnabled() || !GDPRManager.isVendorAllowed(Vendor.PIANO)) return
    // The lambda gets the new bundle both as receiver and as argument, so callers can write
    // putString(...) directly or pass it on to a helper.
    val bundle = Bundle().apply { params(this) }
    // Bundle.get is deprecated, hence the suppression. The map keeps each value's own type, so
    // Booleans such as CDP consent arrive as Booleans, not strings.
    @Suppress("DEPRECATION")
    pianoTracker.sendEvent(Event(event, bundle.keySet().associateWith { bundle.get(it) }))
  }

  /**
   * Convenience form that builds the bundle from a lambda before the consent check. Unlike the
   * Piano sender, the lambda runs even when nothing is sent.
   */
  private fun trackFirebaseIfAllowed(event: String, params: Bundle.(Bundle) -> Unit = {}) =
    trackFirebaseIfAllowed(event, Bundle().apply { params(this) })

  /**
   * Checks the tracking switch and Firebase vendor permission on every event, so a consent change
   * takes effect on the next call.
   */
  private fun trackFirebaseIfAllowed(event: String, bundle: Bundle) {
    if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.FIREBASE)) {
      // firebaseTracker is null when tracking was off at construction; the safe call then drops
      // the event.
      firebaseTracker?.logEvent(event, bundle)
    }
  }

  /**
   * Content view name: the region sub channel (when there is one), the article type, id and
   * title, joined by "::".
   */
  private fun getPageTitle(regionSubChannel: String?, contentId: Int, contentType: ContentType, contentTitle: String) =
    listOfNotNull(regionSubChannel, getArticleTypeForTracking(contentType), contentId.toString(), contentTitle)
      .joinToString("::")

  /**
   * The article type is taken straight from the ContentType's typename.
   */
  private fun getArticleTypeForTracking(contentType: ContentType): String = contentType.typename

  /**
   * Piano page parameters of an article.
   */
  private fun getPageParameter(contentItem: ContentItemDto): Bundle = Bundle().apply {
    // Channel path such as "sport/fussball"; it may be null, and each helper below handles null on
    // its own.
    val channelName = contentItem.channelName
    // Example: channel "sport/fussball", id 42 and a canonical URL ending in "/headline-slug" give
    // "/sport/fussball/42/headline-slug".
    putString(
      PianoEventParameter.PAGE_PATH.parameter,
      getPianoPageTitle(channelName, contentItem.id, contentItem.kicker, contentItem.title, contentItem.fields?.canonicalUrl)
    )
    // First channel segment as written, e.g. "sport", or the lowercased top-news title when the
    // channel is null.
    putString(PianoEventParameter.PAGE_CHAPTER1.parameter, getPagePath1ByChannels(channelName))
    // Regional channels get fixed labels; all others get the ressort page title without the
    // "::ues" suffix.
    putString(PianoEventParameter.SITE_LEVEL2.parameter, getPageLevel2ByChannels(channelName))
    // The id, title, kicker and author are passed as they are, and null values are stored as null.
    putString(PianoEventParameter.ARTICLE_ID.parameter, contentItem.id.toString())
    putString(PianoEventParameter.ARTICLE_TITLE.parameter, contentItem.title)
    putString(PianoEventParameter.ARTICLE_KICKER.parameter, contentItem.kicker)
    putString(PianoEventParameter.ARTICLE_AUTHOR.parameter, contentItem.authorFreetext)
    putString(PianoEventParameter.CONTENT_TYPE.parameter, contentItem.todayContentType)
    // Date as yyyy-MM-dd; the value is null for unpublished items.
    putString(PianoEventParameter.CONTENT_PUBLISHING_DATE.parameter, contentItem.published?.format("yyyy-MM-dd"))
    // Sent as the text "true" or "false"; items without fields count as not premium.
    putString(PianoEventParameter.IS_PREMIUM_ARTICLE.parameter, (contentItem.fields?.isPremium == true).toString())
    // Null when the item has no fields or no canonical URL.
    putString(PianoEventParameter.CANONICAL_URL.parameter, contentItem.fields?.canonicalUrl)
  }

  /**
   * Firebase "Content View" for overview screens, shared by the Page, Overview and screen-name
   * overloads. Unlike the article variant, it passes the region to trackOewa, so the regional
   * start page gets the region name in its OEWA path.
   */
  private fun trackView(
    screenName: String,
    region: Region?,
    page: Page,
    oewaPath: String?
  ) {
    // Returns early so that neither the OEWA view nor Firebase is touched when tracking is off.
    if (!getTrackingEnabled()) return
    // An explicit oewaPath wins; otherwise the page's content path is used, and the region is
    // added only for START_REGION.
    trackOewa(oewaPath ?: page.contentPath, region)

    // This variant has no article fields ("06", "08", "10", "11"); "09" is set to a fixed overview
    // label.
    val bundle = Bundle().apply {
      putString("name", screenName)
      putInt("level2Id", page.level2Id)
      putString("01", "Android")
      // Falls back to "stmk" when no region is selected.
      putString("05", region?.ressortNameShort ?: "stmk")
      putString("09", "Übersichtsseite")
    }
    trackFirebaseIfAllowed("Content View", bundle)
  }

  /**
   * E-paper page parameters taken from the CCI event's page information. Without page information
   * only SITE_LEVEL2 "ePaper" is set.
   */
  private fun getPageParameter(event: CCIEventModel): Bundle {
    val bundle = Bundle()
    // Looked up through EpaperTrackingUtils; a null result leaves every page key out.
    val mPageInformation = getPageInformation(event)
    if (mPageInformation != null) {
      bundle.putString(PianoEventParameter.PAGE_INTERNAL_ID.parameter, mPageInformation.mPageId)
      bundle.putString(
        PianoEventParameter.PAGE_INTERNAL_NAME.parameter,
        mPageInformation.mName
      )
      bundle.putString(
        PianoEventParameter.PAGE_LAYOUT_DESK.parameter,
        mPageInformation.mLayoutDesk
      )
      bundle.putString(PianoEventParameter.PAGE_NUMBER.parameter, mPageInformation.mPage)
      bundle.putString(
        PianoEventParameter.PAGE_SECTION_NAME.parameter,
        mPageInformation.mSection
      )
      // PAGE_PATH gets the page number, the same value as PAGE_NUMBER, while PAGE_CHAPTER1 gets
      // the page name.
      bundle.putString(PianoEventParameter.PAGE_PATH.parameter, mPageInformation.mPage)
      bundle.putString(
        PianoEventParameter.PAGE_CHAPTER1.parameter,
        mPageInformation.mName
      )
    }
    // Always set, so every e-paper bundle carries level2 "ePaper" even without page information.
    bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    return bundle
  }

  /**
   * E-paper article parameters. The internal id, headline, byline, name, online URL and image
   * count come straight from the event.
   */
  private fun getArticleParameter(event: CCIArticleEvent): Bundle {
    val url = event.onlineURL()
    // Id taken from the article's online URL; null or empty results leave CONTENT_ID out.
    val articleId = articleIdFromUrl(url)

    val bundle = Bundle()
    bundle.putString(
      PianoEventParameter.ARTICLE_INTERNAL_ID.parameter,
      event.articleId()
    )
    bundle.putString(PianoEventParameter.ARTICLE_HEADLINE.parameter, event.articleTitle())
    bundle.putString(PianoEventParameter.ARTICLE_BYLINE.parameter, event.articleByLine())
    bundle.putString(PianoEventParameter.ARTICLE_INTERNAL_NAME.parameter, event.name())
    bundle.putString(PianoEventParameter.ARTICLE_ONLINE_URL.parameter, event.onlineURL())
    // CONTENT_ID is added only when an id could be read from the URL; ARTICLE_ONLINE_URL is sent
    // either way.
    if (!articleId.isNullOrEmpty())
      bundle.putString(PianoEventParameter.CONTENT_ID.parameter, articleId)
    // extraInfo key "space" below is read as a String and added only when present.
    bundle.putString(PianoEventParameter.IMAGE_COUNT.parameter, event.imageCount())

    (event.extraInfo()["space"] as String?)?.let {
      bundle.putString(PianoEventParameter.SPACE.parameter, it)
    }
    return bundle
  }

  /**
   * Issue parameters for e-paper events. The source is the publication information of this event,
   * or the one remembered from an earlier event.
   */
  private fun getIssueParameter(event: CCIEventModel): Bundle {
    val bundle = Bundle()
    // Falls back to the last known issue, so events that carry none still report the issue that is
    // open. It is null until some event has supplied one.
    val publicationInformation = getPublicationInformation(event)
    if (publicationInformation != null) {
      // ISSUE_INTERNAL_ID receives the publication name, the same value that PUBLICATION_NAME gets
      // below.
      bundle.putString(
        PianoEventParameter.ISSUE_INTERNAL_ID.parameter,
        publicationInformation.mPublicationName
      )
      bundle.putString(
        PianoEventParameter.ISSUE_INTERNAL_NAME.parameter,
        publicationInformation.mPublicationDirectory
      )
      bundle.putString(
        PianoEventParameter.ISSUE_EDITION.parameter,
        publicationInformation.mEditionCont
      )
      bundle.putString(PianoEventParameter.ISSUE_NAME.parameter, publicationInformation.mIssueName)
      // The publication date goes through formatTimeStamp before it is sent.
      bundle.putString(
        PianoEventParameter.ISSUE_PUB_DATE.parameter,
        publicationInformation.mPublicationDate.formatTimeStamp()
      )
      bundle.putString(
        PianoEventParameter.ISSUE_ZONE.parameter,
        publicationInformation.mZoneCont
      )
      // PUBLICATION_NAME is skipped when the name is null, while ISSUE_INTERNAL_ID above still
      // stores the null.
      val pubName = publicationInformation.mPublicationName
      if (pubName != null) {
        bundle.putString(PianoEventParameter.PUBLICATION_NAME.parameter, pubName)
      }
      // The orientation string from the event's environment information is lowercased.
      bundle.putString(
        PianoEventParameter.ORIENTATION.parameter,
        event.environmentInformation().mOrientation.lowercase()
      )
    }
    return bundle
  }

  /**
   * Checkout parameters for Piano: offer, term and term name as given. The conversion content id
   * and URL are added only when an article is passed.
   */
  private fun getCheckoutContentItemParamsForPiano(
    offerId: String?,
    termId: String?,
    termName: String?,
    contentItem: ContentItemDto? = null
  ): Bundle = Bundle().apply {
    putString(PianoEventParameter.PIANO_OFFER_ID.parameter, offerId)
    putString(PianoEventParameter.PIANO_TERM_ID.parameter, termId)
    putString(PianoEventParameter.PIANO_TERM_NAME.parameter, termName)
    // Without an article the conversion keys are left out entirely rather than sent as null.
    contentItem?.let {
      putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, it.id.toString())
      putString(PianoEventParameter.CONVERSION_CANONICAL_URL.parameter, it.fields?.canonicalUrl)
    }
    // The subscription key is always "app+web".
    putString(PianoEventParameter.SUBSCRIPTION.parameter, "app+web")
  }

  /**
   * Login events use the article the login started from; the id is sent as text and the canonical
   * URL may be null.
   */
  private fun getLoginContentItemParamsForPiano(
    contentItem: ContentItemDto
  ): Bundle = Bundle().apply {
    putString(PianoEventParameter.CONTENT_ID.parameter, contentItem.id.toString())
    putString(PianoEventParameter.CANONICAL_URL.parameter, contentItem.fields?.canonicalUrl)
  }

  /**
   * Maps a channel path to a tracking Page. Examples: null gives TOP_NEWS; "kaernten/villach"
   * gives KAERNTEN_REGIONEN; "sport/fussball" gives the result of getPageByRessortId("sport"),
   * which is SPORT; the single segment "kaernten" gives KAERNTEN, not the regional page.
   */
  private fun getPageByChannels(channelName: String?): Page {
    if (channelName == null) return Page.TOP_NEWS
    // The regional pages are chosen only for multi-segment channels, and the check looks anywhere
    // in the whole string, not just the first segment.
    if (channelName.contains("/")) {
      val cName = channelName.split("/")
      return when {
        channelName.contains("kaernten") -> Page.KAERNTEN_REGIONEN
        channelName.contains("steiermark") -> Page.STEIERMARK_REGIONEN
        else -> getPageByRessortId(cName[0])
      }
    } else {
      // Single-segment channels go straight to the ressort mapping, so a bare region name maps to
      // the region ressort.
      return getPageByRessortId(channelName)
    }
  }

  private fun getPageByRegion(region: Region?): Page {
    return when (region?.ressortName?.lowercase(Locale.getDefault())) {
      "kaernten" -> Page.KAERNTEN_REGIONEN
      else -> Page.STEIERMARK_REGIONEN // TODO null evtl = Page.STEIERMARK_REGIONEN || nachdenken
    }
  }

  /**
   * Thin pass-through to EpaperTrackingUtils; a null result means the event has no page
   * information.
   */
  private fun getPageInformation(event: CCIEventModel): EventPageInformation? {
    return EpaperTrackingUtils.getPageInformation(event)
  }

  /**
   * Level2 label for Piano article events. Regional channels get a fixed label, and anything else
   * gets the ressort page title of the first segment without "::ues", e.g. "politik/innen" gives
   * the POLITIK title.
   */
  private fun getPageLevel2ByChannels(channelName: String?): String {
    // The null channel gets the literal "Top News", which is not taken from Page.TOP_NEWS.
    if (channelName == null) return "Top News"
    // As in getPageByChannels, "kaernten" or "steiermark" anywhere in the string selects the
    // regional label.
    return when {
      channelName.contains("kaernten") -> "Regionen Kärnten"
      channelName.contains("steiermark") -> "Regionen Steiermark"
      else -> getPageByRessortId(channelName.split("/")[0]).title
    }.removeSuffix("::ues")
  }

  private fun getPageNameForRegion(region: Region?): String {
    return if (region != null) {
      val cName = region.ressort!!.id!!.lowercase(Locale.getDefault()).split("/")
      "${cName[1].replace("/", "::")}::ues"
    } else {
      "keine region::ues"
    }
  }

  /**
   * First channel segment in its original case, e.g. "sport" from "sport/fussball". A null channel
   * gives the TOP_NEWS title without "::ues", lowercased.
   */
  private fun getPagePath1ByChannels(channelName: String?): String {
    return if (channelName == null) Page.TOP_NEWS.title.removeSuffix("::ues").lowercase()
    else channelName.split("/")[0]
  }


  /**
   * Builds the Piano page path of an article. With a canonical URL its last segment serves as
   * slug; otherwise kicker and title are joined with "_". A null title appears as the text "null",
   * and a null kicker as an empty string.
   */
  private fun getPianoPageTitle(
    channelName: String?,
    contentId: Int,
    contentKicker: String?,
    contentTitle: String?,
    canonicalUrl: String?
  ): String {
    // Without a channel the path starts directly with the id, e.g. "/42/Kicker_Title".
    return if (channelName != null) {
      // An empty canonical URL counts as missing, so the kicker and title form is used.
      if (!canonicalUrl.isNullOrEmpty()) {
        "/${channelName}/$contentId/${canonicalUrl.substringAfterLast("/")}"
      } else {
        "/${channelName}/${contentId}/${contentKicker.orEmpty()}_$contentTitle"
      }
    } else {
      "/$contentId/${contentKicker.orEmpty()}_$contentTitle"
    }
  }

  /**
   * Paywall parameters taken from the Android section of AndroidParams together with the article
   * id. Period, trial price and full price are added only when present.
   */
  private fun getPianoPaywallParameter(params: AndroidParams, contentItem: ContentItemDto): Bundle = Bundle().apply {
    putString(PianoEventParameter.PIANO_OFFER_ID.parameter, params.android.pianoOfferId)
    putString(PianoEventParameter.PIANO_TERM_ID.parameter, params.android.pianoTermId)
    putString(PianoEventParameter.PIANO_TERM_NAME.parameter, params.android.pianoTermName)
    putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, contentItem.id.toString())
    putString(PianoEventParameter.SUBSCRIPTION.parameter, "app+web")
    // Each of the optional price and period values is left out rather than sent as null.
    params.android.pianoPeriod?.let {
      putString(PianoEventParameter.PIANO_PERIOD.parameter, it)
    }
    params.android.pianoTrialPrice?.let {
      putString(PianoEventParameter.PIANO_TRIAL_PRICE.parameter, it)
    }
    params.android.pianoFullPrice?.let {
      putString(PianoEventParameter.PIANO_FULL_PRICE.parameter, it)
    }
  }

  /**
   * Last non-null publication information seen in any e-paper event; getIssueParameter falls back
   * to it.
   */
  private var currentEventIssueInformation: EventIssueInformation? = null

  /**
   * Replaces the cached value only when this event has publication info; otherwise it returns the
   * older one.
   */
  private fun getPublicationInformation(event: CCIEventModel): EventIssueInformation? {
    EpaperTrackingUtils.getPublicationInformation(event)?.let { currentEventIssueInformation = it }
    return currentEventIssueInformation
  }

    /**
     * Last e-paper navigation event sent. noNavigationTrackNeeded uses it to swallow the
     * section-navigation event that the reader fires after these views.
     */
    private var lastTrackedNavigationEvent: PianoCustomEvent? = null

    /**
     * Example: "steiermark/graz/leoben" gives "graz"; "sport/fussball/bundesliga" gives
     * "bundesliga"; "sport" or null gives null.
     */
    private fun getRegionSubChannel(channelName: String?): String? {
        // Regional channels use their second path segment, all others their last one
        if (channelName == null || !channelName.contains("/")) return null
        // Only a channel that starts with a region name uses the second segment; a region name
        // further along the path falls to the last-segment rule.
        return if (channelName.startsWith("kaernten") || channelName.startsWith("steiermark"))
            channelName.split("/")[1]
        else channelName.split("/").last()
    }

    /**
     * Maps ressort path segments to ChartBeat sections. Examples: ["steiermark","leoben"] gives
     * ["leoben","Steiermark Regionen"]; ["steiermark","graz"] gives ["steiermark"];
     * ["kaernten","villach"] gives ["villach","Kärnten Regionen"]; ["service","vorteilsclub"]
     * gives ["service","vorteilsclub"]; ["sport"] gives ["sport"].
     */
    private fun getSectionsForRessort(ressorts: List<String>): List<String> {
        // Inputs come from String.split, which always returns at least one element, so reading
        // ressorts[0] needs no size check; every rule that reads ressorts[1] checks the size
        // first.
        val section = if (ressorts.size > 1 && ressorts[0] == "steiermark" && ressorts[1] != "graz")
            "${ressorts[1]},Steiermark Regionen"
        else if (ressorts.size > 1 && ressorts[0] == "kaernten")
            "${ressorts[1]},Kärnten Regionen"
        else if (ressorts.size > 1 && (ressorts[1] == "vorteilsclub" || ressorts[0] == "smartphone"))
            "${ressorts[0]},vorteilsclub"
        else ressorts[0]
        // The compound cases are built as comma-joined text and split here, giving two sections;
        // plain cases give one.
        return section.split(",")
    }

    /**
     * Read on every call, so turning tracking off stops all senders at once; only firebaseTracker
     * is fixed at construction.
     */
    private fun getTrackingEnabled() = prefRepo.isTrackingEnabled

    /**
     * True when the previous e-paper navigation event was one of the listed overview or swipe
     * events, or when the section event comes from the article list view. In either case the
     * section navigation is treated as a side effect, not a user choice.
     */
    private fun noNavigationTrackNeeded(event: CCISectionEvent) = listOf(
        PianoCustomEvent.SHOW_ALL_PAGES,
        PianoCustomEvent.SHOW_ARTICLE_LIST,
        PianoCustomEvent.PAGE_SWIPE,
        PianoCustomEvent.SHOW_PAGES_OVERVIEW,
        PianoCustomEvent.OVERVIEW_CLICK
    ).contains(lastTrackedNavigationEvent) || event.context() == CCIEventContextEnum.CCIEventContextEmbedKitArticleListView

    /**
     * Called after a swallowed section event, so only the first section navigation after such a
     * view is suppressed.
     */
    private fun resetLastTrackedNavigationEvent() {
        lastTrackedNavigationEvent = null
    }

    /**
     * Shared ChartBeat sender for all trackChartBeat overloads. It returns early without tracking
     * or Chartbeat consent; otherwise it reports either a left view or a new view with sections
     * and custom data.
     */
    private fun sendChartBeat(
        viewId: String?,
        viewTitle: String?,
        sections: List<String>?,
        hasLeftView: Boolean,
    ) {
        // Checked before the subscriber status, so status is never set while Chartbeat is not
        // allowed.
        if (!getTrackingEnabled() || !GDPRManager.isVendorAllowed(Vendor.CHARTBEAT)) return

        // The subscriber status is set once before the first view; trackLogin and direct calls to
        // setChartBeatSubscriberStatus refresh it later.
        if (!chartBeatSubscriberStatusSet) {
            setChartBeatSubscriberStatus()
        }

        // Leaving a view needs only its id; title and sections are ignored on this path.
        if (hasLeftView) {
            ChartBeatTracker.userLeftView(viewId)
        } else {
            // The view is registered before sections and custom data are set for it.
            ChartBeatTracker.trackView(context, viewId, viewTitle)
            // The sections may be null, in which case they are passed to setSections as null.
            ChartBeatTracker.setSections(sections)

            // The id is taken from the view id when it is an article URL, and is an empty string
            // otherwise, e.g. for app paths.
            val articleId = articleIdFromUrl(viewId ?: "") ?: ""
            // Custom data with the article id and the user's hashed uid, email and e-paper key.
            // Anonymous users get empty strings for all three hashes.
            val contentId = mapOf(
                    Pair("contentId", articleId),
                    Pair("cxid", "YOUR_CXID"),
                    Pair("l", userRepo.user?.uidHashed ?: ""),
                    Pair("emailhash", userRepo.user?.emailHashed ?: ""),
                    Pair("ekey", userRepo.user?.epaperKeyHashed ?: "")
            )

            // The map is replaced on every view, so values from the previous article do not carry
            // over.
            ChartBeatTracker.setCustomData(contentId)
        }
    }

    private fun trackArticleElroNex(page: ContentItemDto) {
        // ElroNex checks vendor consent, whereas ChartBeat checks isVendorAllowed.
        if (!getTrackingEnabled() || !GDPRManager.isVendorConsentGiven(Vendor.ELRONEX)) return

        // A web URL is built from the channel path and article id, so ElroNex sees the same page
        // the website would report.
        val webUrl = "https://www.newspaper.example/${page.channelName}/${page.id}"
        // ElroNexManager receives only the URL; title and other fields are not passed.
        elroNexManager.trackPageView(webUrl)
    }

    /**
     * Piano article-display parameters. It combines the article's page parameters with the first
     * id, OEWA category, CDP consent, fixed environment values, up to three URL path levels,
     * deeplink campaign data and the formatted content elements.
     */
    private fun trackArticlePageDisplayToBundle(page: ContentItemDto, elements: List<String>, bundle: Bundle) = bundle.apply {
        // Base article fields come first; later puts with the same key would replace them.
        this.putAll(getPageParameter(page))
        // runBlocking holds the calling thread until trackArticlePageDisplayFirstId returns, so
        // the event waits for that value.
        this.putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { trackArticlePageDisplayFirstId() })
        // The article's own oewaPath, which may be null.
        this.putString(PianoEventParameter.OEWA_CATEGORY.parameter, page.oewaPath)
        // CDP consent is true only when both the first-id and content vendors are consented and
        // every one of the five listed purposes is consented; any single refusal sends false.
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
        // Environment, breakpoint and page type are fixed values for every article display.
        this.putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
        this.putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
        this.putString(PianoEventParameter.PAGE_TYPE.parameter, PianoPageType.ARTICLE.type)

        // Takes the part of the canonical URL after the site host, splits it on "/" and drops the
        // first segment. For example, a remainder "a/sport/fussball/slug" gives
        // ["sport","fussball","slug"]. An empty or missing URL gives an empty list, so no path
        // level is set.
        val clearUrl = (page.fields?.canonicalUrl ?: "")
            .substringAfter("newspaper.example/")
            .split("/").drop(1)

        // index starts at 1 and each size check post-increments it, so the reads hit clearUrl[0],
        // [1] and [2] in turn.
        var index = 1
        val count = clearUrl.size

        // Each level is set only if the previous one was; at most three levels are sent, whatever
        // the URL depth.
        if (count > 0) {
            this.putString(PianoEventParameter.PAGE_PATH_1.parameter, clearUrl[index - 1])
            // Compares the count with 1 and then raises index to 2, so [1] is read next; the inner
            // check does the same for [2].
            if (count > index++) {
                this.putString(PianoEventParameter.PAGE_PATH_2.parameter, clearUrl[index - 1])
                if (count > index++) {
                    this.putString(PianoEventParameter.PAGE_PATH_3.parameter, clearUrl[index - 1])
                }
            }
        }

        // Only when the article was opened through a deeplink. campaign and medium come from its
        // query parameters.
        this@Tracker.articlePageDeeplink?.let {
            val deeplink = Uri.parse(it)
            // Missing query parameters are null, and the branches below pick values from that.
            val campaign = deeplink.getQueryParameter(DeeplinkParameter.CAMPAIGN.queryParameter)
            val medium = deeplink.getQueryParameter(DeeplinkParameter.MEDIUM.queryParameter)

            // Both present: sent as they are. Only medium: campaign becomes "links". Neither:
            // campaign "links" and medium "External Links". Only a campaign matches no branch, and
            // nothing is added.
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

        // Null for a list that is exactly ["TEXT"], so plain-text articles carry no elements key.
        val formattedList = formattedForPiano(elements)
        if (formattedList != null) {
            this.putString(PianoEventParameter.ARTICLE_ELEMENTS.parameter, formattedList)
        }
    }

    private fun trackBottomNavigationSelectionToBundle(element: GeneralNavigationElement, bundle: Bundle) = bundle.apply {
        this.putString(GeneralNavigationParam.NAVIGATION_AREA.param, GeneralNavigationArea.BOTTOM.area)
        this.putString(GeneralNavigationParam.NAVIGATION_ELEMENT.param, element.element)

    }

    /**
     * Firebase region change; the region name is stored under the REGION key even when null.
     */
    private fun trackChangeRegionToBundle(regionName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.REGION.param, regionName)

    }

    /**
     * Same as the region change, using the weather region key.
     */
    private fun trackChangeWeatherRegionToBundle(weatherRegionName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.WEATHER_REGION.param, weatherRegionName)

    }

    private fun trackClickToBundle(name: String, bundle: Bundle) = bundle.apply {
        this.putString("name", name)
    }

    /**
     * Comment event fields of the article: title, id, kicker, first author and the item's
     * publishedString, followed by the comment action's label.
     */
    private fun trackCommentActionToBundle(page: ContentItemDto, commentAction: CommentAction, bundle: Bundle) = bundle.apply {
        this.putString(ArticleParam.CONTENT_TITLE.param, page.title)
        this.putString(ArticleParam.CONTENT_ID.param, page.id.toString())
        this.putString(ArticleParam.CONTENT_KICKER.param, page.kicker)
        // Only the first author is sent; with no authors the value is null.
        this.putString(ArticleParam.CONTENT_AUTHOR.param, page.authors.firstOrNull()?.name)
        this.putString(ArticleParam.CONTENT_PUBLISHING_DATE.param, page.publishedString)
        this.putString(CommentParam.COMMENT_ACTION.param, commentAction.action)
    }

    /**
     * Firebase article event; it is sent only if tracking and Firebase consent allow it.
     */
    private fun trackContentItem(
        contentItem: ContentItemDto,
        event: ArticleEvent,
        position: Int? = null,
        generalNavigationEvent: GeneralNavigationElement? = null
    ) {
        // The bundle is filled before the consent check inside the overload.
        trackFirebaseIfAllowed(event.event) {
            trackContentItemToBundle(contentItem, position, generalNavigationEvent, it)
        }
    }

    /**
     * Firebase article fields. Optional ones (kicker, author, date, position, page type, premium
     * flag) are added only when present, so missing values are absent rather than null.
     */
    private fun trackContentItemToBundle(page: ContentItemDto, position: Int?, generalNavigationEvent: GeneralNavigationElement?, bundle: Bundle) = bundle.apply {
        this.putString(ArticleParam.CONTENT_TITLE.param, page.title)
        this.putString(ArticleParam.CONTENT_ID.param, page.id.toString())
        // The free-text author is used, not the authors list.
        page.kicker?.let { this.putString(ArticleParam.CONTENT_KICKER.param, it) }
        page.authorFreetext?.let { this.putString(ArticleParam.CONTENT_AUTHOR.param, it) }
        // Date as yyyy-MM-dd, added only for published items.
        page.published?.let { it.format("yyyy-MM-dd").let { publishedString -> this.putString(ArticleParam.CONTENT_PUBLISHING_DATE.param, publishedString) } }
        // Position arrives 0-based and is sent 1-based, e.g. 0 becomes "1".
        position?.let { this.putString(ArticleParam.ARTICLE_POSITION.param, (it + 1).toString()) }
        // Page type is the name of the navigation element, e.g. the bottom tab the article was
        // opened from.
        generalNavigationEvent?.let { this.putString(GeneralNavigationParam.PAGE_TYPE.param, it.element) }
        // Premium is sent as "true" or "false" only when the item has fields with a known flag.
        page.fields?.isPremium?.let { this.putString(ArticleParam.IS_PREMIUM.param, it.toString()) }
        // One of the advertorial, video or gallery type names, or "default" for everything else.
        this.putString(ArticleParam.CONTENT_TYPE.param, page.todayContentType)
    }

    /**
     * Customer-process events carry only the article id as the conversion content id.
     */
    private fun trackCustomerProcessToBundle(page: ContentItemDto, bundle: Bundle) = bundle.apply {
        this.putString(CustomerProcessParam.CONVERSION_CONTENT_ID.param, page.id.toString())
    }

    /**
     * Firebase interest removal; the channel name may be null.
     */
    private fun trackDeleteInterestToBundle(interestChannelName: String?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.INTEREST.param, interestChannelName)
    }

    /**
     * E-paper archive search click. The term is sent under both search-term keys, and rank is
     * always "1".
     */
    private fun trackEpaperSearchEventToBundle(event: CCIArchiveSearchEvent, bundle: Bundle) = bundle.apply {
        this.putString(PianoEventParameter.ISE_SEARCH_TERM.parameter, event.searchTerm())
        this.putString(PianoEventParameter.SEARCH_RANK.parameter, "1")
        this.putString(PianoEventParameter.SEARCH_TERM.parameter, event.searchTerm())
        this.putString(PianoEventParameter.SEARCH_FROM.parameter, event.searchFromDate())
        this.putString(PianoEventParameter.SEARCH_TO.parameter, event.searchToDate())
        // The page path is the search-result element name and level2 is "ePaper", matching the
        // other e-paper events.
        this.putString(PianoEventParameter.PAGE_PATH.parameter, GeneralNavigationElement.EPAPER_SEARCH_RESULT.element)
        this.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    }

    /**
     * The navigation area is always MORE; the element is the preference name passed in.
     */
    private fun trackGeneralNavigationMoreToBundle(elementName: String?, bundle: Bundle) = bundle.apply {
        this.putString(GeneralNavigationParam.NAVIGATION_AREA.param, GeneralNavigationArea.MORE.area)
        this.putString(GeneralNavigationParam.NAVIGATION_ELEMENT.param, elementName)
    }

    /**
     * Firebase login always reports method "email" and outcome "success".
     */
    private fun trackLoginToBundle(bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "success")
    }

    /**
     * Piano login success with the user and, when the login started from an article, its id and
     * URL.
     */
    private fun trackLoginPianoToBundle(page: ContentItemDto?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "success")
        // userParameter is read at send time, so it reflects the user state after login.
        this.putAll(userParameter)
        // The content parameters are added last; a null article adds nothing.
        page?.let { this.putAll(getLoginContentItemParamsForPiano(it)) }
    }

    /**
     * Same as the success bundle except for outcome "error".
     */
    private fun trackLoginErrorPianoToBundle(page: ContentItemDto?, bundle: Bundle) = bundle.apply {
        this.putString(AccountInteractionParam.METHOD.param, "email")
        this.putString(AccountInteractionParam.OUTCOME.param, "error")
        this.putAll(userParameter)
        page?.let { this.putAll(getLoginContentItemParamsForPiano(it)) }
    }

    /**
     * Copies the caller's bundle as is; nothing else is added.
     */
    private fun trackLogoutPianoToBundle(previousParams: Bundle, bundle: Bundle) = bundle.apply {
        this.putAll(previousParams)
    }



    /* PRIVATE PARAMS */


    /* PRIVATE HELPER FUNCTIONS */

    private fun trackOewa(
        contentPath: String,
        region: Region? = null,
    ) {
        // For the START_REGION page the region's ressort name is appended after "/". With no
        // region the text "null" is appended. Other paths pass through unchanged.
        val path =
            if (contentPath == START_REGION.contentPath) "$contentPath/${region?.ressortName}" else contentPath
        // The OEWA view is only sent when tracking is enabled and GDPRManager allows the DaltaLix
        // vendor; otherwise nothing is recorded.
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.DaltaLix)) {
            // Uses the IOL session of type OEWA and logs an "Appeared" view event on it.
            IOLSession.getSessionForType(IOLSessionType.OEWA).also { s ->
                val event = IOLViewEvent(IOLViewEvent.IOLViewEventType.Appeared).apply {
                    setCategory(path)
                    // The same path is sent as category and as custom parameter "cp".
                    setCustomParams(mapOf("cp" to path))
                }
                s.logEvent(event)
            }
        }
    }

    /************************** PARAMETERS **************************/

    private fun putLogoutParams(isButtonLogout: Boolean, bundle: Bundle) {
        // Any call with false is labelled "Token Refresh Error"; only true means the button.
        bundle.putString(
            AccountInteractionParam.LOGOUT_TYPE.param,
            if (isButtonLogout) "Button Logout" else "Token Refresh Error"
        )
    }

    private fun putNotificationClickParams(push: Push, bundle: Bundle) {
        push.utmSource?.let { bundle.putString("source", it) }
        push.utmMedium?.let { bundle.putString("medium", it) }
        push.utmCampaign?.let { bundle.putString("campaign", it) }
        push.utmTerm?.let { bundle.putString("term", it) }
        push.utmContent?.let { bundle.putString("content", it) }
    }

    /**
     * Firebase outbound link: the link plus the article's title, kicker and id.
     */
    private fun putOutboundLinkParams(link: String, dto: ContentItemDto, bundle: Bundle) {
        bundle.putString(MiscParam.LINK.param, link)
        bundle.putString(ArticleParam.CONTENT_TITLE.param, dto.title)
        bundle.putString(ArticleParam.CONTENT_KICKER.param, dto.kicker)
        bundle.putString(ArticleParam.CONTENT_ID.param, dto.id.toString())
    }

    /**
     * Piano article interaction: the action label, then user and article page parameters.
     */
    private fun putArticleInteractionParams(
        action: PianoInteractionAction,
        tracker: Tracker,
        dto: ContentItemDto,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.ACTION.parameter, action.parameter)
        bundle.putAll(tracker.userParameter)
        bundle.putAll(tracker.getPageParameter(dto))
    }

    /**
     * Piano gallery interaction: the action is always "gallery", and method and amount are as
     * given.
     */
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
        // The step is sent 1-based, e.g. stepIndex 0 becomes "1".
        bundle.putString(PianoEventParameter.STEP.parameter, (stepIndex + 1).toString())
        bundle.putAll(tracker.userParameter)
        bundle.putAll(tracker.getPageParameter(dto))
    }

    /**
     * Uses the offer and term saved by setTrackingParameter. They are empty strings until that is
     * called, and the values from the last call are reused after that.
     */
    private fun putCancelCheckoutParams(tracker: Tracker, dto: ContentItemDto?, bundle: Bundle) {
        bundle.putAll(
            tracker.getCheckoutContentItemParamsForPiano(
                tracker.cancelledOfferId,
                tracker.cancelledTermId,
                tracker.cancelledTermName,
                dto
            )
        )
        bundle.putAll(tracker.userParameter)
    }

    /**
     * Piano issue-date choice: the zone plus " E-Paper", the date as timestamp and as issue name,
     * and level2 "ePaper".
     */
    private fun putChooseIssueDateParams(
        issueZone: String,
        date: Date,
        tracker: Tracker,
        bundle: Bundle
    ) {
        // Example: zone "Graz" becomes "Graz E-Paper".
        bundle.putString(PianoEventParameter.ISSUE_ZONE.parameter, "$issueZone E-Paper")
        // The same Date is formatted twice, once as publication timestamp and once as issue name.
        bundle.putString(PianoEventParameter.ISSUE_PUB_DATE.parameter, date.formatTimestamp())
        bundle.putString(PianoEventParameter.ISSUE_NAME.parameter, date.issueName())
        bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        bundle.putAll(tracker.userParameter)
    }

    /**
     * Sub-region choice: region and navigation area as given, plus the user parameters.
     */
    private fun putChooseSubRegionParams(
        region: String,
        navigationArea: String,
        tracker: Tracker,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.REGION.parameter, region)
        bundle.putString(PianoEventParameter.NAVIGATION_AREA.parameter, navigationArea)
        bundle.putAll(tracker.userParameter)
    }

    /**
     * Comment event: user parameters followed by the article page parameters.
     */
    private fun putCommentParams(tracker: Tracker, dto: ContentItemDto, bundle: Bundle) {
        bundle.putAll(tracker.userParameter)
        bundle.putAll(tracker.getPageParameter(dto))
    }

    /************************** E-PAPER TRACKING **************************/

    private fun trackPianoEpaperArticleDisplayAndOrClick(
        event: CCIArticleEvent,
        fromList: Boolean? = null,
        trackArticleView: Boolean = true,
    ) {
        // true means the article was opened from the list, false from the page, and null sends no
        // click event.
        val trackEventName =
            if (fromList == true) CLICK_ARTICLE_FROM_LIST else if (fromList == false) CLICK_ARTICLE_FROM_PAGE else null
        // The click event carries the issue, page, article and user parameters.
        trackEventName?.let {
            trackPianoIfAllowed(it.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(getArticleParameter(event))
                bundle.putAll(userParameter)
            }
        }
        // The article view is sent unless the caller turns it off; closing an article does so.
        if (trackArticleView) {
            trackPianoIfAllowed(ARTICLE_VIEW.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(getArticleParameter(event))
                bundle.putAll(userParameter)
            }
        }
        // Always ends with a Firebase and OEWA view of the e-paper page, whatever Piano allowed.
        trackView(EPAPER, EPAPER.contentPath)
    }

    /**
     * Piano e-paper article interaction with the action label. Issue, page, article and user
     * parameters are included.
     */
    private fun trackPianoEpaperArticleInteraction(
        event: CCIArticleEvent,
        action: PianoInteractionAction,
    ) {
        trackPianoIfAllowed(ARTICLE_INTERACTION.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(userParameter)
            // The action key is set after the user parameters, so it cannot be replaced by them.
            bundle.putString(PianoEventParameter.ACTION.parameter, action.parameter)
            if (action == PianoInteractionAction.TEXT_SIZE_CHANGE) {
                bundle.putString(PianoEventParameter.SIZE.parameter, "todo")
            }
        }
    }

    /**
     * Piano article swipe with an optional direction, followed by an article view for the same
     * event without a click event.
     */
    private fun trackPianoEpaperArticleSwipe(event: CCIArticleEvent) {
        // Read from the event's extra info; null or empty leaves the direction out.
        val direction = event.extraInfo()["direction"] as String?

        trackPianoIfAllowed(ARTICLE_SWIPE.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(userParameter)
            if (!direction.isNullOrEmpty()) {
                // Only "right" maps to SWIPE_RIGHT; any other non-empty value is reported as
                // SWIPE_LEFT.
                val method =
                    if (direction == "right") PianoInteractionMethod.SWIPE_RIGHT else PianoInteractionMethod.SWIPE_LEFT
                bundle.putString(PianoEventParameter.DIRECTION.parameter, method.parameter)
            }
        }
        // fromList null means no click event, and the default trackArticleView sends the article
        // view plus the e-paper view.
        trackPianoEpaperArticleDisplayAndOrClick(event, null)
    }

    /**
     * Piano bookmark from the e-paper. The origin is "Artikel" for articles and "Seite" for pages;
     * page events call this with false.
     */
    private fun trackPianoEpaperBookmark(event: CCIEventModel, isArticle: Boolean) {
        trackPianoIfAllowed(BOOKMARK.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(userParameter)
            // Article parameters are not added, even for article bookmarks; only the origin label
            // tells the two apart.
            bundle.putString(
                PianoEventParameter.BOOKMARK_ORIGIN.parameter,
                if (isArticle) "Artikel" else "Seite"
            )
        }
    }

    /**
     * E-paper region choice with the area, an optional page path, fixed level2 "ePaper" and the
     * user parameters.
     */
    private fun putChooseRegionParams(
        region: String,
        area: String,
        page: String?,
        tracker: Tracker,
        bundle: Bundle
    ) {
        bundle.putString(PianoEventParameter.REGION.parameter, region)
        bundle.putString(PianoEventParameter.NAVIGATION_AREA.parameter, area)
        // The page path is added only when one is passed.
        page?.let { bundle.putString(PianoEventParameter.PAGE_PATH.parameter, it) }
        bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        bundle.putAll(tracker.userParameter)
    }

    /**
     * Piano section choice, followed by a full e-paper page display for the same event.
     */
    private fun trackPianoEpaperChooseSection(event: CCISectionEvent) {
        trackPianoIfAllowed(CHOOSE_SECTION.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(userParameter)
            bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        }
        // The page display adds the page view, first id, consent and Firebase or OEWA view that
        // the section event lacks.
        trackPianoEpaperPageDisplay(event)
    }

    /**
     * Piano article close, then only the Firebase and OEWA e-paper view.
     */
    private fun trackPianoEpaperCloseArticle(event: CCIArticleEvent) {
        trackPianoIfAllowed(ARTICLE_CLOSE.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(getArticleParameter(event))
            bundle.putAll(userParameter)
        }
        // With fromList null and trackArticleView false, neither a click nor an article view is
        // sent here.
        trackPianoEpaperArticleDisplayAndOrClick(event, trackArticleView = false)
    }

    /**
     * Piano crop start with issue, page and user parameters.
     */
    private fun trackPianoEpaperCrop(event: CCIEventModel) {
        trackPianoIfAllowed(INITIATE_CROP.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(userParameter)
        }
    }

    /**
     * ENTER_FULLSCREEN when turning the mode on and LEAVE_FULLSCREEN when turning it off, with the
     * same parameters.
     */
    private fun trackPianoEpaperFullScreen(event: CCIPageEvent, modeOn: Boolean) {
        (if (modeOn) ENTER_FULLSCREEN else LEAVE_FULLSCREEN).let {
            trackPianoIfAllowed(it.event) { bundle ->
                bundle.putAll(getIssueParameter(event))
                bundle.putAll(getPageParameter(event))
                bundle.putAll(userParameter)
            }
        }
    }

    /**
     * Sends one of the e-paper navigation events and remembers it, so the section navigation the
     * reader fires next can be swallowed.
     */
    private fun trackPianoEpaperNavigation(
        event: CCIEventModel,
        pianoEvent: PianoCustomEvent,
    ) {
        // Set before the consent check, so the suppression works even when the Piano event itself
        // is not sent.
        lastTrackedNavigationEvent = pianoEvent
        trackPianoIfAllowed(pianoEvent.event) { bundle ->
            bundle.putAll(getIssueParameter(event))
            bundle.putAll(getPageParameter(event))
            bundle.putAll(userParameter)
        }
    }


    /**
     * Piano page swipe with optional direction; it also marks a page swipe as the last navigation.
     */
    private fun trackPianoEpaperPageSwipe(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.PAGE_SWIPE
        // Recorded before sending, so the section navigation caused by the swipe is suppressed.
        lastTrackedNavigationEvent = customEvent
        // Only "right" maps to SWIPE_RIGHT, and any other non-empty value to SWIPE_LEFT.
        val direction = event.extraInfo()["direction"] as String?
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(userParameter)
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

    /**
     * Piano click on a page in the issue overview; it counts as navigation for
     * noNavigationTrackNeeded.
     */
    private fun trackPianoEpaperOverviewClick(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.OVERVIEW_CLICK
        // Set before the consent check, like the other navigation markers.
        lastTrackedNavigationEvent = customEvent
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(userParameter)
            }
        }
    }

    /**
     * Piano scrubber page click, followed by a full page display. It does not set
     * lastTrackedNavigationEvent, so a following section navigation is still sent.
     */
    private fun trackPianoEpaperScrubberPageClick(event: CCIPageEvent) {
        val customEvent = PianoCustomEvent.SCRUBBER_PAGE_CLICK
        trackPianoIfAllowed(customEvent.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(userParameter)
            }
        }

        // Adds the page view, first id and the Firebase or OEWA view for the page that was picked.
        trackPianoEpaperPageDisplay(event)
    }

    /**
     * Piano e-paper page display with issue, page and user data, first id, OEWA category and CDP
     * consent, then the Firebase and OEWA e-paper view.
     */
    private fun trackPianoEpaperPageDisplay(event: CCIEventModel) {
        trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
            apply {
                putAll(getIssueParameter(event))
                putAll(getPageParameter(event))
                putAll(userParameter)
                // Blocks the calling thread until trackPianoEpaperPageDisplayFirstId returns; this
                // runs only when the Piano send is allowed.
                putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { trackPianoEpaperPageDisplayFirstId() })
                putString(PianoEventParameter.OEWA_CATEGORY.parameter,
                        Page.EPAPER.contentPath)

                // True only with consent for both vendors and all five purposes, the same rule as
                // article and overview displays.
                putBoolean(PianoEventParameter.CDP_CONSENT.parameter,
                        GDPRManager.isVendorConsentGiven(Vendor.FIRSTID)
                                && GDPRManager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                                GDPRManager.isPurposeConsentGiven(
                                        setOf("select_basic_ads",
                                                "select_personalized_ads",
                                                "create_ads_profile",
                                                "measure_ad_performance",
                                                "market_research")))
            }
        }
        // Sent whether or not Piano allowed the page display.
        trackView(Page.EPAPER, oewaPath = Page.EPAPER.contentPath)
    }

    /**
     * Piano zoom in or out for pages and articles; all double-tap and pinch actions end up here.
     */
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
                putAll(userParameter)
                // Article parameters are added only when the event is an article event; page
                // events carry issue and page data only.
                if (event is CCIArticleEvent) {
                    putAll(getArticleParameter(event))
                }
            }
        }
    }

    /**
     * Open-issue parameters: issue and user data, the navigation area the issue was opened from,
     * and level2 "ePaper".
     */
    private fun Bundle.putEpaperOpenIssueParameters(event: CCIEventModel, area: GeneralNavigationArea) {
        putAll(getIssueParameter(event))
        putAll(userParameter)
        putString(PianoEventParameter.NAVIGATION_AREA.parameter, area.area)
        putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    }

    /**
     * Step 1 of onboarding. The prefix is "Onboarding: " when the flag is true and "Onboarding2: "
     * otherwise, e.g. "Onboarding2: 1".
     */
    private fun Bundle.putOnboardingStartParameters(onboardingViaSettings: Boolean) {
        // The step is the prefix with the step number appended.
        putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettings) + "1")
        putAll(userParameter)
    }

    /**
     * Final onboarding step. true gives "Onboarding: 4" and false gives "Onboarding2: 5".
     */
    private fun Bundle.putOnboardingCompletedParameters(onboardingViaSettings: Boolean) {
        // The two flows end at different step numbers, so the completion step depends on the flag.
        putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettings) + (if (onboardingViaSettings) "4" else "5"))
        putAll(userParameter)
    }

    /**
     * Region choice. With onboardingViaSettings true it sends step 2 with the prefix chosen by
     * onboardingViaSettingsPreviousStep and area "ONBOARDING"; with false it sends only area
     * "SETTINGS".
     */
    private fun Bundle.putOnboardingChooseRegionParameters(
            region: String, onboardingViaSettings: Boolean, onboardingViaSettingsPreviousStep: Boolean
    ) {
        putString(PianoEventParameter.REGION.parameter, region)
        // trackPianoOnboardingChooseRegion passes isOnboarding as this flag and initial as the
        // prefix flag.
        if (onboardingViaSettings) {
            putString(PianoEventParameter.STEP.parameter, onboarding(onboardingViaSettingsPreviousStep) + "2")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(userParameter)
    }

    /**
     * Sub-region choice. With the flag true the step is always "Onboarding2: 2" and the area
     * "ONBOARDING"; with false the area is "SETTINGS".
     */
    private fun Bundle.putOnboardingChooseSubRegionParameters(
            region: String, onboardingViaSettings: Boolean
    ) {
        putString(PianoEventParameter.REGION.parameter, region)
        // Unlike the region choice, this prefix is fixed to the second onboarding flow.
        if (onboardingViaSettings) {
            putString(PianoEventParameter.STEP.parameter, onboarding(false) + "2")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(userParameter)
    }

    /**
     * Onboarding push toggle: the action is "ACTIVATE" or "DEACTIVATE", the notification is the
     * topic name, and the step is fixed.
     */
    private fun Bundle.putOnboardingPushParameters(isActive: Boolean,
                                                   topic: String?) {
        val action = if (isActive) {
            "ACTIVATE"
        } else {
            "DEACTIVATE"
        }
        putString(PianoEventParameter.ACTION.parameter, action)
        putString(PianoEventParameter.NOTIFICATION.parameter, topic)
        // The step is always "Onboarding: 3", whichever onboarding flow is running.
        putString(PianoEventParameter.STEP.parameter, "Onboarding: 3")
        putAll(userParameter)
    }

    // Looks up the name of the topic with the given id among the available topics
    private fun getOnboardingPushTopic(elroNex: ElroNex, id: String): String? {
        var topicName: String? = null
        elroNex.getAvailableTopics { topics ->
            val topic = topics.find { it.id == id }
            topicName = topic?.name
        }
        return topicName
    }

    /**
     * Piano overview parameters for a ressort path. For "sport/fussball" it sends PAGE_PATH
     * "/sport/fussball", PATH_1 "sport", RESSORT "Sport", PATH_2 "fussball" and SUBRESSORT
     * "Fussball". Chapters, level2, canonical URL, login, traffic type and orientation are added
     * as well.
     */
    private fun Bundle.putOverviewPageDisplayParameters(oewaCategory: String, path: String,
                                                        page: Page) {
        // Blocks the calling thread until trackPianoOverviewPageDisplayFirstId4 returns.
        putString(PianoEventParameter.FIRST_ID.parameter, runBlocking { trackPianoOverviewPageDisplayFirstId4() })
        putString(PianoEventParameter.OEWA_CATEGORY.parameter, oewaCategory)
        putBoolean(PianoEventParameter.CDP_CONSENT.parameter,
                GDPRManager.isVendorConsentGiven(Vendor.FIRSTID)
                        && GDPRManager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                        GDPRManager.isPurposeConsentGiven(
                                setOf("select_basic_ads",
                                        "select_personalized_ads",
                                        "create_ads_profile",
                                        "measure_ad_performance",
                                        "market_research")))
        // A leading "/" is added, so callers pass the path without one.
        putString(PianoEventParameter.PAGE_PATH.parameter, "/$path")
        putString(PianoEventParameter.PAGE_CHAPTER1.parameter, "channel")
        // Chapter 2 is the page's mapped path without the leading "/", e.g. "home" for the start
        // pages.
        putString(PianoEventParameter.PAGE_CHAPTER2.parameter, pianoPagePathMapper(page).removePrefix("/"))
        // Level2 is the mapped path with only its first character titlecased, the slash included,
        // e.g. "/home" stays "/home".
        putString(PianoEventParameter.SITE_LEVEL2.parameter, pianoPagePathMapper(page).capitalised())
        putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
        putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
        putString(PianoEventParameter.PAGE_TYPE.parameter, "channel")
        // The canonical URL is a fixed site prefix followed by the ressort path.
        putString(PianoEventParameter.CANONICAL_URL.parameter, "https://news.example/$path")

        // The segments drive up to three page-path levels; ressort and sub-ressort are the first
        // two, capitalised.
        val paths = path.split("/") as MutableList<String>
        val pathsSize = paths.size
        if (paths.isNotEmpty()) {
            // Up to three levels are sent; deeper segments are ignored.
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

        // Login state as "true" or "false" from the subscription API at send time.
        putString(PianoEventParameter.LOGGED_IN.parameter,
                pianoAbohubApi.isUserLoggedIn().toString())

        // "internal" for the listed mail domains, "default" otherwise and for anonymous users.
        putString(PianoEventParameter.TRAFFIC_TYPE.parameter,
                pianoTrafficSource(userRepo.user?.email ?: ""))
        // Portrait is reported as "portrait"; every other orientation value as "landscape".
        putString(PianoEventParameter.ORIENTATION.parameter,
                pianoPageOrientation(context.resources.configuration.orientation))
    }

    /**
     * Interest display for a section title. If the title names a region it is sent under REGION,
     * otherwise under INTEREST.
     */
    private fun Bundle.putInterestDisplayParameters(region: Region?, title: RessortSectionTitle) {
        // The region is looked up by title in trackPianoInterestDisplay; null means the title is
        // not a region.
        if (region == null) {
            putString(PianoEventParameter.INTEREST.parameter, title.title)
        } else {
            putString(PianoEventParameter.REGION.parameter, title.title)
        }
        putAll(userParameter)
    }

    /**
     * Interest display for non-title items such as sliders, horoscope or weather; the label is
     * sent as the interest.
     */
    private fun Bundle.putInterestDisplayNonTitleItemParameters(interest: String) {
        putString(PianoEventParameter.INTEREST.parameter, interest)
        putAll(userParameter)
    }

    /**
     * Piano navigation click: the click type is "navigation", chapter 1 is the area, chapter 2 the
     * element, and chapter 3 is optional. A page path also marks the event as e-paper.
     */
    private fun Bundle.putNavigationSelectionParameters(
            area: GeneralNavigationArea, chapter2: String, chapter3: String?, pagePath: String?
    ) {
        putString(PianoEventParameter.CLICK.parameter, "navigation")
        putString(PianoEventParameter.CLICK_CHAPTER1.parameter, area.area)
        putString(PianoEventParameter.CLICK_CHAPTER2.parameter, chapter2)
        // Callers pass a region here; it is left out when null.
        if (chapter3 != null) {
            putString(PianoEventParameter.CLICK_CHAPTER3.parameter, chapter3)
        }
        // Only e-paper navigation passes a page path, so level2 "ePaper" is tied to it.
        if (pagePath != null) {
            putString(PianoEventParameter.PAGE_PATH.parameter, pagePath)
            putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
        }
        putAll(userParameter)
    }

    /**
     * Piano outbound link: click text, link, user and the article's page parameters.
     */
    private fun Bundle.putOutboundLinkClickParameters(
            clickText: String,
            link: String,
            contentItem: ContentItemDto
    ) {
        putString(PianoEventParameter.CLICK_TEXT.parameter, clickText)
        putString(PianoEventParameter.LINK.parameter, link)
        putAll(userParameter)
        putAll(getPageParameter(contentItem))
    }

    /**
     * Piano error report: the message plus user parameters.
     */
    private fun Bundle.putErrorParameters(errorMessage: String) {
        putString(PianoEventParameter.ERROR_MESSAGE.parameter, errorMessage)
        putAll(userParameter)
    }


    // Recommendation tracking
    private var sliderPrefix: String? = null
    /**
     * Navigation element that owns the slider last seen; publisher events for slider items report
     * it as their URL.
     */
    private var sliderParentNavigationElement: GeneralNavigationElement? = null

    /**
     * Label for search publisher events, taken from the current section title at the time search
     * results are tracked.
     */
    private var searchTermWithNumberOfResults: String? = null

    /**
     * Static helpers for the bigger Piano bundles. They receive the Tracker explicitly, so they
     * can read its providers and counters.
     */
    companion object {
        /**
         * Any digit in a section title makes trackVisibleSectionItems skip the title.
         */
        internal val digits = Regex("[0-9]")

        internal var xitiConfig: HashMap<String, Any> = hashMapOf(
            Pair("log", "XITI_LOG_PLACEHOLDER"),
            Pair("site", "XITI_SITE_ID_PLACEHOLDER")
        )

        /**
         * Piano overview bundle for a Page. The path, chapters and page type depend on whether it
         * is a start page, region start, ticker, club or e-paper page, and login, traffic,
         * orientation, first id and consent are added as well.
         */
        private fun trackPianoOverviewPageDisplayLambda(page: Page, tracker: Tracker, bundle: Bundle) {
            // Page titles carry a "::ues" suffix, and it is removed before any further use.
            var pagePath = page.title.removeSuffix("::ues")
            // Ticker and club use a lowercased path with a leading "/".
            if (page == Page.TICKER || page == Page.CLUB) {
                pagePath = "/" + pagePath.lowercase()
            } else if (page == Page.START_REGION) {
                pagePath = pagePath + "::" + tracker.regionProvider.selectedRegion?.name
            }
            bundle.putString(PianoEventParameter.PAGE_PATH.parameter, pagePath)
            // Only the two e-paper pages get level2 "ePaper".
            if (page == Page.EPAPER || page == Page.EPAPER_SEARCH) {
                bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
            }
            // Start news becomes "home", the region start page "region", and everything else
            // "channel".
            bundle.putString(
                PianoEventParameter.PAGE_CHAPTER1.parameter,
                when (page) {
                    Page.START_NEWS -> "home"
                    Page.START_REGION -> "region"
                    else -> "channel"
                }
            )
            // Chapter 2 is the region's ressort name for the region start, "e-paper" for e-paper
            // pages, and the mapped path without "/" otherwise.
            bundle.putString(
                PianoEventParameter.PAGE_CHAPTER2.parameter,
                when (page) {
                    // May be null when no region is selected.
                    Page.START_REGION -> tracker.regionProvider.selectedRegion?.ressortName
                    Page.EPAPER, Page.EPAPER_SEARCH -> "e-paper"
                    else -> pianoPagePathMapper(page).removePrefix("/")
                }
            )
            bundle.putString(PianoEventParameter.ENVIRONMENT.parameter, "live")
            bundle.putString(PianoEventParameter.PAGE_BREAKPOINT.parameter, "app")
            // Page type follows the same mapping as chapter 1.
            bundle.putString(
                PianoEventParameter.PAGE_TYPE.parameter,
                when (page) {
                    Page.START_NEWS -> "home"
                    Page.START_REGION -> "region"
                    else -> "channel"
                }
            )
            // Login state read from the subscription API at send time.
            bundle.putString(
                PianoEventParameter.LOGGED_IN.parameter,
                tracker.pianoAbohubApi.isUserLoggedIn().toString()
            )
            val user = tracker.userRepo.user
            bundle.putString(
                PianoEventParameter.TRAFFIC_TYPE.parameter,
                tracker.pianoTrafficSource(user?.email ?: "")
            )
            bundle.putString(
                PianoEventParameter.ORIENTATION.parameter,
                tracker.pianoPageOrientation(tracker.context.resources.configuration.orientation)
            )
            // Blocks until trackPianoOverviewPageDisplayFirstId2 returns; this only runs when the
            // Piano send is allowed.
            bundle.putString(
                PianoEventParameter.FIRST_ID.parameter,
                runBlocking { tracker.trackPianoOverviewPageDisplayFirstId2() }
            )
            // The OEWA category here is always the page's content path; this overload accepts no
            // override.
            bundle.putString(PianoEventParameter.OEWA_CATEGORY.parameter, page.contentPath)
            val manager = GDPRManager
            // CDP consent needs both vendors and all listed purposes
            bundle.putBoolean(
                PianoEventParameter.CDP_CONSENT.parameter,
                manager.isVendorConsentGiven(Vendor.FIRSTID) &&
                    manager.isVendorConsentGiven(Vendor.CONTENTPE) &&
                    manager.isPurposeConsentGiven(
                        setOf(
                            "select_basic_ads",
                            "select_personalized_ads",
                            "create_ads_profile",
                            "measure_ad_performance",
                            "market_research"
                        )
                    )
            )
        }

        /**
         * Paywall click bundle: paywall parameters plus user data.
         */
        private fun trackPianoPaywallClickLambda(
            tracker: Tracker,
            params: AndroidParams,
            dto: ContentItemDto,
            bundle: Bundle
        ) {
            bundle.putAll(tracker.getPianoPaywallParameter(params, dto))
            bundle.putAll(tracker.userParameter)
        }

        /**
         * The term-impression bundle is built exactly like the click bundle; only the event name
         * differs.
         */
        private fun trackPianoPaywallTermImpressionLambda(
            tracker: Tracker,
            params: AndroidParams,
            dto: ContentItemDto,
            bundle: Bundle
        ) {
            bundle.putAll(tracker.getPianoPaywallParameter(params, dto))
            bundle.putAll(tracker.userParameter)
        }

        /**
         * Piano publisher click for a teaser. It fills the on-site-ad keys: campaign, then
         * creation, detailed placement, advertiser and URL depending on the area, then format and
         * general placement. Offsets are added to section index and position so the numbers match
         * the list as displayed, with recommendations counted in.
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
            // Every publisher click is of type "Publisher".
            bundle.putString(PianoEventParameter.ONSITEAD_TYPE.parameter, "Publisher")
            // The campaign is the article id and title joined by "::", e.g. "42::Headline".
            bundle.putString(PianoEventParameter.ONSITEAD_CAMPAIGN.parameter, "${dto.id}::${dto.title}")

            // Recommendations use the section title position for "Meine App Folge" and the element
            // name elsewhere.
            if (area == GeneralNavigationArea.RECOMMENDATIONS) {
                // Example: for MEINE_APP_FOLGE with recommendationSectionTitlePosition 3 the
                // creation is "3"; for other elements it is the element name.
                val creation = if (element == GeneralNavigationElement.MEINE_APP_FOLGE) {
                    tracker.recommendationSectionTitlePosition.toString()
                } else {
                    element?.element
                }
                val elementName = element?.element
                // For ARTICLE recommendations the section title, which holds the recommendation
                // origin, becomes the variant.
                if (element == GeneralNavigationElement.ARTICLE) {
                    bundle.putString(PianoEventParameter.ONSITEAD_VARIANT.parameter, sectionTitle)
                }
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    "$creation::${GeneralNavigationArea.RECOMMENDATIONS.area.capitalised()}"
                )
                // Example: position 2 with firstRecommendationPosition 5 gives placement 7 for
                // MEINE_APP_FOLGE, so the detailed placement ends in "::7".
                if (position != null) {
                    var placement: Int = position
                    // Only "Meine App Folge" shifts the placement; other elements keep the
                    // position as passed.
                    if (element == GeneralNavigationElement.MEINE_APP_FOLGE) {
                        placement += tracker.firstRecommendationPosition
                    }
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "$creation::${GeneralNavigationArea.RECOMMENDATIONS.area.capitalised()}::$placement"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, placement.toString())
                }
                // The URL is the element name, or null when no element is given.
                bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, elementName)
            } else if (area == GeneralNavigationArea.SLIDER) {
                // Slider clicks reuse the prefix "position::title" stored by
                // trackVisibleSectionItems, which may be null before any slider was seen.
                bundle.putString(PianoEventParameter.ONSITEAD_CREATION.parameter, tracker.sliderPrefix)
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "${tracker.sliderPrefix}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                // The URL is the navigation element that owns the slider, if one was recorded.
                tracker.sliderParentNavigationElement?.let {
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, it.element)
                }
            } else {
                // Search clicks carry the stored search label as variant.
                if (area == GeneralNavigationArea.SEARCH) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_VARIANT.parameter,
                        tracker.searchTermWithNumberOfResults
                    )
                }

                // rules of index path differ depending on element
                val indexPathResult: Pair<Int?, String?>
                // An empty (not null) section title at index 0 means the top block. Start news,
                // club and ressort report it as (1, "Top"), the region start as (1, region name),
                // and anything else keeps (0, "").
                if (sectionIndex == 0 && sectionTitle != null && sectionTitle.isEmpty()) {
                    indexPathResult = when (element) {
                        GeneralNavigationElement.START_NEWS,
                        GeneralNavigationElement.CLUB,
                        GeneralNavigationElement.RESSORT -> Pair(1, "Top")
                        GeneralNavigationElement.START_REGION -> Pair(
                            1,
                            tracker.regionProvider.selectedRegion?.name ?: ""
                        )
                        else -> Pair(sectionIndex, sectionTitle)
                    }
                } else {
                    // With a real title, only a ressort at index 0 becomes (1, "Top"); everything
                    // else keeps the given index and title.
                    indexPathResult =
                        if (sectionIndex == 0 && element == GeneralNavigationElement.RESSORT) {
                            Pair(1, "Top")
                        } else {
                            Pair(sectionIndex, sectionTitle)
                        }
                }
                // Index offsets: one is added when the recommendation block sits at or before this
                // section, and one more for start news, club or ressort sections after the top
                // block.
                var addedToKnowIndex = false
                var addedOffset = 0
                // recommendationSectionTitlePosition starts at -1, so the first offset only
                // applies once a positive position has been set.
                if (indexPathResult.first != null && tracker.recommendationSectionTitlePosition > 0 &&
                    tracker.recommendationSectionTitlePosition <= indexPathResult.first.toString().toInt()
                ) {
                    addedToKnowIndex = true
                }
                if (addedToKnowIndex) {
                    addedOffset += 1
                }
                // Example: START_NEWS, section 3 "Sport" and recommendation title at 2 give offset
                // 2, so creation "5::Sport".
                if (sectionIndex != null && sectionIndex > 0) {
                    if (element == GeneralNavigationElement.START_NEWS ||
                        element == GeneralNavigationElement.CLUB ||
                        element == GeneralNavigationElement.RESSORT
                    ) {
                        addedOffset += 1
                    }
                }

                // Creation text: the area name when the title or index is missing,
                // "index+offset::title" for non-zero indexes, and the bare title for index 0.
                val indexPathString: String
                // Both an empty title and a null index fall back to the area name; the area may be
                // null, giving "".
                if (indexPathResult.second.isNullOrEmpty() || indexPathResult.first == null) {
                    indexPathString = area?.area ?: ""
                } else if (indexPathResult.first != 0) {
                    indexPathString =
                        "${(indexPathResult.first.toString().toInt() + addedOffset)}::${indexPathResult.second}"
                } else {
                    // Index 0 sends the title without any number or offset.
                    indexPathString = "${indexPathResult.second}"
                }

                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    indexPathString
                )

                // Position is shifted past the recommendation items when it lies at or after the
                // first recommendation.
                if (position != null) {
                    var placement: Int = position
                    // firstRecommendationPosition starts at -1, which every non-negative position
                    // passes; numberOfRecommendations is still 0 then, so nothing changes.
                    // Example: position 4, first 3, count 5 gives placement 9.
                    if (tracker.firstRecommendationPosition <= placement) {
                        placement += tracker.numberOfRecommendations
                    }

                    // Built like the creation text with "::placement" added, e.g. "5::Sport::9";
                    // the fallback form keeps the area even when it is null.
                    val creationString: String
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
                // The URL is only set when an element is known.
                if (element != null) {
                    var urlString = url
                    // Ressort clicks keep the URL passed in, which is the ressort id.
                    if (area != GeneralNavigationArea.RESSORT) {
                        // Titled sections outside the start, my-app and club areas use
                        // "element::title", or only the title for index 0.
                        if (!indexPathResult.second.isNullOrEmpty() && area != GeneralNavigationArea.START &&
                            area != GeneralNavigationArea.MYAPP && area != GeneralNavigationArea.CLUB
                        ) {
                            if (indexPathResult.first != 0) {
                                urlString = "${element.element}::${indexPathResult.second}"
                            } else {
                                urlString = indexPathResult.second
                            }
                        } else {
                            // Otherwise the element name is used, with the title appended directly
                            // for the region start page, e.g. the element name plus the region
                            // name.
                            urlString = element.element +
                                (if (element == GeneralNavigationElement.START_REGION) indexPathResult.second else "")
                        }
                    }
                    // The URL may be null here if the ressort id was null.
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, urlString)
                }
            }
            // Format is "true" or "false" for premium, and absent when unknown.
            dto.fields?.isPremium?.let {
                bundle.putString(PianoEventParameter.ONSITEAD_FORMAT.parameter, it.toString())
            }
            // General placement is the content-type label with "default" renamed to "standard",
            // e.g. "default" becomes "standard".
            bundle.putString(
                PianoEventParameter.ONSITEAD_GENERAL_PLACEMENT.parameter,
                dto.todayContentType.replace("default", "standard")
            )
            // User data is added last and does not share keys with the on-site-ad fields.
            bundle.putAll(tracker.userParameter)
        }

        /**
         * Piano publisher display for a teaser shown on screen. The structure matches the click
         * bundle, but no recommendation or top-block offsets are added. sectionIndex and
         * sectionTitle describe the section, and position is the teaser's place inside it.
         */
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
            // Every impression is of type "Publisher".
            bundle.putString(PianoEventParameter.ONSITEAD_TYPE.parameter, "Publisher")
            bundle.putString(PianoEventParameter.ONSITEAD_CAMPAIGN.parameter, "${dto.id}::${dto.title}")

            // Recommendation impressions: the creation is the section index, or the element name
            // when the index is exactly 0.
            if (area == GeneralNavigationArea.RECOMMENDATIONS) {
                // A null index gives the text "null". Example: trackArticleRecommendations passes
                // index 0, so the creation is the ARTICLE element name.
                val creation = if (sectionIndex == null || sectionIndex != 0) {
                    sectionIndex.toString()
                } else {
                    element?.element
                }
                // The URL is the element name, with "::" and the capitalised area added for
                // FOR_ME. A null element gives the text "null".
                val elementUrl = element?.element +
                    (if (element == GeneralNavigationElement.FOR_ME) "::" + area.area.capitalised() else "")
                // ARTICLE recommendations carry their origin, passed as section title, as variant.
                if (element == GeneralNavigationElement.ARTICLE) {
                    bundle.putString(PianoEventParameter.ONSITEAD_VARIANT.parameter, sectionTitle)
                }
                // Example: creation "2" gives "2::" followed by the capitalised area name.
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    "$creation::${area.area.capitalised()}"
                )
                // The detailed placement repeats the creation with "::position"; the advertiser is
                // the position alone.
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "$creation::${area.area.capitalised()}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, elementUrl)
            } else if (area == GeneralNavigationArea.SLIDER) {
                // Slider impressions use the prefix stored by trackVisibleSectionItems.
                bundle.putString(PianoEventParameter.ONSITEAD_CREATION.parameter, tracker.sliderPrefix)
                if (position != null) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_DETAILED_PLACEMENT.parameter,
                        "${tracker.sliderPrefix}::$position"
                    )
                    bundle.putString(PianoEventParameter.ONSITEAD_ADVERTISER.parameter, position.toString())
                }
                // The URL is the element passed in, which for slider items is the slider's parent
                // element.
                if (element != null) {
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, element.element)
                }
            } else {
                // Search impressions carry the stored search label as variant.
                if (area == GeneralNavigationArea.SEARCH) {
                    bundle.putString(
                        PianoEventParameter.ONSITEAD_VARIANT.parameter,
                        tracker.searchTermWithNumberOfResults
                    )
                }
                // the region start page always counts as the first section
                val index = if (element == GeneralNavigationElement.START_REGION) 1 else sectionIndex
                // Creation: "index::title", the bare title when the index is 0, or the area name
                // when the title or index is missing. Example: START_NEWS, section 3 "Sport" gives
                // "3::Sport".
                bundle.putString(
                    PianoEventParameter.ONSITEAD_CREATION.parameter,
                    if (!sectionTitle.isNullOrEmpty() && index != null) {
                        if (index != 0) "$index::$sectionTitle" else sectionTitle
                    } else {
                        area.area
                    }
                )
                // Example: position 5 in section 3 "Sport" gives detailed placement "3::Sport::5"
                // and advertiser "5".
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
                // The URL defaults to the section title and is replaced by the rules below.
                if (element != null) {
                    var urlString = sectionTitle
                    // Ressort impressions use the parent ressort passed in.
                    if (area == GeneralNavigationArea.RESSORT) {
                        urlString = url
                    } else if (!sectionTitle.isNullOrEmpty() && area != GeneralNavigationArea.START &&
                        area != GeneralNavigationArea.MYAPP && area != GeneralNavigationArea.CLUB
                    ) {
                        // A titled section outside start, my-app and club becomes "element::title"
                        // unless its index is 0; then the bare title stays.
                        if (index == null || index != 0) {
                            urlString = "${element.element}::$sectionTitle"
                        }
                    } else {
                        // In the start, my-app and club areas, or without a title, the element
                        // name is used, plus the title for the region start page.
                        urlString = element.element +
                            (if (element == GeneralNavigationElement.START_REGION) sectionTitle else "")
                    }
                    bundle.putString(PianoEventParameter.ONSITEAD_URL.parameter, urlString)
                }
            }
            // Format is "true" or "false" for premium, and absent when unknown.
            dto.fields?.isPremium?.let {
                bundle.putString(PianoEventParameter.ONSITEAD_FORMAT.parameter, it.toString())
            }
            bundle.putString(
                PianoEventParameter.ONSITEAD_GENERAL_PLACEMENT.parameter,
                dto.todayContentType.replace("default", "standard")
            )
            // User data is added last, as in the click bundle.
            bundle.putAll(tracker.userParameter)
        }
    }



    /**
     * Returns the list last set by setArticleRecommendationSectionItems, or an empty list after a
     * reset.
     */
    fun getArticleRecommendationSectionItems(): List<SectionItem> = articleRecommendationSectionItemList

    // ##################################
    // PIANO
    // ##################################

    private fun Bundle.putPianoPurchaseSuccessParameters(offerId: String?, termId: String?, termName: String?) {
        offerId?.let { putString(PianoEventParameter.PIANO_OFFER_ID.parameter, it) }
        termId?.let { putString(PianoEventParameter.PIANO_TERM_ID.parameter, it) }
        termName?.let { putString(PianoEventParameter.PIANO_TERM_NAME.parameter, it) }
        // the article the purchase was started from, if any
        trackingContentItemDto?.let { dto ->
            putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, dto.id.toString())
            dto.fields?.canonicalUrl?.let { putString(PianoEventParameter.CONVERSION_CANONICAL_URL.parameter, it) }
        }
        putAll(userParameter)
    }

    private fun Bundle.putPianoPushParameters(action: String, notification: String) {
        putString(PianoEventParameter.ACTION.parameter, action)
        putString(PianoEventParameter.NOTIFICATION.parameter, notification)
        putAll(userParameter)
    }

    /**
     * Sends the current ranking with onboarding step "Onboarding2: 4" and area "ONBOARDING", or
     * only area "SETTINGS" outside onboarding.
     */
    private fun Bundle.putPianoRankInterestsParameters(isOnboarding: Boolean) {
        putString(PianoEventParameter.RANKING.parameter, interestsRankedString)
        // The step key appears only for onboarding.
        if (isOnboarding) {
            putString(PianoEventParameter.STEP.parameter, "Onboarding2: 4")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        } else {
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "SETTINGS")
        }
        putAll(userParameter)
    }

    private fun Bundle.putPianoSearchClickParameters(searchTerm: String?) {
        putString(PianoEventParameter.ISE_SEARCH_TERM.parameter, searchTerm)
        putString(PianoEventParameter.SEARCH_RANK.parameter, "1")
        putString(PianoEventParameter.SEARCH_PAGE.parameter, GeneralNavigationArea.SEARCH.area)
        putString(PianoEventParameter.SEARCH_TYPE.parameter, "Custom")
        putAll(userParameter)
    }

    private fun Bundle.putPianoSelectedInterestsParameters(interest: String?, isOnboarding: Boolean) {
        putString(PianoEventParameter.INTEREST.parameter, interest)
        if (isOnboarding) {
            putString(PianoEventParameter.STEP.parameter, "Onboarding2: 3")
            putString(PianoEventParameter.NAVIGATION_AREA.parameter, "ONBOARDING")
        }
        putAll(userParameter)
    }

    private fun Bundle.putPianoSelectedWeatherParameters(region: String?, isSelected: Boolean) {
        putString(PianoEventParameter.REGION.parameter, region)
        putString(
            PianoEventParameter.ACTION.parameter,
            if (isSelected) "Choose weather region" else "Delete weather region"
        )
        putAll(userParameter)
    }

    private fun Bundle.putPianoSettingsParameters(selection: String?, area: String?) {
        putString(PianoEventParameter.SETTINGS_SELECTION.parameter, selection)
        putString(PianoEventParameter.SETTINGS_AREA.parameter, area)
        putAll(userParameter)
    }

    /**
     * Share interaction: the action is "share", plus user and article page parameters.
     */
    private fun Bundle.putPianoShareParameters(dto: ContentItemDto) {
        putString(PianoEventParameter.ACTION.parameter, "share")
        putAll(userParameter)
        putAll(getPageParameter(dto))
    }

    /**
     * Login or registration wall impression: article page parameters, then user data.
     */
    private fun Bundle.putPianoTemplateImpressionParameters(dto: ContentItemDto) {
        putAll(getPageParameter(dto))
        putAll(userParameter)
    }

    private fun Bundle.putPianoUpdateTickerParameters() {
        putAll(userParameter)
    }

    /**
     * Joins content element names for Piano. ["TEXT"] gives null, ["TEXT","IMAGE"] gives "text |
     * image", and an empty list gives an empty string, since its first element is not "TEXT".
     */
    fun formattedForPiano(contentElements: List<String>?): String? {
        // Lists with more than one entry are always formatted, even when all entries are "TEXT".
        return if (contentElements != null && (contentElements.size > 1 || contentElements.firstOrNull() != "TEXT")) {
            contentElements.toString()
                .substringAfter("[")
                .substringBeforeLast("]")
                .replace(",", " |")
                .lowercase()
        } else {
            // Null means the caller leaves the elements key out.
            null
        }
    }

    // ##################################
    // FIREBASE
    // ##################################

    private fun Bundle.putPurchasePrice() {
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
        for (channelId in channelIds) {
            newChannelNames.addAll(topics.filter { it.id == channelId }.map { it.name })
        }
        for (channelId in currentPushChannels) {
            previousChannelNames.addAll(topics.filter { it.id == channelId }.map { it.name })
        }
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
     * Maps a ressort id to a Page by substring tests in order, so the first match wins.
     * "sport/steiermark" gives STEIERMARK before SPORT; "lebensart/gesundheit" gives GESUNDHEIT
     * before LEBEN; "service/podcast" gives PODCAST before SERVICE.
     */
    fun getPageByRessortId(ressortId: String): Page =
        when {
            // The region ressorts come first, so any id containing a region name maps to that
            // region.
            ressortId.contains("steiermark") -> Page.STEIERMARK
            ressortId.contains("kaernten") -> Page.KAERNTEN
            ressortId.contains("oesterreich") -> Page.OESTERREICH
            ressortId.contains("sport") -> Page.SPORT
            ressortId.contains("politik") -> Page.POLITIK
            ressortId.contains("wirtschaft") -> Page.WIRTSCHAFT
            ressortId.contains("kultur") -> Page.KULTUR
            ressortId.contains("leute") -> Page.LEUTE
            // Must stay above "leben", which would otherwise also match this id.
            ressortId.contains("lebensart/gesundheit") -> Page.GESUNDHEIT
            ressortId.contains("leben") -> Page.LEBEN
            ressortId.contains("kleine.tv") -> Page.KLEINE_TV
            ressortId.contains("wetter") -> Page.WETTER
            ressortId.contains("epaper") -> Page.EPAPER
            // Must stay above the general service test.
            ressortId.contains("service/podcast") -> Page.PODCAST
            ressortId.contains("service") || ressortId.contains("vorteilsclub") -> Page.SERVICE
            // Must stay above "international".
            ressortId.contains("international/klima") -> Page.KLIMA
            ressortId.contains("international") -> Page.INTERNATIONAL
            ressortId.contains("karriere") -> Page.KARRIERE
            ressortId.contains("auto") -> Page.MOBILITAET
            ressortId.contains("meinung") -> Page.MEINUNG
            ressortId.contains("video") -> Page.VIDEO
            ressortId.contains("next") -> Page.KLZ_NEXT
            else -> Page.DEFAULT
        }



    /**
     * Offer, term and term name of the last cancelled checkout, set only through
     * setTrackingParameter. They start as empty strings.
     */
    var cancelledOfferId: String? = ""
        private set
    var cancelledTermId: String? = ""
        private set
    var cancelledTermName: String? = ""
        private set

    /**
     * Article the user is currently in. Comment and customer-process events are dropped while it
     * is null, and it feeds the purchase conversion ids.
     */
    var trackingContentItemDto: ContentItemDto? = null

    /**
     * Set only when tracking is on and Piano is allowed; region name and ressort name.
     */
    var userRegion: String? = null
    var userState: String? = null



    /**
     * Read-only view of the push channel ids stored by trackPushChannels.
     */
    val elroNexSubscriptionIds: List<String>
        get() = currentPushChannels


    /**
     * Count of recommendation items that publisher clicks add to positions at or after
     * firstRecommendationPosition.
     */
    var numberOfRecommendations = 0
    /**
     * -1 means no recommendation block has been placed; set from outside this class.
     */
    var firstRecommendationPosition = -1
    /**
     * -1 or 0 means no recommendation title; positive values shift later section indexes by one in
     * publisher clicks.
     */
    var recommendationSectionTitlePosition = -1

    /**
     * True once setChartBeatSubscriberStatus has run; sendChartBeat sets the status only while
     * this is false.
     */
    var chartBeatSubscriberStatusSet = false


    /**
     * Deeplink the current article was opened with; its campaign and medium go into the article
     * display.
     */
    var articlePageDeeplink: String? = null

    /**
     * User parameters built fresh on every read, so they always reflect the current user,
     * subscription, login and region.
     */
    val userParameter: Bundle
        get() {
            // Null for anonymous users, who get only the login flag and region.
            val user = userRepo.user
            var userId: String? = null
            val contentPaid: String?
            val lastVisited: String?
            var smsConfirmed: String? = null
            if (user != null) {
                // USER_ID is the SHA256 hash of a fixed prefix followed by the lowercased email.
                userId = SHA256.hash("HASH_SALT_PLACEHOLDER${user.email?.lowercase()}")
                // A smartphone subscription makes the user "Paid Content User"; any other
                // logged-in user is "Logged In User".
                contentPaid =
                    if (pianoAbohubApi.hasUserSmartphoneAbo) "Paid Content User" else "Logged In User"
                // Sent as the text "true" or "false".
                smsConfirmed = user.smsConfirmed.toString()
                lastVisited = user.lastVisitedWithTime

            } else {
                contentPaid = null
                lastVisited = null
            }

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
                // The login flag is sent for every user, logged in or not.
                putString(
                    PianoEventParameter.LOGGED_IN.parameter,
                    pianoAbohubApi.isUserLoggedIn().toString()
                )
                // Region name and ressort name are added only when a region is selected.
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
     * Sets the starting ranking from 0-based pairs, e.g. [(0,"Sport"),(1,"Kultur")] gives
     * "1::Sport_2::Kultur".
     */
    fun logPianoInitialRankInterests(interests: List<Pair<Int, String>>) {
        // Positions are shifted to 1-based in the text.
        val ranks = interests.map { "${it.first + 1}::${it.second}" }
        interestsRankedString = ranks.joinToString("_")
        // Copying it to the previous value means nothing is sent until the ranking actually
        // changes.
        prevInterestsRankedString = interestsRankedString
    }

    /**
     * Copies the list twice, so later edits to the current list do not touch the baseline or the
     * caller's list.
     */
    fun logPianoInitialSelectedInterest(interestsList: List<String>) {
        this.interestsList = interestsList.toMutableList()
        this.prevInterestsList = interestsList.toMutableList()
    }

    /**
     * Updates the ranking only; trackPianoRankInterests decides whether to send it.
     */
    fun logPianoRankInterests(interests: List<Pair<Int, String>>) {
        val arrayList = interests.map { "${it.first + 1}::${it.second}" }
        interestsRankedString = arrayList.joinToString("_")
    }

    /**
     * Adding skips duplicates, and removing an interest that is not present changes nothing.
     */
    fun logPianoSelectedInterest(interest: String, added: Boolean) {
        // Nothing is sent here; trackPianoSelectedInterests reports the additions later.
        if (added) {
            if (!interestsList.contains(interest))
                interestsList.add(interest)
        } else {
            interestsList.remove(interest)
        }
    }

    /**
     * Prefix for onboarding steps: true gives "Onboarding: ", false gives "Onboarding2: ".
     */
    fun onboarding(initial: Boolean): String =
        if (initial) "Onboarding: " else "Onboarding2: "

    /**
     * Only portrait is named; undefined and square orientations are reported as "landscape".
     */
    fun pianoPageOrientation(orientation: Int): String =
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "portrait" else "landscape"

    /**
     * "internal" when the email ends with one of the two listed domains, ignoring case; "default"
     * otherwise, including an empty email.
     */
    fun pianoTrafficSource(email: String): String {
        return if (email.endsWith("@newspaper.example", true) || email.endsWith("@mediagroup.example", true)) "internal" else "default"
    }

    /**
     * Clears the stored recommendation list so getArticleRecommendationSectionItems returns empty.
     */
    fun resetArticleRecommendationSectionItems() {
        articleRecommendationSectionItemList = emptyList()
    }

    /**
     * Without an area, the next e-paper page view sends no open-issue event, because
     * trackPianoEpaperOpenIssue needs one.
     */
    fun resetEpaperNavigationArea() {
        ePaperNavigationArea = null
    }

    /**
     * Also called after the open-issue event is sent, so only the first page view after opening an
     * issue triggers it.
     */
    fun resetEpaperTrackingOpenIssueSource() {
        ePaperOpenIssueSource = null
    }

    /**
     * Lets recommendation impressions at earlier positions be sent again.
     */
    fun resetTrackedRecommendationImpressionsPositions() {
        trackedRecommendationPositions = ArrayList()
    }

    /**
     * The list is stored as given, not copied.
     */
    fun setArticleRecommendationSectionItems(sectionItemList: List<SectionItem>) {
        articleRecommendationSectionItemList = sectionItemList
    }

    /**
     * Tells Chartbeat whether the user is paid, logged in or anonymous, and marks the status as
     * set so sendChartBeat does not set it again.
     */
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
        // Set even when Chartbeat consent is missing, since this method does not check consent.
        chartBeatSubscriberStatusSet = true
    }

    /**
     * Area the user opened the e-paper from; it stays until resetEpaperNavigationArea is called.
     */
    fun setEpaperNavigationArea(navigationArea: GeneralNavigationArea) {
        ePaperNavigationArea = navigationArea
    }

    /**
     * Kind of issue being opened; consumed by the next e-paper page view.
     */
    fun setEpaperTrackingOpenIssueSource(source: PianoEpaperOpenIssueSource) {
        ePaperOpenIssueSource = source
    }

    /**
     * Stores region and state for Piano and sets them as Firebase user properties. Each part has
     * its own vendor gate.
     */
    fun setRegionUserProperty(region: Region) {

        // The fields are only updated with Piano allowed; otherwise they keep their old values.
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.PIANO)) {
            userRegion = region.name
            userState = region.ressortName
        }

        // Firebase properties need Firebase consent and a tracker created at construction.
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.FIREBASE)) {
            firebaseTracker?.setUserProperty(UserProperty.REGION.property, region.name)
            firebaseTracker?.setUserProperty(UserProperty.STATE.property, region.ressortName)
            Timber.i("user property region + state")
        }
    }

    /**
     * Remembers the offer and term for a later checkout cancel event; null values are stored as
     * they are.
     */
    fun setTrackingParameter(offerId: String?, termId: String?, termName: String?) {
        cancelledOfferId = offerId
        cancelledTermId = termId
        cancelledTermName = termName
    }

    /**
     * Sets a Firebase user property when tracking and Firebase consent allow it.
     */
    fun setUserProperty(property: UserProperty, value: String?) {
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.FIREBASE)) {
            when (property) {
                // The email hash is a SHA256 of a fixed prefix plus the value lowercased with the
                // default locale. A null value becomes the text "null" before hashing.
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

    /**
     * Firebase article event tagged with the current bottom tab; clicks are also reported to
     * ElroNex.
     */
    fun trackArticle(event: ArticleEvent, contentItem: ContentItemDto, position: Int?) {
        // The page type is the element mapped from the selected bottom item, and is left out when
        // none maps.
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

    /**
     * Piano article display with the same rotation rule as ChartBeat. The same article after an
     * orientation change only stores the orientation; any other call sends a screen view.
     */
    fun trackArticlePageDisplay(contentItem: ContentItemDto, contentElements: List<String>) {
        // Read at call time, so a display after rotation is compared with the orientation last
        // stored.
        val currentOrientation = context.resources.configuration.orientation
        // Same article shown again after a rotation: only remember the new orientation
        if (currentState != null && currentState?.contentItem?.id == contentItem.id && currentState?.orientation != currentOrientation) {
            Timber.tag("Tracking").i("${contentItem.id} didnt track")
            currentState = currentState?.copy(orientation = currentOrientation)
            return
        }
        // Keeps the stored page and replaces the article and orientation.
        currentState = ConfigState(currentState?.page, currentOrientation, contentItem)

        // The rotation state is updated before consent is checked, so a blocked event still counts
        // for the rotation rule.
        trackPianoIfAllowed(PianoStandardEvent.SCREEN_VIEW.event) {
            trackArticlePageDisplayToBundle(contentItem, contentElements, it)
        }
    }

    /**
     * Sends a publisher display for each recommendation below an article. Every item must be a
     * RecommendationSectionItem, since the cast throws otherwise. Positions are 1-based, the
     * origin is the section title, and the section index is 0.
     */
    fun trackArticleRecommendations(sectionItemList: List<SectionItem>) {
        sectionItemList.forEachIndexed { index, sectionItem: SectionItem ->
            (sectionItem as RecommendationSectionItem).recommendationItem.apply {
                // The item's origin becomes the ARTICLE variant in
                // trackPianoPublisherDisplayLambda.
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

    /**
     * Bottom tab selection is sent to Firebase and Piano. Items that map to no navigation element
     * send nothing; the region argument is not used.
     */
    fun trackBottomNavigationSelection(item: BottomNavTracker.Item, region: String?) {
        // Both events are sent only for known elements.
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
            // Piano navigation with area BOTTOM and the element name as chapter 2.
            trackPianoNavigationSelection(GeneralNavigationArea.BOTTOM, element.element)
        }
    }

    /**
     * Firebase region change with the new region name.
     */
    fun trackChangeRegion(region: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.CHANGE_REGION.event) { bundle ->
            trackChangeRegionToBundle(region, bundle)
        }
    }

    /**
     * Firebase weather region change.
     */
    fun trackChangeWeatherRegion(weatherRegion: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.CHANGE_WEATHER_REGION.event) { bundle ->
            trackChangeWeatherRegionToBundle(weatherRegion, bundle)
        }
    }

    /**
     * Reports user engagement to Chartbeat when tracking and Chartbeat consent allow it.
     */
    fun trackChartBeatEngagement() {
        if (getTrackingEnabled() && GDPRManager.isVendorAllowed(Vendor.CHARTBEAT)) {
            com.chartbeat.androidsdk.Tracker.userInteracted()
        }
    }

    /**
     * Firebase "Touch" event with the click path in "::" notation and item category "_Navigation".
     */
    fun trackClick(click: String) {
        if (getTrackingEnabled()) {
            // Each "/" becomes "::" and the resulting "::::" is collapsed, e.g. "a//b" gives
            // "a::b" and "/sport/" gives "::sport::".
            val replace = click.replace("/", "::").replace("::::", "::")
            trackFirebaseIfAllowed("Touch") { bundle ->
                bundle.apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, replace)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "_Navigation")
                }
            }
        }
    }

    /**
     * Sent only while trackingContentItemDto is set; otherwise the comment action is dropped.
     */
    fun trackCommentAction(commentAction: CommentAction) {
        trackingContentItemDto?.let { contentItem ->
            trackFirebaseIfAllowed(CommentEvent.COMMENT_ACTIONS.event) { bundle ->
                trackCommentActionToBundle(contentItem, commentAction, bundle)
            }
        }
    }

    /**
     * Sent only while trackingContentItemDto is set.
     */
    fun trackCustomerProcess(event: CustomerProcessEvent) {
        trackingContentItemDto?.let { contentItem ->
            trackFirebaseIfAllowed(event.event) { bundle ->
                trackCustomerProcessToBundle(contentItem, bundle)
            }
        }
    }

    /**
     * Firebase interest removal with the interest name.
     */
    fun trackDeleteInterest(interest: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.DELETE_INTEREST.event) { bundle ->
            trackDeleteInterestToBundle(interest, bundle)
        }
    }

    /**
     * Routes e-paper article events by action to the Piano handlers; actions not listed are
     * ignored.
     */
    fun trackEpaperArticleEvent(event: CCIArticleEvent) {
        when (event.action()) {
            // Bookmarking an article is reported as the ADD_READING interaction, not as a bookmark
            // event.
            CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.ADD_READING)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick -> {
                // A page article click counts as coming from the page, a list cell click as coming
                // from the list.
                trackPianoEpaperArticleDisplayAndOrClick(event, false)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitArticleListCellClick -> {
                trackPianoEpaperArticleDisplayAndOrClick(event, true)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitArticleShareButtonClick -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.SHARE)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitArticlePrintButtonClick -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.PRINT)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitArticleTextSizeChange -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.TEXT_SIZE_CHANGE)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitArticleReadOutLoudButtonClick -> {
                trackPianoEpaperArticleInteraction(event, PianoInteractionAction.READ_OUT_LOUD)
            }
            // Each swipe sends a swipe event followed by an article view.
            CCIEventActionEnum.CCIEventActionEmbedKitArticleeSwipe -> {
                trackPianoEpaperArticleSwipe(event)
            }
            // Close sends the close event and the Firebase or OEWA view, but no second article
            // view.
            CCIEventActionEnum.CCIEventActionEmbedKitArticleClose -> {
                trackPianoEpaperCloseArticle(event)
            }
            // Double tap and pinch in are both reported as ZOOM_IN.
            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn -> {
                trackPianoEpaperZoomEvent(event, true)
            }
            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut, CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut -> {
                trackPianoEpaperZoomEvent(event, false)
            }
            else -> {
            } //ignoring
        }
    }



    /**
     * Where the e-paper was opened from; trackEpaperPageEvent passes it to the open-issue event.
     */
    private var ePaperNavigationArea: GeneralNavigationArea? = null
    /**
     * Set before opening an issue and cleared once the open-issue event has been sent.
     */
    private var ePaperOpenIssueSource: PianoEpaperOpenIssueSource? = null

    /**
     * Firebase outbound link click with the link and article fields.
     */
    fun trackOutboundLinkClick(link: String, contentItem: ContentItemDto) {
        trackFirebaseIfAllowed(MiscEvent.OUTBOUND_LINK_CLICK.event) {
            putOutboundLinkParams(link, contentItem, this)
        }
    }

    /**
     * Reports a push open to ElroNex and sends Firebase campaign details.
     */
    fun trackNotificationClick(push: Push) {
        // The ElroNex click depends on trackingEnabled, while the Firebase campaign event below
        // has its own gate. Either one can be sent without the other.
        if (getTrackingEnabled()) {
            ElroNex.getInstance(context).trackNotificationClicked(push.notificationId)
        }

        // source and medium are fixed; the campaign name comes from the push's utmCampaign and the
        // id from its notification id.
        trackFirebaseIfAllowed("campaign_details") {
            putString("source", "notification")
            putString("medium", "push_notification")
            putString("campaign_name", push.utmCampaign)
            putString("campaign_id", push.notificationId)
        }
    }

    /**
     * Piano article interaction with the action label and article parameters.
     */
    fun trackPianoArticleInteraction(
        action: PianoInteractionAction,
        item: ContentItemDto
    ) {
        // "Finish reading" interactions are only tracked if the user has a smartphone subscription
        if (action != PianoInteractionAction.FINISH_READING || pianoAbohubApi.hasUserSmartphoneAbo) {
            trackPianoIfAllowed(PianoCustomEvent.ARTICLE_INTERACTION.event) {
                putArticleInteractionParams(action, this@Tracker, item, this)
            }
        }
    }

    /**
     * Piano gallery interaction, followed by an OEWA view for the article.
     */
    fun trackPianoArticleInteractionGallery(
        method: PianoInteractionMethod,
        amount: Int,
        step: Int,
        contentItem: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.ARTICLE_INTERACTION.event) {
            putArticleInteractionGalleryParams(method, amount, step, this@Tracker, contentItem, this)
        }
        // The OEWA path is the article's own oewaPath, or the content path of its channel's page.
        val pageByChannels = getPageByChannels(contentItem.channelName)
        trackOewa(contentItem.oewaPath ?: pageByChannels.contentPath)
    }

    /**
     * Piano error event with the message.
     */
    fun trackPianoError(errorMessage: String) {
        trackPianoIfAllowed(PianoCustomEvent.ERROR_TRACKING.event) {
            putErrorParameters(errorMessage)
        }
    }

    /**
     * Piano comment event for the given article.
     */
    fun trackPianoComment(item: ContentItemDto) {
        trackPianoIfAllowed(PianoCustomEvent.COMMENT_ARTICLE.event) {
            putCommentParams(this@Tracker, item, this)
        }
    }

    // region Login & Abos
    fun trackLogin(contentItem: ContentItemDto?) {
        // Firebase gets only method and outcome; the Piano event also carries user and article
        // data.
        trackFirebaseIfAllowed(AccountInteractionEvent.LOGIN.event) { trackLoginToBundle(it) }
        // userParameter is read at send time, so the caller must have stored the logged-in user
        // first for the event to include it.
        trackPianoIfAllowed(PianoCustomEvent.LOGIN.event) {
            trackLoginPianoToBundle(contentItem, it)
        }
        // Refreshes the Chartbeat paid, logged-in or anonymous status after the login.
        setChartBeatSubscriberStatus()
    }

    /**
     * Piano-only login failure with outcome "error".
     */
    fun trackLoginError(contentItem: ContentItemDto?) {
        // Uses the Firebase login event name as the Piano event name.
        trackPianoIfAllowed(AccountInteractionEvent.LOGIN.event) {
            trackLoginErrorPianoToBundle(contentItem, it)
        }
    }

    /**
     * Piano checkout cancel with the ids saved by setTrackingParameter and the optional article.
     */
    fun trackPianoCancelCheckout(contentItem: ContentItemDto?) {
        trackPianoIfAllowed(PianoCustomEvent.CANCEL_CHECKOUT.event) {
            putCancelCheckoutParams(this@Tracker, contentItem, this)
        }
    }

    /**
     * Piano outbound link with click text, link and article.
     */
    fun trackPianoOutboundLinkClick(
        clickText: String,
        link: String,
        item: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.OUTBOUND_LINK_CLICK.event) {
            putOutboundLinkClickParameters(clickText, link, item)
        }
    }
    // endregion

    // region Notifications & Topics
    fun trackPianoOnboardingStart(initial: Boolean) {
        // The flag chooses between the two onboarding step prefixes.
        trackPianoIfAllowed(PianoCustomEvent.ONBOARDING_START.event) {
            putOnboardingStartParameters(initial)
        }
    }

    fun trackPianoOnboardingCompleted(initial: Boolean) {
        // The flag also picks the final step number: 4 or 5.
        trackPianoIfAllowed(PianoCustomEvent.ONBOARDING_COMPLETED.event) {
            putOnboardingCompletedParameters(initial)
        }
    }

    fun trackPianoOnboardingChooseSubRegion(region: String, isOnboarding: Boolean) {
        // isOnboarding decides between the onboarding step and the settings area.
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_SUBREGION.event) {
            putOnboardingChooseSubRegionParameters(region, isOnboarding)
        }
    }

    /**
     * Region choice during onboarding or from settings.
     */
    fun trackPianoOnboardingChooseRegion(
        region: String,
        initial: Boolean,
        isOnboarding: Boolean
    ) {
        // isOnboarding is passed as onboardingViaSettings and initial as
        // onboardingViaSettingsPreviousStep.
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_REGION.event) {
            putOnboardingChooseRegionParameters(region, isOnboarding, initial)
        }
    }

    /**
     * Only stores the ranking; trackPianoRankInterests sends it when it differs from the last one
     * sent.
     */
    fun trackPianoOnboardingRankInterests(interests: List<Pair<Int, String>>) {
        interestsRankedString =
            interests.map { "${it.first + 1}::${it.second}" }.joinToString(separator = "_")
    }

    /**
     * Suspends while the region is looked up by the section title; the result decides between the
     * REGION and INTEREST keys.
     */
    suspend fun trackPianoInterestDisplay(sectionItem: RessortSectionTitle) {
        // Null when no region has this title.
        val region = regionProvider.getRegionByName(sectionItem.title)
        trackPianoIfAllowed(PianoCustomEvent.INTEREST_DISPLAY.event) {
            putInterestDisplayParameters(region, sectionItem)
        }
    }

    /**
     * Interest display for items without a section title.
     */
    fun trackPianoInterestDisplayNonTitleItem(interest: String) {
        trackPianoIfAllowed(PianoCustomEvent.INTEREST_DISPLAY.event) {
            putInterestDisplayNonTitleItemParameters(interest)
        }
    }

    /**
     * E-paper region choice with area and optional page path.
     */
    fun trackPianoEpaperChooseRegion(
        region: String,
        area: String,
        page: String?
    ) {
        // Region, area and optional page path go into putChooseRegionParams together with the user
        // data.
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_REGION.event) {
            putChooseRegionParams(region, area, page, this@Tracker, this)
        }
    }

    /**
     * Sub-region choice with its navigation area.
     */
    fun trackPianoChooseSubRegion(region: String, area: String) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_SUBREGION.event) {
            putChooseSubRegionParams(region, area, this@Tracker, this)
        }
    }

    /**
     * E-paper issue date choice for a zone.
     */
    fun trackPianoChooseIssueDate(zone: String, date: Date) {
        trackPianoIfAllowed(PianoCustomEvent.CHOOSE_ISSUE_DATE.event) {
            putChooseIssueDateParams(zone, date, this@Tracker, this)
        }
    }

    /**
     * Sends the ranking when it changed since the last send, ignoring case. Example: the previous
     * value "1::A_2::B" and a current value "1::B_2::A" send once; calling again sends nothing.
     */
    fun trackPianoRankInterests(isOnboarding: Boolean) {
        // The previous value is updated even if the event is later blocked by consent.
        if (!interestsRankedString.equals(prevInterestsRankedString, ignoreCase = true)) {
            prevInterestsRankedString = interestsRankedString
            // An empty ranking updates the previous value but is not sent.
            if (interestsRankedString.isNotEmpty()) {
                trackPianoIfAllowed(PianoCustomEvent.RANK_INTERESTS.event) {
                    putPianoRankInterestsParameters(isOnboarding)
                }
            }
        }
    }

    /**
     * Piano push toggle during onboarding; the topic id is turned into its name first.
     */
    fun trackPianoOnboardingPush(activate: Boolean, topicId: String) {
        var pushTopicNameForBundle: String? = null
        // The name is only used after availableTopics returns, so the event goes out only if the
        // callback has already delivered the topic by then; an unknown id sends nothing.
        elroNexManager.availableTopics { availableTopics ->
            val topicName = availableTopics.find { topic -> topic.id == topicId }?.name
            pushTopicNameForBundle = topicName
            topicName
        }

        // No event is sent without a topic name.
        pushTopicNameForBundle?.let { topic ->
            trackPianoIfAllowed(PianoCustomEvent.PUSH_NOTIFICATIONS.event) {
                putOnboardingPushParameters(activate, topic)
            }
        }
    }

    /**
     * Piano push activation or deactivation with action and notification name.
     */
    fun trackPianoPush(action: String, notification: String) {
        trackPianoIfAllowed(PianoCustomEvent.PUSH_NOTIFICATIONS.event) {
            putPianoPushParameters(action, notification)
        }
    }
    // endregion

    // region Purchases
    fun trackPianoPaywallTermImpression(
        params: AndroidParams,
        contentItem: ContentItemDto
    ) {
        // Paywall term impression with paywall and user parameters.
        trackPianoIfAllowed(PianoCustomEvent.PAYWALL_TERM_IMPRESSION.event) {
            trackPianoPaywallTermImpressionLambda(this@Tracker, params, contentItem, it)
        }
        // Logged whether or not the event passed consent.
        Timber.i("Tracked Piano paywall term impression")
    }

    /**
     * Paywall click with the same parameters as the term impression.
     */
    fun trackPianoPaywallClick(
        params: AndroidParams,
        contentItem: ContentItemDto
    ) {
        trackPianoIfAllowed(PianoCustomEvent.PAYWALL_CLICK.event) {
            trackPianoPaywallClickLambda(this@Tracker, params, contentItem, it)
        }
        Timber.i("Tracked Piano paywall click")
    }

    /**
     * Piano checkout success. The keys reuse Firebase parameter names for offer, term id and term
     * name, and user parameters are not added.
     */
    fun trackPianoPurchaseSuccess(
        offerId: String?,
        termId: String?,
        termName: String?
    ) {
        // Null values are stored as null, unlike the optional puts in other builders.
        trackPianoIfAllowed(PianoCustomEvent.CHECKOUT_SUCCESS.event) {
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
        position: Int?,
        topic: String?,
        topicOrder: Int?,
        ressortId: String? = null
    ) {
        // Argument mapping: topic becomes the section title, topicOrder the section index, and
        // ressortId the URL used for ressort clicks.
        trackPianoIfAllowed(PianoStandardEvent.PUBLISHER_CLICK.event) {
            trackPianoPublisherClickLambda(contentItem, generalNavigationArea, generalNavigationElement, this@Tracker, topic, position, topicOrder, ressortId, it)
        }
    }

    /**
     * Piano publisher display for a teaser.
     */
    fun trackPianoPublisherDisplay(
        contentItem: ContentItemDto,
        generalNavigationArea: GeneralNavigationArea,
        generalNavigationElement: GeneralNavigationElement?,
        index: Int?,
        ressortTitle: String?,
        ressortTitlePosition: Int?,
        parentRessort: String? = null
    ) {
        // Argument mapping: index becomes the position, ressortTitlePosition the section index,
        // ressortTitle the section title, and parentRessort the ressort URL.
        trackPianoIfAllowed(PianoStandardEvent.PUBLISHER_DISPLAY.event) {
            trackPianoPublisherDisplayLambda(contentItem, generalNavigationArea, ressortTitlePosition, generalNavigationElement, ressortTitle, index, this@Tracker, parentRessort, it)
        }
    }
    // endregion

    // region E-Paper
    fun trackEpaperCCIEvent(event: CCIEventModel) {
        // Only the four overview actions are tracked here; each one also marks the last navigation
        // for the section-event suppression.
        when (event.action()) {
            // E-Paper navigation
            CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ALL_PAGES)
            CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ARTICLE_LIST)
            CCIEventActionEnum.CCIEventActionEmbedKitShowOverview -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_PAGES_OVERVIEW)
            CCIEventActionEnum.CCIEventActionEmbedKitShowBookmarkList -> trackPianoEpaperNavigation(event, PianoCustomEvent.SHOW_ALL_READING)
            else -> {
            }
        }
    }

    /**
     * Routes e-paper page events by action; unlisted actions are ignored.
     */
    fun trackEpaperPageEvent(event: CCIPageEvent) {
        when (event.action()) {
            // A page view may first trigger the open-issue event, and always triggers the page
            // display.
            CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView -> {
                // E-Paper page display event
                ePaperOpenIssueSource?.let {
                    // E-Paper open issue event --> this event has to be sent before page display event
                    trackPianoEpaperOpenIssue(
                        event,
                        ePaperNavigationArea,
                        it
                    )
                    // The source is cleared after the first page view, so later pages in the same
                    // issue do not repeat the open event; the area is kept.
                    resetEpaperTrackingOpenIssueSource()
                }
                // Sent after the open-issue event, so the open event comes first in the stream.
                trackPianoEpaperPageDisplay(event)
            }
            // Swipes also mark the last navigation, so the section change they cause is not
            // counted.
            CCIEventActionEnum.CCIEventActionEmbedKitPageSwipe -> trackPianoEpaperPageSwipe(event)
            CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOnButtonClick -> trackPianoEpaperFullScreen(event, true)
            CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOffButtonClick -> trackPianoEpaperFullScreen(event, false)
            CCIEventActionEnum.CCIEventActionEmbedKitPagesCropButtonClick -> trackPianoEpaperCrop(event)
            CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick -> trackPianoEpaperBookmark(event, false)
            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn -> trackPianoEpaperZoomEvent(event, true)
            CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut, CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut -> trackPianoEpaperZoomEvent(event, false)
            CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewPageClick -> trackPianoEpaperOverviewClick(event)
            // The scrubber button counts as navigation, while a page picked in the scrubber view
            // is a page click plus display.
            CCIEventActionEnum.CCIEventActionEmbedKitPagesScrubberButtonClick -> trackPianoEpaperNavigation(
                event,
                PianoCustomEvent.SHOW_ALL_SCRUBBER
            )
            // Unlike the scrubber button, this does not mark the last navigation.
            CCIEventActionEnum.CCIEventActionEventKitScrubberViewPageClicked -> trackPianoEpaperScrubberPageClick(event)
            else -> {
            }
        }
    }

    /**
     * Only the search click action of the archive search is tracked.
     */
    fun trackEpaperSearchEvent(event: CCIArchiveSearchEvent) {
        when (event.action()) {
            // The bundle carries the search term, date range and e-paper page path.
            CCIEventActionEnum.CCIEventActionSearchKitSearchClicked -> {
                trackPianoIfAllowed(PianoStandardEvent.SEARCH_CLICK.event) {
                    trackEpaperSearchEventToBundle(event, it)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Section navigation counts as a user choice only when it does not directly follow a tracked
     * overview or swipe and does not come from the article list.
     */
    fun trackEpaperSectionEvent(event: CCISectionEvent) {
        when (event.action()) {
            CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation -> {
                // Example: show all pages, then a section event: it is swallowed and the marker
                // cleared, and the next section event is sent as a section choice.
                if (noNavigationTrackNeeded(event)) {
                    // Clearing the marker means only one section event is swallowed per
                    // navigation.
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

    /**
     * Piano open-issue event named after the source: main, regional, special or supplement issue.
     */
    fun trackPianoEpaperOpenIssue(
        event: CCIEventModel,
        navigationArea: GeneralNavigationArea?,
        source: PianoEpaperOpenIssueSource
    ) {
        // Without a navigation area nothing is sent, even when a source is set.
        navigationArea?.let { area ->
            val eventName = when (source) {
                PianoEpaperOpenIssueSource.MAIN -> PianoCustomEvent.OPEN_ISSUE.event
                PianoEpaperOpenIssueSource.REGIONAL -> PianoCustomEvent.OPEN_REGIONAL.event
                PianoEpaperOpenIssueSource.SPECIAL -> PianoCustomEvent.OPEN_SPECIAL.event
                PianoEpaperOpenIssueSource.SUPPLEMENT -> PianoCustomEvent.OPEN_SUPPLEMENT.event
            }
            trackPianoIfAllowed(eventName) {
                putEpaperOpenIssueParameters(event, area)
            }
        }
    }

    // endregion

    // region Navigation
    fun trackPianoNavigationSelection(
        generalNavigationArea: GeneralNavigationArea,
        navigationElement: String,
        region: String? = null,
        page: String? = null
    ) {
        // The region argument becomes chapter 3, and page becomes the page path that also sets
        // level2 "ePaper".
        trackPianoIfAllowed(PianoStandardEvent.CLICK_NAVIGATION.event) {
            putNavigationSelectionParameters(generalNavigationArea, navigationElement, region, page)
        }
    }

    /**
     * Firebase navigation in the MORE area with the preference name as element.
     */
    fun trackGeneralNavigationMore(preferenceName: String) {
        trackFirebaseIfAllowed(GeneralNavigationAction.NAVIGATION.action) {
            trackGeneralNavigationMoreToBundle(preferenceName, it)
        }
    }

    // endregion



    fun trackPianoSearchClick(searchTerm: String) {
        // The search term is sent under the plain key "search_term" only.
        trackPianoIfAllowed(PianoStandardEvent.SEARCH_CLICK.event) {
            putString("search_term", searchTerm)
        }
    }

    /**
     * Sends one Piano event per newly added interest since the last send; removals are not
     * reported.
     */
    fun trackPianoSelectedInterests(isOnboarding: Boolean) {
        // The compare ignores order and needs equal sizes, so a pure reorder sends nothing.
        if (!interestsList.equalsIgnoreOrder(prevInterestsList)) {
            // Example: previous [A,B] and current [B,C] send C only; then previous becomes [B,C].
            interestsList.minus(prevInterestsList).forEach { interest ->
                trackPianoIfAllowed(PianoCustomEvent.SELECT_INTEREST.event) {
                    putString("interest", interest)
                    if (isOnboarding) {
                        putBoolean("onboarding", true)
                    }
                }
            }
            // A copy, so later changes to interestsList do not alter the baseline.
            prevInterestsList = interestsList.toMutableList()
        }
    }

    /**
     * Piano weather location with a Boolean status, true when added.
     */
    fun trackPianoSelectedWeather(region: String, added: Boolean) {
        trackPianoIfAllowed(PianoCustomEvent.WEATHER.event) {
            putString("weather_location", region)
            putBoolean("weather_status", added)
        }
    }

    /**
     * Piano settings change with action name and category.
     */
    fun trackPianoSettings(selection: String, area: String) {
        trackPianoIfAllowed(PianoCustomEvent.SETTINGS.event) {
            putString("action_name", selection)
            putString("action_category", area)
        }
    }

    /**
     * Piano share with channel "intent_call" and the article's page parameters.
     */
    fun trackPianoShare(item: ContentItemDto) {
        trackPianoIfAllowed(PianoCustomEvent.SHARE.event) {
            // Set before the share parameters; no later put uses this key.
            putString("channel", "intent_call")
            putPianoShareParameters(item)
        }
    }

    /**
     * Picks the login or registration wall impression event by template type.
     */
    fun trackPianoTemplateImpression(type: PianoComposerTemplateType, contentItem: ContentItemDto) {
        val event: String = when (type) {
            PianoComposerTemplateType.LOGIN -> {
                PianoCustomEvent.LOGWALL_IMPRESSION.event
            }
            PianoComposerTemplateType.REGISTRATION -> {
                PianoCustomEvent.REGWALL_IMPRESSION.event
            }
        }

        // Sent with the article's page and user parameters.
        trackPianoIfAllowed(event) {
            putPianoTemplateImpressionParameters(contentItem)
        }
        Timber.i("Tracked Piano regwall/loginwall impression")
    }

    /**
     * Ticker update with no parameters.
     */
    fun trackPianoUpdateTicker() {
        trackPianoIfAllowed(PianoCustomEvent.UPDATE_TICKER.event) {
        }
    }

    /**
     * ALREADY_ROLE sends nothing. The voucher code is passed as is, even when null.
     */
    fun trackPurchase(type: AboType, code: String? = null) {
        // Checked here before the Firebase gate, which checks it again together with consent.
        if (getTrackingEnabled()) {
            when (type) {
                // Paid and free-month purchases send empty bundles; only the voucher carries a
                // value.
                AboType.PAID_ABO -> {
                    trackFirebaseIfAllowed("PURCHASE") {
                    }
                }
                AboType.MONTHLY_ABO -> {
                    trackFirebaseIfAllowed("FREE_MONTH") {
                    }
                }
                // The voucher code goes under key "abo".
                AboType.VOUCHER_ABO -> {
                    trackFirebaseIfAllowed("VOUCHER") {
                        putString("abo", code)
                    }
                }
                AboType.ALREADY_ROLE -> {
                }
            }
        }
    }

    fun trackPushChannels(channels: List<String>) {
        // Firebase
        if (getTrackingEnabled() &&
            GDPRManager.isVendorConsentGiven(Vendor.ELRONEX) &&
            firebaseTracker != null
        ) {
            val availableTopics = mutableListOf<String>()
            val selectedTopics = mutableListOf<String>()

            elroNexManager.availableTopics { topics ->
                availableTopics.addAll(topics.map { it.id })

                channels.forEach {
                    selectedTopics.add(it)
                }
            }
        }

        // The stored channels always come from elroNexManager's subscriptions, not from the
        // channels argument, and are updated even when tracking is off.
        currentPushChannels = elroNexManager.topicSubscriptions
    }

    /**
     * Firebase interest selection with key "interest".
     */
    fun trackSelectInterest(interest: String) {
        trackFirebaseIfAllowed(AccountInteractionEvent.SELECT_INTEREST.event) {
            putString("interest", interest)
        }
    }

    /**
     * Firebase sign-up with no parameters.
     */
    fun trackSignUp() {
        trackFirebaseIfAllowed(AccountInteractionEvent.SIGN_UP.event) {
        }
    }

    /**
     * Firebase ticker refresh with an empty bundle.
     */
    fun trackTickerRefresh() {
        trackFirebaseIfAllowed(ArticleEvent.UPDATE_TICKER.event)
    }

    /**
     * Sends interest and publisher displays for the items currently visible. list holds (position,
     * item) pairs. Section titles update the current section, and other items are reported
     * according to the screen's navigation element. The current title, tracked titles and tracked
     * recommendation positions persist between calls.
     */
    suspend fun trackVisibleSectionItems(
        list: List<Pair<Int, SectionItem>>,
        ressortTitle: String?,
        navigationElement: GeneralNavigationElement? = null,
        sliderTitle: String? = null,
        sliderParentNavigationElement: GeneralNavigationElement? = null
    ) {
        // Title passed for this call only, used as the URL for ressort and slider items; empty
        // when none is passed.
        var localCurrentRessortTitle = ""
        // A passed title also replaces the title kept across calls.
        ressortTitle?.let {
            currentRessortTitle = ressortTitle
            localCurrentRessortTitle = ressortTitle
        }
        // Position of the last title seen in this call; 0 until a title appears.
        var currentRessortPosition = 0
        // Items are handled in list order, so a title only affects the items after it.
        list.forEach {
            val sectionItem = it.second
            // Titles are never reported as publisher displays; they only set context and may send
            // an interest display.
            if (sectionItem is RessortSectionTitle) {
                // section titles containing digits are skipped entirely
                if (!sectionItem.title.contains(Tracker.digits)) {
                    // The dedupe key is position plus title, so the same title at another position
                    // is reported again.
                    Pair(it.first, sectionItem.title).let { posTitlePair ->
                        if (!trackedTitles.contains(posTitlePair)) {
                            // "Top" is neither sent nor recorded, but still becomes the current
                            // section title.
                            if (posTitlePair.second != "Top") {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplay(sectionItem)
                            }
                        }
                    }
                    // Updated even when the pair was already tracked, so following items get the
                    // right section.
                    currentRessortTitle = sectionItem.title
                    currentRessortPosition = it.first
                }
                // Skips the navigation-specific handling below for titles.
                return@forEach
            }

            // Items are reported only for known navigation elements; any other element, including
            // null, is only logged.
            when (navigationElement) {
                // Search results report the current title as the search label, without section
                // index or title.
                GeneralNavigationElement.SEARCH -> {
                    if (sectionItem is RessortArticleSectionItem) {
                        // The label is updated before each result's display so the variant matches
                        // the title in place.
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
                // Start pages report articles with section title and position, recommendations
                // once per position, and sliders once per position and title.
                GeneralNavigationElement.START_NEWS, GeneralNavigationElement.START_REGION -> {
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
                        // The same position is never reported twice as a recommendation until the
                        // positions are reset.
                        if (!trackedRecommendationPositions.contains(it.first)) {
                            // Only recommendations without an origin are sent; items with an
                            // origin are neither sent nor marked.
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
                        // The prefix "position::title" identifies the slider for later slider
                        // impressions and clicks.
                        sliderPrefix =
                            "${it.first}::${sectionItem.title.title}"
                        this.sliderParentNavigationElement = navigationElement

                        // The slider title is sent as an interest, and its first item as a
                        // start-area display at position 1, once per position and title.
                        Pair(it.first, sectionItem.title.title).let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem(sectionItem.title.title)
                                // An empty slider sends only the interest display.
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
                // My-app pages report articles, horoscope and weather blocks, sliders and
                // recommendations.
                GeneralNavigationElement.MEINE_APP_FOLGE, GeneralNavigationElement.MEINE_APP_MERKLISTE -> {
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
                        // Horoscope and weather are keyed by fixed lowercase names and sent with
                        // capitalised labels.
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
                        // The slider interest and prefix are sent once per position and title,
                        // with the prefix based on the section position plus 1.
                        Pair(it.first, sectionItem.title.title).let { posTitlePair ->
                            if (!trackedTitles.contains(posTitlePair)) {
                                trackedTitles.add(posTitlePair)
                                trackPianoInterestDisplayNonTitleItem(sectionItem.title.title)
                                // Example: section position 2 and title "Tipps" give the prefix
                                // "3::Tipps".
                                sliderPrefix =
                                    "${currentRessortPosition + 1}::${sectionItem.title.title}"
                                this.sliderParentNavigationElement = navigationElement
                            }
                        }
                        // The first slider item is reported on every call, outside the
                        // tracked-title check.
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
                // Club pages report only articles, in the CLUB area.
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
                // Ressort pages pass the title given for this call as the URL.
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
                // Inside a slider, the items are reported under the parent element remembered from
                // the slider's section.
                GeneralNavigationElement.SLIDER -> {
                    // Position 1 is skipped here.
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
                        // Logged for position 1 and for non-article items alike.
                        Timber.tag("track").i(
                            "not a RessortArticleSectionItem"
                        )
                    }
                }
                // Ticker items are reported for both normal and opinion articles, without a
                // section title or index.
                GeneralNavigationElement.TICKER -> {
                    // Any other item type in the ticker gives null and is skipped.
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
                    // Each visible ticker article is sent at its list position, with no dedupe.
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
                    // Logged per item when no navigation element matched.
                    Timber.tag("track").i(
                        "no publisher.display triggered for sectionitem ${sectionItem.type} because no NavigationElement was passed"
                    )
                }
            }
        }
    }



    /**
     * Snapshot compared by trackArticlePageDisplay. A new display of the same article id with a
     * different orientation is treated as a rotation and not sent. The page field is carried over
     * and is not compared.
     */
    data class ConfigState(val page: Page?, val orientation: Int, val contentItem: ContentItemDto?)

    /**
     * Snapshot shared by the trackChartBeat overloads. Each one compares only its own key with the
     * stored orientation, so the fields of other overloads can hold stale values without effect.
     */
    data class ConfigStateChartBeat(
        val area: GeneralNavigationArea?,
        val element: GeneralNavigationElement?,
        val contentItem: ContentItemDto?,
        val ressortId: String?,
        val orientation: Int
    )

}

/**
 * Piano path for a page. Start pages map to "/home", my-app pages to "/meineapp", ticker and club
 * to their own paths, and any other page to its title without "::ues", lowercased with no leading
 * "/".
 */
fun pianoPagePathMapper(page: Page): String = when (page) {
    Page.START_REGION, Page.START_NEWS -> "/home"
    Page.MEINE_APP_FOLGE, Page.MEINE_APP_MERKLISTE -> "/meineapp"
    Page.TICKER -> "/ticker"
    Page.CLUB -> "/club"
    else -> page.title.removeSuffix("::ues").lowercase()
}

/**
 * Chapter 1 for start and my-app pages; every other page gets an empty string.
 */
fun pageChapter1Mapper(page: Page): String = when (page) {
    Page.START_REGION, Page.START_NEWS -> "home"
    Page.MEINE_APP_FOLGE, Page.MEINE_APP_MERKLISTE -> "channel"
    else -> ""
}

/**
 * Example: "sport/fussball" gives "Sport::Fussball".
 */
fun String.capitaliseAndReplaceDelimiter(): String = split("/").map { it.capitalised() }.joinToString("::")

/**
 * Lowercases the whole string and then titlecases the first character with the default locale,
 * e.g. "e-PAPER" gives "E-paper".
 */
fun String.capitalised(): String = lowercase().replaceFirstChar {
    it.titlecase(
        Locale.getDefault()
    )
}

/**
 * Same size and the same distinct elements. Duplicate counts are not compared, e.g. [A,A,B] equals
 * [A,B,B].
 */
internal fun <E> List<E>.equalsIgnoreOrder(other: List<E>) =
    size == other.size && toSet() == other.toSet()

/**
 * Maps a navigation element to its area: start pages to START, my-app pages to MYAPP, and ticker,
 * club and search to their own areas. Other elements and null give null.
 */
fun getNavigationAreaFromElement(navigationElement: GeneralNavigationElement?): GeneralNavigationArea? {
    return when (navigationElement) {
        GeneralNavigationElement.START_REGION,
        GeneralNavigationElement.START_NEWS -> GeneralNavigationArea.START
        GeneralNavigationElement.MEINE_APP_FOLGE,
        GeneralNavigationElement.MEINE_APP_MERKLISTE -> GeneralNavigationArea.MYAPP
        GeneralNavigationElement.TICKER -> GeneralNavigationArea.TICKER
        GeneralNavigationElement.CLUB -> GeneralNavigationArea.CLUB
        GeneralNavigationElement.SEARCH -> GeneralNavigationArea.SEARCH
        else -> null
    }
}

/**
 * Type label for article events. Advertorials, videos and galleries keep their typename, and all
 * other types become "default".
 */
val ContentItemDto.todayContentType: String
    get() = when (contentType) {
        ContentType.ADVERTORIAL, ContentType.VIDEO, ContentType.DIASHOW -> contentType.typename
        else -> "default"
    }

/**
 * Sets up the Chartbeat SDK with the account id, the site and the application context.
 */
fun setupChartbeat(applicationContext: Context) {
    // Debug logging of the Chartbeat SDK is turned off before setup.
    com.chartbeat.androidsdk.Tracker.DEBUG_MODE = false
    com.chartbeat.androidsdk.Tracker.setupTracker(
        "YOUR_CHARTBEAT_ACCOUNT_ID",
        "app.newsportal.example",
        applicationContext
    )
}
