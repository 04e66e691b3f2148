/*
 * Turns user actions on section list items into tracking calls and navigation effects, and then
 * carries those effects out. handleSectionAction returns a cold Flow. Its tracking and provider
 * side effects run only while the flow is collected, and each action emits at most one
 * SectionItemEffect. handleSectionEffect takes one such effect and performs it through a
 * NavController, its context or the host activity. getNavigationAreaFromElement supplies the
 * GeneralNavigationArea that several publisher-click calls need. The two halves are linked only by
 * the SectionItemEffect type: the first produces effects and the second consumes them.
 */
package com.selvivex.ui.sections.manager

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.local.section.RessortArticleSectionItem
import com.selvivex.data.model.local.section.TickerArticleSectionItem
import com.selvivex.data.model.local.section.TickerOpinionArticleSectionItem
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.data.model.remote.patron.toWidgetItem
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.InterestProvider
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.article.ArticleFragmentArgs
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.navigator.launchChromeCustomTabOrWebView
import com.selvivex.ui.base.navigator.launchInExternalBrowser
import com.selvivex.ui.freehtml.FreeHtmlActivity
import com.selvivex.ui.mysite.TagUtils
import com.selvivex.ui.mysite.WEATHER_REQUEST_CODE
import com.selvivex.ui.mysite.horoscopedetail.HoroscopeDetailActivity
import com.selvivex.ui.sections.ressort.title.getActivity
import com.selvivex.ui.tracking.ArticleEvent
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.PianoInteractionAction
import com.selvivex.ui.tracking.Tracker
import com.selvivex.ui.tracking.capitaliseAndReplaceDelimiter
import com.selvivex.ui.web.WebFragmentArgs
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.addReferrerUrl
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.util.extensionfunctions.openRessort
import com.selvivex.util.nearestRessortSectionTitle
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import io.piano.android.composer.Composer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import timber.log.Timber

/** The same as [SectionItemAction.handleSectionAction], with the action passed first. */
@JvmName("handleSectionActionOf")
fun handleSectionAction(
    action: SectionItemAction,
    tracker: Tracker,
    interestProvider: InterestProvider? = null,
    bookmarkProvider: BookmarkProvider? = null
): Flow<SectionItemEffect> = action.handleSectionAction(tracker, interestProvider, bookmarkProvider)

/**
 * Nothing here runs until the flow is collected, and each collection repeats the tracking calls.
 * Any return@flow ends the flow early, with no effect emitted.
 */
