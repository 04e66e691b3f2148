package com.selvivex.ui.tracking

import android.content.Context
import android.os.Bundle
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.google.firebase.analytics.FirebaseAnalytics
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.provider.RegionProvider
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.epaper.EpaperTrackingUtils
import com.selvivex.ui.main.BottomNavTracker
import com.selvivex.util.articleIdFromUrl
import com.selvivex.util.extensionfunctions.format
import com.selvivex.util.extensionfunctions.formatTimeStamp

import io.piano.analytics.PianoAnalytics

import java.util.Locale

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class Tracker(
  private val context: Context,
  private val prefRepo: PrefRepo,
  private val pianoAbohubApi: PianoAbohubApi,
  private val pianoTracker: PianoAnalytics,
  private val regionProvider: RegionProvider,
  private val userRepo: UserRepo,
  private val elroNexManager: ElroNexManager,
  private val bottomNavTracker: BottomNavTracker,
  private val prefDataRepo: PrefDataRepo
) {
  /**
   * Tracking consent is read once at construction, so changing it later does not create or drop
   * this instance.
   */
  private var firebaseTracker: FirebaseAnalytics? =
    if (getTrackingEnabled()) FirebaseAnalytics.getInstance(context) else null

  /**
   * Starting from the current orientation means the first rotation after launch is recognised and
   * not tracked.
   */
  private var currentState = ConfigState(null, context.resources.configuration.orientation, null)
  private var currentStateChartBeat = ConfigStateChartBeat(null, null, null, null, context.resources.configuration.orientation)
  private var currentPushChannels = emptyList<String>()

  private var currentRessortTitle: String = ""
  private var interestsRankedString: String = ""
  private var prevInterestsRankedString: String = ""
  private var interestsList: List<String> = mutableListOf()
  private var prevInterestsList: List<String> = mutableListOf()
  private var articleRecommendationSectionItemList: List<SectionItem> = emptyList()
  private var trackedRecommendationPositions: MutableList<Int> = mutableListOf()
  private var trackedTitles: MutableList<Pair<Int, String>> = mutableListOf()

  fun trackChartBeat(navigationElement: GeneralNavigationElement, hasLeftView: Boolean, region: Region?) {
    val orientation = context.resources.configuration.orientation
    // Same element with a changed orientation is treated as a rotation. Only the stored
    // orientation is updated and nothing is sent. Same element with the same orientation, or a
    // different element, is sent again.
    if (currentStateChartBeat.element == navigationElement
      && currentStateChartBeat.orientation != orientation
    ) {
      Timber.tag("Tracking").i("${navigationElement.name} didnt track")
      currentStateChartBeat = currentStateChartBeat.copy(
        orientation = orientation
      )
      return
    }
    currentStateChartBeat = currentStateChartBeat.copy(
      element = navigationElement,
      orientation = orientation
    )

    // Only CB_START_REGION gets the region's lowercase ressort id appended. Other elements use the
    // element string alone.
    val page = "${navigationElement.element}" +
      if (navigationElement == GeneralNavigationElement.CB_START_REGION) region?.ressort?.id?.lowercase()
      else ""
    val view = " | Kleine Zeitung"
    val sectionPath = "kleinezeitung.at/app/" + page
    val viewtitle = "App: $page$view"

    sendChartBeat(sectionPath, viewtitle, listOf("App", page), hasLeftView)
  }

  private fun trackView(
    channelName: String,
    contentId: Int,
    contentTitle: String,
    contentType: ContentType,
    contentCreatedAt: ZonedDateTime?,
    oewaPath: String?
  ) {
    if (!getTrackingEnabled()) return
    val page = getPageByChannels(channelName)
    val regionSubChannel = getRegionSubChannel(channelName)
    val selectedRegion = regionProvider.getSelectedRegion()
    val pageTitle = getPageTitle(regionSubChannel, contentId, contentType, contentTitle)

    // An explicit OEWA path overrides the page's default content path.
    trackOewa(oewaPath ?: page.contentPath)

    val bundle = Bundle().apply {
      putString("name", pageTitle)
      putInt("level2Id", page.level2Id)
      putString("01", "Android")
      putString("06", getPageTitle(regionSubChannel, contentId, contentType, contentTitle))
      // Without a selected region the view is attributed to "stmk".
      putString("05", selectedRegion?.ressortNameShort ?: "stmk")
      putString("08", contentTitle)
      putString("09", getArticleTypeForTracking(contentType))
      putString("10", contentId.toString())
      // The creation date is sent as yyyyMMdd, e.g. 20240131, or as an empty string when unknown.
      putString("11", contentCreatedAt?.format("yyyyMMdd") ?: "")
    }
    trackFirebaseIfAllowed("Content View", bundle)
  }


  /**
   *  Track views from navigationArea, e.g. epaper, podcast or start page, without region specific properties
   */

  fun trackChartBeat(navigationArea: GeneralNavigationArea, hasLeftView: Boolean) {
    val orientation = context.resources.configuration.orientation
    // Same rotation rule as the element overload. A repeated area is skipped only when the
    // orientation differs from the stored one.
    if (currentStateChartBeat.area == navigationArea && currentStateChartBeat.orientation != orientation) {
      Timber.tag("Tracking").i("${navigationArea.name} didnt track")
      currentStateChartBeat = currentStateChartBeat.copy(
        orientation = orientation
      )
      return
    }
    currentStateChartBeat = currentStateChartBeat.copy(
      area = navigationArea,
      orientation = orientation
    )

    // Area names are lowercased with spaces turned into underscores, e.g. "Top News" becomes
    // "top_news".
    val page = navigationArea.area.lowercase().replace(" ", "_")
    val view = " | Kleine Zeitung"
    val sectionPath = "kleinezeitung.at/app/" + "$page"
    val viewtitle = "App: $page$view"

    sendChartBeat(sectionPath, viewtitle, listOf("App", page), hasLeftView)
  }

  private fun trackView(
    screenName: String,
    region: Region?,
    page: Page,
    oewaPath: String?
  ) {
    if (!getTrackingEnabled()) return
    trackOewa(oewaPath ?: page.contentPath, region)

    val bundle = Bundle().apply {
      putString("name", screenName)
      putInt("level2Id", page.level2Id)
      putString("01", "Android")
      putString("05", region?.ressortNameShort ?: "stmk")
      putString("09", "Übersichtsseite")
    }
    trackFirebaseIfAllowed("Content View", bundle)
  }

  private fun getPageParameter(event: CCIEventModel): Bundle {
    val bundle = Bundle()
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
      bundle.putString(PianoEventParameter.PAGE_PATH.parameter, mPageInformation.mPage)
      bundle.putString(
        PianoEventParameter.PAGE_CHAPTER1.parameter,
        mPageInformation.mName
      )
    }
    // The ePaper level is set even when the event carries no page information.
    bundle.putString(PianoEventParameter.SITE_LEVEL2.parameter, "ePaper")
    return bundle
  }

  private fun getArticleParameter(event: CCIArticleEvent): Bundle {
    val url = event.onlineURL()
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
    // The internal article id always comes from the event. CONTENT_ID is added only when an id can
    // be extracted from the online URL.
    if (!articleId.isNullOrEmpty())
      bundle.putString(PianoEventParameter.CONTENT_ID.parameter, articleId)
    bundle.putString(PianoEventParameter.IMAGE_COUNT.parameter, event.imageCount())

    (event.extraInfo()["space"] as String?)?.let {
      bundle.putString(PianoEventParameter.SPACE.parameter, it)
    }
    return bundle
  }

  private fun getIssueParameter(event: CCIEventModel): Bundle {
    val bundle = Bundle()
    val publicationInformation = getPublicationInformation(event)
    if (publicationInformation != null) {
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
      bundle.putString(
        PianoEventParameter.ISSUE_PUB_DATE.parameter,
        formatTimeStamp(publicationInformation.mPublicationDate)
      )
      bundle.putString(
        PianoEventParameter.ISSUE_ZONE.parameter,
        publicationInformation.mZoneCont
      )
      val pubName = publicationInformation.mPublicationName
      // The publication name is written twice, as ISSUE_INTERNAL_ID and, when non-null, as
      // PUBLICATION_NAME.
      if (pubName != null) {
        bundle.putString(PianoEventParameter.PUBLICATION_NAME.parameter, pubName)
      }
      // Orientation is lowercased so its values match regardless of the casing the event uses.
      bundle.putString(
        PianoEventParameter.ORIENTATION.parameter,
        event.environmentInformation().mOrientation.lowercase()
      )
    }
    return bundle
  }

  private fun getCheckoutContentItemParamsForPiano(
    offerId: String?,
    termId: String?,
    termName: String?,
    contentItem: ContentItemDto? = null
  ): Bundle = Bundle().apply {
    putString(PianoEventParameter.PIANO_OFFER_ID.parameter, offerId)
    putString(PianoEventParameter.PIANO_TERM_ID.parameter, termId)
    putString(PianoEventParameter.PIANO_TERM_NAME.parameter, termName)
    contentItem?.let {
      putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, it.id.toString())
      putString(PianoEventParameter.CONVERSION_CANONICAL_URL.parameter, it.fields?.canonicalUrl)
    }
    // Every checkout event is tagged with the fixed subscription scope "app+web".
    putString(PianoEventParameter.SUBSCRIPTION.parameter, "app+web")
  }

  private fun getLoginContentItemParamsForPiano(
    contentItem: ContentItemDto
  ): Bundle = Bundle().apply {
    putString(PianoEventParameter.CONTENT_ID.parameter, contentItem.id.toString())
    putString(PianoEventParameter.CANONICAL_URL.parameter, contentItem.fields?.canonicalUrl)
  }

  private fun getPageByChannels(channelName: String?): Page {
    if (channelName == null) return Page.TOP_NEWS
    // "kaernten" and "steiermark" are matched anywhere in the full channel. Any other channel
    // resolves by its first segment, e.g. "sport/fussball" resolves as "sport".
    if (channelName.contains("/")) {
      val cName = channelName.split("/")
      return when {
        channelName.contains("kaernten") -> Page.KAERNTEN_REGIONEN
        channelName.contains("steiermark") -> Page.STEIERMARK_REGIONEN
        else -> getPageByRessortId(cName[0])
      }
    } else {
      return getPageByRessortId(channelName)
    }
  }

  private fun getPageByRegion(region: Region?): Page {
    // Every region other than "kaernten", including a null region, maps to the Styrian regions
    // page.
    return when (region?.ressortName?.lowercase(Locale.getDefault())) {
      "kaernten" -> Page.KAERNTEN_REGIONEN
      else -> Page.STEIERMARK_REGIONEN // TODO null evtl = Page.STEIERMARK_REGIONEN || nachdenken
    }
  }

  private fun getPageInformation(event: CCIEventModel): EventPageInformation? {
    return EpaperTrackingUtils.getPageInformation(event)
  }

  /**
   * The "::ues" suffix is stripped from whichever branch produced the name.
   */
  private fun getPageLevel2ByChannels(channelName: String?): String {
    if (channelName == null) return "Top News"
    return when {
      channelName.contains("kaernten") -> "Regionen Kärnten"
      channelName.contains("steiermark") -> "Regionen Steiermark"
      else -> getPageByRessortId(channelName.split("/")[0]).title
    }.removeSuffix("::ues")
  }

  private fun getPageNameForRegion(region: Region?): String {
    return if (region != null) {
      // A non-null region must have a ressort id containing "/". A null ressort or id, or an id
      // without "/", throws. Example: "Regionen/Graz" gives "graz::ues".
      val cName = region.ressort!!.id!!.lowercase(Locale.getDefault()).split("/")
      "${cName[1].replace("/", "::")}::ues"
    } else {
      "keine region::ues"
    }
  }

  private fun getPagePath1ByChannels(channelName: String?): String {
    // A null channel falls back to the lowercase Top News title without its suffix. Otherwise the
    // first path segment is used as-is.
    return if (channelName == null) Page.TOP_NEWS.title.removeSuffix("::ues").lowercase()
    else channelName.split("/")[0]
  }


  private fun getPianoPageTitle(
    channelName: String?,
    contentId: Int,
    contentKicker: String?,
    contentTitle: String?,
    canonicalUrl: String?
  ): String {
    return if (channelName != null) {
      // With a canonical URL only its last segment is used. Example: channel "sport", id 42, url
      // ".../mein-artikel" gives "/sport/42/mein-artikel". Without a URL, a null kicker yields
      // "/sport/42/_Title".
      if (!canonicalUrl.isNullOrEmpty()) {
        "/${channelName}/$contentId/${canonicalUrl.substringAfterLast("/")}"
      } else {
        "/${channelName}/${contentId}/${contentKicker.orEmpty()}_$contentTitle"
      }
    } else {
      "/$contentId/${contentKicker.orEmpty()}_$contentTitle"
    }
  }

  private fun getPianoPaywallParameter(params: AndroidParams, contentItem: ContentItemDto): Bundle = Bundle().apply {
    putString(PianoEventParameter.PIANO_OFFER_ID.parameter, params.android.pianoOfferId)
    putString(PianoEventParameter.PIANO_TERM_ID.parameter, params.android.pianoTermId)
    putString(PianoEventParameter.PIANO_TERM_NAME.parameter, params.android.pianoTermName)
    putString(PianoEventParameter.CONVERSION_CONTENT_ID.parameter, contentItem.id.toString())
    putString(PianoEventParameter.SUBSCRIPTION.parameter, "app+web")
    // Period and prices are optional and are only added when configured, so absent values send no
    // key at all.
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

  private var currentEventIssueInformation: EventIssueInformation? = null

  private fun getPublicationInformation(event: CCIEventModel): EventIssueInformation? {
    // The last non-null issue info is cached, so an event without its own issue data reuses the
    // previous event's issue. Issue parameters may therefore describe an earlier issue rather than
    // this event's.
    EpaperTrackingUtils.getPublicationInformation(event)?.let { currentEventIssueInformation = it }
    return currentEventIssueInformation
  }
}