fun SectionItemAction.handleSectionAction(
    tracker: Tracker,
    interestProvider: InterestProvider? = null,
    bookmarkProvider: BookmarkProvider? = null
): Flow<SectionItemEffect> = flow {
    // Binding the receiver to a local val lets the is-checks smart-cast action in every branch.
    when (val action = this@handleSectionAction) {
        is MediaItemAction.OnClick -> {
            // Tracking comes before emit, so the click is recorded before the collector acts on
            // the effect.
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, action.contentItem, action.position)
            emit(SectionItemEffect.OpenArticle(action.contentItem, action.position, action.thema))
        }
        is BookmarkAction.OnBookmarkClick -> {
            // With no BookmarkProvider the click changes nothing, and no branch here emits an
            // effect. Only adding a bookmark is tracked; removing one is not.
            bookmarkProvider?.let { provider ->
                if (action.isBookmarked) {
                    provider.removeBookmark(action.contentItem.id)
                } else {
                    provider.addBookmark(action.contentItem.id)
                    tracker.trackPianoArticleInteraction(PianoInteractionAction.ADD_READING, action.contentItem)
                }
            }
        }
        is RecommendationItemAction.OnClick -> {
            // A null entry, or an entry whose recommendationItem is null, ends the flow with
            // nothing tracked or emitted.
            @Suppress("UNCHECKED_CAST")
            val recommendationItem = (action.list[action.position] as RecommendationSectionItem?)
                ?.recommendationItem ?: return@flow
            val contentItem = recommendationItem.contentItem
            tracker.trackArticle(
                ArticleEvent.CLICK_ARTICLE,
                contentItem,
                action.position
            )
            // The article is emitted before the Cxense call, so navigation does not wait for
            // tracking. The Piano publisher click is sent only from onSuccess, so a failed Cxense
            // request just logs and skips it.
            emit(SectionItemEffect.OpenArticle(contentItem, action.position))
            CxenseSdk.getInstance().trackClick(
                recommendationItem.widgetItem.toWidgetItem(),
                object : LoadCallback<Unit> {
                    override fun onSuccess(data: Unit) {
                        // With an origin, the position is the raw index plus one. Without one, it
                        // counts the RecommendationSectionItems before the clicked index. For
                        // [Title, Reco, Reco, Reco] with position 2, the origin branch reports 3
                        // and the other branch reports 1.
                        if (recommendationItem.origin != null) {
                            tracker.trackPianoPublisherClick(
                                contentItem = recommendationItem.contentItem,
                                generalNavigationArea = GeneralNavigationArea.RECOMMENDATIONS,
                                generalNavigationElement = GeneralNavigationElement.ARTICLE,
                                position = action.position + 1,
                                topic = recommendationItem.origin,
                                topicOrder = 0
                            )
                        } else {
                            tracker.trackPianoPublisherClick(
                                contentItem = recommendationItem.contentItem,
                                generalNavigationArea = GeneralNavigationArea.RECOMMENDATIONS,
                                generalNavigationElement = GeneralNavigationElement.MEINE_APP_FOLGE,
                                position = action.list.subList(0, action.position)
                                    .count { it is RecommendationSectionItem },
                                topic = "Für mich empfohlen",
                                topicOrder = 0
                            )
                        }
                    }

                    // A failure is only logged. The article was already emitted and the Composer
                    // call below still runs.
                    override fun onError(throwable: Throwable) {
                        Timber.e(throwable, "Can't track click on recommendation")
                    }
                }
            )
            // Composer tracking runs straight after trackClick is issued, whether or not the
            // Cxense call succeeds.
            Composer.getInstance().trackRecommendationsClick(
                recommendationItem.trackingId,
                recommendationItem.widgetItem.url
            )
        }
        is TickerArticleItemAction.OnClick -> {
            // getOrNull makes an out-of-range position, a null entry or a null tickerArticle end
            // the flow quietly.
            val contentItem = (action.list.getOrNull(action.position) as TickerArticleSectionItem?)
                ?.tickerArticle ?: return@flow
            // Counts ticker and opinion items up to and including the clicked one, which gives a
            // 1-based position across both kinds. For [Header, Ticker, Opinion, Ticker] with
            // position 3, subList(0, 4) yields 3.
            val position = action.list.subList(0, action.position + 1).count {
                it is TickerArticleSectionItem || it is TickerOpinionArticleSectionItem
            }
            // Both trackers get this counted position, not the raw list index.
            tracker.trackPianoPublisherClick(
                contentItem = contentItem,
                generalNavigationArea = GeneralNavigationArea.TICKER,
                generalNavigationElement = GeneralNavigationElement.TICKER,
                position = position,
                topic = null,
                topicOrder = null
            )
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, position)
            emit(SectionItemEffect.OpenArticle(contentItem))
        }
        is TickerOpinionArticleItemAction.OnClick -> {
            // Follows the ticker branch exactly. The shared count keeps ticker and opinion items
            // in a single numbering.
            val contentItem = (action.list.getOrNull(action.position) as TickerOpinionArticleSectionItem?)
                ?.tickerArticle ?: return@flow
            val position = action.list.subList(0, action.position + 1).count {
                it is TickerArticleSectionItem || it is TickerOpinionArticleSectionItem
            }
            tracker.trackPianoPublisherClick(
                contentItem = contentItem,
                generalNavigationArea = GeneralNavigationArea.TICKER,
                generalNavigationElement = GeneralNavigationElement.TICKER,
                position = position,
                topic = null,
                topicOrder = null
            )
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, contentItem, position)
            emit(SectionItemEffect.OpenArticle(contentItem))
        }
        is RessortHorizontalVerticalItemAction.OnClick -> {
            // The first matching flag wins. A ressort that is both e-paper and has a URL id opens
            // the e-paper screen.
            when {
                action.ressort.isEpaperRessort -> {
                    emit(SectionItemEffect.OpenEpaperApp)
                }
                action.ressort.isTrauerRessort -> {
                    emit(
                        SectionItemEffect.LaunchChromeCustomTabOrWebview(
                            "https://trauer.newspaper.example/traueranzeigen/letzte-ausgabe/1"
                        )
                    )
                }
                // The "more" entry is neither tracked nor emitted.
                action.ressort.isMoreRessort -> {
                    // nothing to do for the "more" entry
                    return@flow
                }
                action.ressort.hasUrlInId -> {
                    // The id itself is used as the URL after addReferrerUrl. ACTION_VIEW lets any
                    // app that handles the URI open it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action.ressort.id.addReferrerUrl()))
                    emit(SectionItemEffect.LaunchIntent(intent))
                }
                else -> {
                    // Only plain ressorts reach navigation tracking. The e-paper, mourning, "more"
                    // and URL cases are not tracked here.
                    tracker.trackPianoNavigationSelection(
                        GeneralNavigationArea.DISCOVER,
                        action.ressort.id.capitaliseAndReplaceDelimiter()
                    )
                    emit(SectionItemEffect.OpenRessort(action.ressort))
                }
            }
        }
        is RessortTitleItemAction.OnClick -> {
            // Non-clickable titles produce neither tracking nor an effect.
            if (!action.ressortSectionItem.clickable) return@flow
            tracker.trackPianoNavigationSelection(
                GeneralNavigationArea.MAIN_HEADLINE,
                action.ressortSectionItem.title
            )
            // An intent takes priority over a link, and a link over an id. With none of them, the
            // selection above is tracked but nothing is emitted.
            when {
                action.ressortSectionItem.intent != null -> {
                    emit(SectionItemEffect.LaunchIntent(action.ressortSectionItem.intent))
                }
                action.ressortSectionItem.link != null -> {
                    emit(SectionItemEffect.HandleUrl(action.ressortSectionItem.link))
                }
                action.ressortSectionItem.id.isNotEmpty() -> {
                    // An id of "Sport/Fussball" gives the key
                    // "content::sport::fussball::headline".
                    tracker.trackClick("content::${action.ressortSectionItem.id.lowercase().replace("/", "::")}::headline")
                    // Only the id and title come from the item. The resourceUri is empty and there
                    // is no image.
                    emit(
                        SectionItemEffect.OpenRessort(
                            Ressort(
                                id = action.ressortSectionItem.id,
                                name = action.ressortSectionItem.title,
                                resourceUri = "",
                                imageUrl = null
                            )
                        )
                    )
                }
            }
        }
        is TagItemAction.OnClick -> {
            // MyApp tags are handled locally by TagUtils and emit no effect. They also skip the
            // header tracking below.
            if (action.tagSectionItem.tag.isMyAppTag) {
                TagUtils.click(action.tagSectionItem.tag.id)
                tracker.trackPianoNavigationSelection(
                    GeneralNavigationArea.MYAPP,
                    action.tagSectionItem.tag.title
                )
                return@flow
            }

            // An id of "Politik/Region" gives the key "content::politik::region::tag".
            tracker.trackClick("content::${action.tagSectionItem.tag.id.lowercase().replace("/", "::")}::tag")
            tracker.trackPianoNavigationSelection(
                GeneralNavigationArea.HEADER,
                action.tagSectionItem.tag.title
            )

            // Only one trailing slash is removed. The trimmed id is used for classification, while
            // the ressort branch still passes the original id.
            val id = action.tagSectionItem.tag.id.removeSuffix("/")

            when {
                id.startsWith("https") -> {
                    emit(SectionItemEffect.HandleUrl(id))
                }
                id.any { !it.isDigit() } -> {
                    emit(
                        SectionItemEffect.OpenRessort(
                            Ressort(
                                id = action.tagSectionItem.tag.id,
                                name = action.tagSectionItem.tag.title,
                                resourceUri = "",
                                imageUrl = null
                            ),
                            true
                        )
                    )
                }
                else -> {
                    emit(SectionItemEffect.OpenArticleById(id.toInt()))
                }
            }
        }
        is RessortItemAction.OnClick -> {
            // The entry must be a RessortArticleSectionItem, since the cast is to a non-null type.
            // The position is 1-based among those items: for [Title, Article, Ad, Article] with
            // position 3, it is 2.
            val item = action.list[action.position] as RessortArticleSectionItem
            val position = action.list.subList(0, action.position + 1)
                .count { it is RessortArticleSectionItem }
            // There are four tracking cases. With no ressort, a slider is tracked plainly and
            // anything else uses the nearest title. With a ressort, START_REGION uses the ressort
            // as topic with order 1, and every other element is reported as RESSORT.
            if (action.ressort.isNullOrEmpty()) {
                if (action.navigationElement == GeneralNavigationElement.SLIDER) {
                    tracker.trackPianoPublisherClick(
                        contentItem = item.item,
                        generalNavigationArea = GeneralNavigationArea.SLIDER,
                        generalNavigationElement = action.navigationElement,
                        position = position,
                        topic = null,
                        topicOrder = null
                    )
                } else {
                    // The pair's first value is used as the topic order and its second value as
                    // the topic.
                    val nearestTitle = nearestRessortSectionTitle(action.list, action.position)
                    tracker.trackPianoPublisherClick(
                        contentItem = item.item,
                        generalNavigationArea = getNavigationAreaFromElement(action.navigationElement),
                        generalNavigationElement = action.navigationElement,
                        position = position,
                        topic = nearestTitle.second,
                        topicOrder = nearestTitle.first,
                    )
                }
            } else {
                if (action.navigationElement == GeneralNavigationElement.START_REGION) {
                    tracker.trackPianoPublisherClick(
                        contentItem = item.item,
                        generalNavigationArea = getNavigationAreaFromElement(action.navigationElement),
                        generalNavigationElement = action.navigationElement,
                        position = position,
                        topic = action.ressort,
                        topicOrder = 1,
                        ressortId = action.ressort
                    )
                } else {
                    val nearestTitle = nearestRessortSectionTitle(action.list, action.position)
                    tracker.trackPianoPublisherClick(
                        contentItem = item.item,
                        generalNavigationArea = GeneralNavigationArea.RESSORT,
                        generalNavigationElement = GeneralNavigationElement.RESSORT,
                        position = position,
                        topic = nearestTitle.second,
                        topicOrder = nearestTitle.first,
                        ressortId = action.ressort
                    )
                }
            }
            // Article tracking and the emitted effect get the raw list index, not the counted
            // position used for the publisher click.
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, item.item, action.position)
            emit(SectionItemEffect.OpenArticle(item.item, action.position))
        }
        is RessortItemSmallAction.OnClick -> {
            // ressortTitle is destructured as (order, topic). Adding one makes the corrected
            // position 1-based, so 0 becomes 1.
            val (topicOrder, topic) = action.ressortTitle
            val position = action.correctedSectionItemPosition + 1
            tracker.trackPianoPublisherClick(
                contentItem = action.contentItem,
                generalNavigationArea = getNavigationAreaFromElement(action.navigationElement),
                generalNavigationElement = action.navigationElement,
                position = position,
                topic = topic,
                topicOrder = topicOrder,
                ressortId = action.ressort
            )
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, action.contentItem, action.position)
            emit(SectionItemEffect.OpenArticle(action.contentItem, action.position))
        }
        is RessortItemSmallWithLeadAction.OnClick -> {
            // Same as the small item branch, except no ressortId is passed.
            val (topicOrder, topic) = action.ressortTitle
            val position = action.correctedSectionItemPosition + 1
            tracker.trackPianoPublisherClick(
                contentItem = action.contentItem,
                generalNavigationArea = getNavigationAreaFromElement(action.navigationElement),
                generalNavigationElement = action.navigationElement,
                position = position,
                topic = topic,
                topicOrder = topicOrder
            )
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, action.contentItem, action.position)
            emit(SectionItemEffect.OpenArticle(action.contentItem, action.position))
        }
        is RessortItemMoreTopicAction.OnClick -> {
            // "More topic" items get article tracking only, with no publisher click.
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, action.item.item, action.position)
            emit(SectionItemEffect.OpenArticle(action.item.item, action.position))
        }
        is RessortItemMoreSingleTopicAction.OnClick -> {
            tracker.trackArticle(ArticleEvent.CLICK_ARTICLE, action.item.item, action.position)
            emit(SectionItemEffect.OpenArticle(action.item.item, action.position))
        }
        // EditRegions is matched as an object, without is, and always opens personalization with
        // false.
        TagItemAction.EditRegions -> {
            emit(SectionItemEffect.OpenPersonalizationScreen(false))
        }
        is TagInterestItemAction.OnCheckChanged -> {
            // Without an InterestProvider the checked state is not stored, but the selection is
            // still logged.
            interestProvider?.updateCheckedState(action.interestItem, action.isChecked)
            tracker.logPianoSelectedInterest(action.interestItem.name, action.isChecked)
        }
        is PushItemAction.OnCheckChanged -> {
            // nothing to do
        }
        is SpecialItemAction.OnClick -> {
            // Special items emit an article without any tracking and without a position.
            emit(SectionItemEffect.OpenArticle(action.contentItem))
        }
        is SpecialSubItemAction.OnClick -> {
            emit(SectionItemEffect.OpenArticle(action.contentItem))
        }
        is HoroscopeItemAction.OnClick -> {
            // The explicit component plus setPackage keeps this intent inside the app's own
            // package.
            emit(SectionItemEffect.LaunchIntent(Intent(KlzApp.instance.applicationContext, HoroscopeDetailActivity::class.java).apply {
                setPackage(KlzApp.instance.packageName)
                this.putExtra(HoroscopeDetailActivity.EXTRA_HOROSCOPE, action.horoscopeItem)
            }))
        }
        is WeatherListAdapterAction.AddClick -> {
            // WEATHER_REQUEST_CODE becomes the request code, so handleSectionEffect starts this intent for a
            // result.
            emit(SectionItemEffect.LaunchIntent(action.intent, WEATHER_REQUEST_CODE))
        }
        is AdapterTrackings.TrackVisibleSectionItems -> {
            // These two tracking actions emit nothing. They hand data to the Tracker.
            tracker.trackVisibleSectionItems(action.list, action.ressortTitle)
        }
        is AdapterTrackings.SetRecommendationsTrackingData -> {
            // The values stay on the Tracker for its own later calls.
            tracker.numberOfRecommendations = action.nRecomm
            tracker.recommendationSectionTitlePosition = action.titlePos
            tracker.firstRecommendationPosition = action.firstRecoPos
        }
        is PlaceHolderItemAction.OnClick -> {
            emit(SectionItemEffect.OpenPersonalizationScreen(action.goToInterests))
        }
        is PianoComposerItemAction.OnComposerAction -> {
            // Only OnHandleUrl results lead to an effect. All other Composer results are dropped.
            when (val res = action.action) {
                is PianoComposeResult.OnHandleUrl -> {
                    emit(SectionItemEffect.HandleUrl(res.url))
                }
                else -> {
                }
            }
        }
        is FreeHtmlItemAction.OnClick -> {
            // A plain click opens a custom tab or web view. An overridden URL instead goes through
            // UrlHandler routing.
            emit(SectionItemEffect.LaunchChromeCustomTabOrWebview(action.url))
        }
        is FreeHtmlItemAction.OnOverrideUrl -> {
            emit(SectionItemEffect.HandleUrl(action.url))
        }
        FreeHtmlItemAction.ShowPrivacyManager -> {
            emit(SectionItemEffect.ShowPrivacyManager)
        }
        is EventItemAction.OnClick -> {
            // A missing eventDetail emits nothing. A null eventUrl hits return@flow inside the
            // argument, which ends the flow before emit.
            action.event.eventDetail?.let { detail ->
                emit(
                    SectionItemEffect.OpenEventWeb(
                        eventUrl = detail.eventUrl ?: return@flow,
                        html = detail.html
                    )
                )
            }
        }
    }
}

/**
 * Performs a single effect synchronously on the caller's thread and returns that same effect
 * through also, so calls can be chained. Every navigation uses navController and its context.
 */
@Suppress("LongMethod", "UnsafeCallOnNullableType")
fun handleSectionEffect(
    effect: SectionItemEffect,
    navController: NavController,
    tracker: Tracker,
    contentItemManager: ContentItemManager
) = effect.also { e ->
    when (e) {
        is SectionItemEffect.OpenArticle -> {
            // The holder is replaced before the branch is chosen, so free-HTML, external-browser
            // and teaser opens overwrite it too.
            contentItemManager.contentItemHolder =
                ContentItemManager.ContentItemHolder(e.contentItem)
            // The branches are checked in order: FREEHTML, then app-as-web with a canonical URL,
            // then TEASER, then the in-app article fragment.
            if (e.contentItem.contentType == ContentType.FREEHTML) {
                val args = Bundle().apply {
                    // The title is a single space. The extras travel as a nested Bundle under the
                    // "_args" key.
                    putString(FreeHtmlActivity.EXTRA_TITLE, " ")
                    putInt(FreeHtmlActivity.EXTRA_FREEHTML_ARTICLE_ID, e.contentItem.id)
                }
                navController.context.startActivity(
                    Intent(navController.context, FreeHtmlActivity::class.java)
                        .putExtra("_args", args)
                        .apply {
                            // setPackage keeps this explicit intent inside the app's own package.
                            setPackage(navController.context.packageName)
                        }
                )
            } else if (e.contentItem.fields?.appAsWeb == true && !e.contentItem.fields?.canonicalUrl.isNullOrEmpty()) {
                // canonicalUrl was checked non-empty in the condition just above, which is what
                // the !! relies on.
                navController.context.launchInExternalBrowser(e.contentItem.fields?.canonicalUrl!!)
            } else if (e.contentItem.contentType == ContentType.TEASER) {
                // Teasers are routed by their href instead of their id.
                UrlHandler(navController).openUrl(e.contentItem.href)
            } else {
                // ArticleFragmentArgs carries the trackingPath and the article id. The article
                // slides in on enter and pop-enter and fades out on exit and pop-exit.
                navController.navigate(
                    R.id.articleFragment,
                    ArticleFragmentArgs(e.trackingPath, e.contentItem.id).toBundle(),
                    NavOptions.Builder().setEnterAnim(R.anim.slide_in).setPopEnterAnim(
                        R.anim.slide_in
                    ).setExitAnim(R.anim.fade_out).setPopExitAnim(R.anim.fade_out).build()
                )
            }
        }
        is SectionItemEffect.LaunchIntent -> {
            // With a request code, the activity found from the context starts the intent for a
            // result. If no activity is found, nothing is launched. Without a request code, the
            // context starts it directly.
            if (e.requestCode != null) navController.context.getActivity()?.startActivityForResult(
                e.intent,
                e.requestCode!!
            ) else navController.context.startActivity(e.intent)
        }
        is SectionItemEffect.HandleUrl -> {
            UrlHandler(navController).openUrl(e.url)
        }
        is SectionItemEffect.OpenRessort -> {
            navController.openRessort(e.ressort, e.overrideTitle)
        }
        is SectionItemEffect.OpenRessortById -> {
            navController.openRessort(e.id)
        }
        is SectionItemEffect.LaunchChromeCustomTabOrWebview -> {
            navController.context.launchChromeCustomTabOrWebView(e.url)
        }
        is SectionItemEffect.OpenPersonalizationScreen -> {
            navController.navigate(R.id.personalizationFragment)
        }
        SectionItemEffect.OpenEpaperApp -> {
            navController.navigate(R.id.currentIssueFragment)
        }
        is SectionItemEffect.OpenArticleById -> {
            navController.openArticle(e.id)
        }
        SectionItemEffect.ShowPrivacyManager -> {
            // runCatching swallows any failure from the cast or from showing the privacy manager.
            // A null activity shows nothing.
            runCatching {
                (navController.context.getActivity() as FragmentActivity?)?.let { GDPRManager.showPrivacyManager(it) }
            }
        }
        is SectionItemEffect.OpenEventWeb -> {
            // The event page opens in the web fragment with an empty title and with sharing and
            // comments turned off. html is passed next to the URL.
            navController.navigate(
                R.id.webFragment,
                WebFragmentArgs(
                    title = "",
                    url = e.eventUrl,
                    html = e.html,
                    shareEnabled = false,
                    commentEnabled = false
                ).toBundle()
            )
        }
    }
}

/**
 * Maps a navigation element to its tracking area. Null input, and elements such as RESSORT or
 * ARTICLE, fall to else and give null. For example, MEINE_APP_MERKLISTE gives MYAPP.
 */
fun getNavigationAreaFromElement(navigationElement: GeneralNavigationElement?): GeneralNavigationArea? {
    return when (navigationElement) {
        GeneralNavigationElement.START_REGION, GeneralNavigationElement.START_NEWS -> GeneralNavigationArea.START
        GeneralNavigationElement.MEINE_APP_FOLGE, GeneralNavigationElement.MEINE_APP_MERKLISTE -> GeneralNavigationArea.MYAPP
        GeneralNavigationElement.TICKER -> GeneralNavigationArea.TICKER
        GeneralNavigationElement.CLUB -> GeneralNavigationArea.CLUB
        GeneralNavigationElement.SEARCH -> GeneralNavigationArea.SEARCH
        GeneralNavigationElement.SLIDER -> GeneralNavigationArea.SLIDER
        else -> null
    }
}
