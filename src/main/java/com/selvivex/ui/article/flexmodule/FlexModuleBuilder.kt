/*
 * Turns a list of article element DTOs into Android views, one view per element, for an article
 * screen. A caller configures the builder through the chained setters and then calls build, which
 * runs one job per element concurrently and returns the views in list order; when a valid
 * live-stream URL was set, a live view comes first. getContainer maps each element type to its
 * module method, and factBoxModule and addRecommendations also use it. Embedded videos and social
 * posts show a consent overlay until consent exists, inside wrappers whose view id is the
 * element's hashCode, so updateConsentViews can find and rebuild them later. Ad banners, the last
 * map, the media player and the audio handler are shared state that destroy and killMediaPlayer
 * release.
 */
package com.selvivex.ui.article.flexmodule

import com.smartadserver.android.library.model.SASAdPlacement
import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.florianschuster.control.bind
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textview.MaterialTextView
import com.smartadserver.android.library.ui.SASAdView
import com.smartadserver.android.library.ui.SASBannerView
import com.selvivex.KlzApp
import com.selvivex.BR
import com.selvivex.R
import com.selvivex.data.local.advertisement.AdFormatId
import com.selvivex.data.local.advertisement.AdType
import com.selvivex.data.model.local.article.FlexModuleLinkBox
import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.local.section.RecommendationSectionItem
import com.selvivex.data.model.remote.patron.AdData
import com.selvivex.data.model.remote.patron.ArticleElement23DegreeDto
import com.selvivex.data.model.remote.patron.ArticleElementAdView
import com.selvivex.data.model.remote.patron.ArticleElementAudioDto
import com.selvivex.data.model.remote.patron.ArticleElementButton
import com.selvivex.data.model.remote.patron.ArticleElementDownloadDto
import com.selvivex.data.model.remote.patron.ArticleElementDto
import com.selvivex.data.model.remote.patron.ArticleElementFactBoxDto
import com.selvivex.data.model.remote.patron.ArticleElementFilledFormDto
import com.selvivex.data.model.remote.patron.ArticleElementFilledHubspotDto
import com.selvivex.data.model.remote.patron.ArticleElementFormDto
import com.selvivex.data.model.remote.patron.ArticleElementFreeHtmlDto
import com.selvivex.data.model.remote.patron.ArticleElementGalleryDto
import com.selvivex.data.model.remote.patron.ArticleElementHubspotDto
import com.selvivex.data.model.remote.patron.ArticleElementImageDto
import com.selvivex.data.model.remote.patron.ArticleElementInlineFactBoxDto
import com.selvivex.data.model.remote.patron.ArticleElementInlineGalleryDto
import com.selvivex.data.model.remote.patron.ArticleElementInlineVideoDto
import com.selvivex.data.model.remote.patron.ArticleElementInlineVideoRelationDto
import com.selvivex.data.model.remote.patron.ArticleElementInterviewDto
import com.selvivex.data.model.remote.patron.ArticleElementListBulletedDto
import com.selvivex.data.model.remote.patron.ArticleElementListNumberedDto
import com.selvivex.data.model.remote.patron.ArticleElementMapDto
import com.selvivex.data.model.remote.patron.ArticleElementMoreTopicDto
import com.selvivex.data.model.remote.patron.ArticleElementParagraphDto
import com.selvivex.data.model.remote.patron.ArticleElementPodcastDto
import com.selvivex.data.model.remote.patron.ArticleElementQuoteDto
import com.selvivex.data.model.remote.patron.ArticleElementRecommendations
import com.selvivex.data.model.remote.patron.ArticleElementSocialDto
import com.selvivex.data.model.remote.patron.ArticleElementSocialEmbedDto
import com.selvivex.data.model.remote.patron.ArticleElementSubHeaderDto
import com.selvivex.data.model.remote.patron.ArticleElementVideoDto
import com.selvivex.data.model.remote.patron.Channel
import com.selvivex.data.model.remote.patron.ContentBaseImageDto
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.FactboxLayout
import com.selvivex.data.model.remote.patron.InlineVideoContent
import com.selvivex.data.model.remote.patron.PlayerType
import com.selvivex.databinding.ModuleArticleMoreTopicBinding
import com.selvivex.databinding.ModuleArticleRecommendationsBinding
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.SocialMediaVendor
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.article.diashow.GalleryManager
import com.selvivex.ui.article.diashow.detail.DiashowActivity
import com.selvivex.ui.article.singleimage.SingleImageActivityArgs
import com.selvivex.ui.article.video.VideoActivity
import com.selvivex.ui.article.video.YoutubePlayerActivity
import com.selvivex.ui.mapLinkToVendor
import com.selvivex.ui.mapOldToNew
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.title.getActivity
import com.selvivex.ui.sections.toArticleSectionItem
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.PianoInteractionAction
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.DpToPxConverter
import com.selvivex.util.UrlHandler
import com.selvivex.util.decoration.BottomOffsetDecoration
import com.selvivex.util.decoration.SpacesItemDecoration
import com.selvivex.util.extensionfunctions.html
import com.selvivex.util.extensionfunctions.setTextSizeSp
import com.selvivex.util.font.FontType
import com.selvivex.util.getColorInt
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.views.CustomFontTextView
import com.selvivex.util.views.TouchableWebView
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * handleFileChooser receives the file callback and chooser intent from WebViews built by
 * getHubspotModule. requestPermission asks for permissions, and permissionResults is the flow of
 * permission-to-granted maps that download modules collect afterwards. navController serves both
 * in-app link handling and image navigation.
 */
class FlexModuleBuilder(
    private val context: Context,
    private val container: ViewGroup,
    private val targetStringFormatter: TargetStringFormatter,
    private val galleryManager: GalleryManager,
    private val contentItemManager: ContentItemManager,
    private val tracker: Tracker,
    private val navController: NavController,
    private val handleFileChooser: (ValueCallback<Array<Uri>>, Intent) -> Unit,
    private val permissionResults: Flow<Map<String, Boolean>>,
    private val requestPermission: (Array<String>) -> Unit
) {

    /**
     * Holds only the map from the most recent map module's async callback, so destroy clears that
     * one map and no earlier ones.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Stays null until setContentItem gets a non-null item. Click handlers skip tracking while it
     * is null, and the video launchers read its id when they start a player.
     */
    private var contentItem: ContentItemDto? = null
    private var isRealArticle = true
    /**
     * Id of the current article, copied by setContentItem. It feeds ad targeting and the
     * invalid-video log line, and stays 0 otherwise.
     */
    private var contentId = 0
    /**
     * Only holds a string that matched Patterns.WEB_URL. When it is non-null, build puts the live
     * view ahead of the content views.
     */
    private var liveStreamUrl: String? = null

    /**
     * noMargin goes to most card-like modules and withMargin to text and link-box modules. Neither
     * is applied until setLayoutParams sets areParamsSet; before that, modules keep their inflated
     * or default params.
     */
    private var noMargin: LinearLayout.LayoutParams? = null
    private var withMargin: LinearLayout.LayoutParams? = null
    private var areParamsSet = false
    /**
     * Points at the adapter of the most recently built recommendations module, which
     * getRecomsAdapter hands out.
     */
    private var recomsAdapter: SectionAdapter? = null

    /**
     * Channels of the current article. adModule takes the path of the last one for its targeting,
     * and with no channels that path is null.
     */
    private var channels: List<Channel> = emptyList()
    private var contentList: List<ArticleElementDto> = emptyList()
    private var imagePadding: Int = 0
    /**
     * 0 means unset, and build then falls back to the gray resource. setContentItem with channels
     * sets red first, so it must run before build for red to show. The value is bound as BR.color
     * in the more-topic and recommendations modules.
     */
    private var color: Int = 0

    /**
     * Holds one player at a time. audioModule overwrites this field, while playAudio releases the
     * player it holds first; killMediaPlayer and destroy release the latest one.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by every audioModule call, so with several audio elements only the last one's progress
     * handler stays referenced here.
     */
    internal var audioSeekBarHandler: Handler? = null

    /**
     * Holds every banner that adModule starts loading; destroy destroys each of them and removes
     * their children.
     */
    private val bannerViews = mutableListOf<SASAdView>()

    /**
     * Appends the elements to contentList so that updateConsentViews also finds their wrappers
     * later. Each element is then built synchronously through getContainer, not through the async
     * jobs build uses, and the views come back in the same order.
     */
    fun addRecommendations(contentList: List<ArticleElementDto>, scope: CoroutineScope): List<View> =
        contentList.also { this.contentList += it }.map { container -> getContainer(container, scope) }

    /**
     * Launches one async job per element inside coroutineScope, so the call suspends until every
     * job finishes and rethrows if any job fails. awaitAll keeps list order: elements [paragraph,
     * ad, map] yield views in that order, whichever job ends first. The given scope is passed on
     * for collectors that must outlive the build.
     */
    suspend fun build(scope: CoroutineScope): List<View> {
        // Only fills in the default when nothing has set a color, so a red set earlier by
        // setContentItem survives.
        if (color == 0) color = getColorInt(R.color.klz_gray)
        if (liveStreamUrl != null) {
            return coroutineScope {
                // The live job runs alongside the content jobs, and listOfNotNull drops a null
                // result. For three elements plus a live URL the result has four views, with the
                // live view at index 0.
                val liveView = liveStreamUrl?.let { url -> async { LiveViewJob(this@FlexModuleBuilder, url)() } }
                val contentViews = contentList.map { module -> async { ContentViewJob(this@FlexModuleBuilder, module, scope)() } }
                listOfNotNull(liveView?.await()) + contentViews.awaitAll()
            }
        }
        // Same one-job-per-element build, without the live view, when no valid URL was set.
        return coroutineScope {
            contentList.map { module -> async { ContentViewJob(this@FlexModuleBuilder, module, scope)() } }.awaitAll()
        }
    }

    /**
     * Tears down what the builder started: each banner is destroyed and stripped of its children,
     * the last map is cleared and the current player is released.
     */
    fun destroy() {
        bannerViews.forEach { banner ->
            banner.onDestroy()
            banner.removeAllViews()
        }
        googleMap?.clear()
        killMediaPlayer()
    }

    fun getRecomsAdapter(): SectionAdapter? {
        return recomsAdapter
    }

    /**
     * A null argument leaves all state as it was. For a non-null item the id feeds ads and logs.
     * When the item has channels, they replace the current list and switch the accent color to
     * red, which build then keeps. Returns this for chaining.
     */
    fun setContentItem(contentItem: ContentItemDto?): FlexModuleBuilder {
        if (contentItem != null) {
            this.contentItem = contentItem
            isRealArticle = true
            contentId = contentItem.id

            contentItem.channels?.let {
                channels = it
                color = Color.parseColor("#c60c0e")
            }
        }
        return this
    }

    /**
     * Horizontal padding used only by inlinePictureModule; without this call it stays 0.
     */
    fun setImagePadding(horizontalPadding: Int): FlexModuleBuilder {
        this.imagePadding = horizontalPadding
        return this
    }

    /**
     * Stores both params and sets areParamsSet. Call it before build, or the views built earlier
     * keep their own params.
     */
    fun setLayoutParams(noMargin: LinearLayout.LayoutParams, withMargin: LinearLayout.LayoutParams): FlexModuleBuilder {
        this.noMargin = noMargin
        this.withMargin = withMargin
        this.areParamsSet = true
        return this
    }

    fun setLiveStreamUrl(url: String?): FlexModuleBuilder {
        // A null or non-matching URL is ignored without clearing an earlier one. For example, "not
        // a url" passed after a valid URL keeps the valid URL.
        if (url != null && Patterns.WEB_URL.matcher(url).matches()) {
            this.liveStreamUrl = url
        }
        return this
    }

    fun setModules(contentList: List<ArticleElementDto>): FlexModuleBuilder {
        // Copies the list, so later changes to the caller's list do not reach the builder;
        // addRecommendations appends to this copy.
        this.contentList = contentList.toList()
        return this
    }

    fun setRecomsAdapter(recomsAdapter: SectionAdapter?) {
        this.recomsAdapter = recomsAdapter
    }

    /**
     * Rebuilds every consent-gated element after consent changes. For each video, inline video,
     * video relation, social and social-embed element, it looks up the wrapper whose id is the
     * element's hashCode, empties it and adds either the overlay or the content again. Elements
     * whose wrapper is not under container are skipped. Two elements with the same hashCode share
     * one id, and findViewById returns only the first match.
     */
    fun updateConsentViews() {
        contentList.filterIsInstance<ArticleElementVideoDto>().forEach { video ->
            val wrappedLinearLayout = container.findViewById<LinearLayout>(video.hashCode())
            if (wrappedLinearLayout != null) {
                wrappedLinearLayout.removeAllViews()
                addConsentOrViewInlineWebVideo(wrappedLinearLayout, video)
            }
        }
        contentList.filterIsInstance<ArticleElementInlineVideoDto>().forEach { video ->
            val wrappedLinearLayout = container.findViewById<LinearLayout>(video.hashCode())
            if (wrappedLinearLayout != null) {
                wrappedLinearLayout.removeAllViews()
                addConsentOrViewInlineVideo(wrappedLinearLayout, video.content)
            }
        }
        contentList.filterIsInstance<ArticleElementInlineVideoRelationDto>().forEach { video ->
            val wrappedLinearLayout = container.findViewById<LinearLayout>(video.hashCode())
            if (wrappedLinearLayout != null) {
                wrappedLinearLayout.removeAllViews()
                addConsentOrViewInlineVideo(wrappedLinearLayout, video.content)
            }
        }
        contentList.filterIsInstance<ArticleElementSocialDto>().forEach { video ->
            val wrappedLinearLayout = container.findViewById<LinearLayout>(video.hashCode())
            if (wrappedLinearLayout != null) {
                wrappedLinearLayout.removeAllViews()
                addConsentOrViewSocial(wrappedLinearLayout, video)
            }
        }
        contentList.filterIsInstance<ArticleElementSocialEmbedDto>().forEach { video ->
            val wrappedLinearLayout = container.findViewById<LinearLayout>(video.hashCode())
            if (wrappedLinearLayout != null) {
                wrappedLinearLayout.removeAllViews()
                addConsentOrViewSocialEmbed(wrappedLinearLayout, video)
            }
        }
    }

    /**
     * Wraps the list markup in a minimal HTML document and hands it to freeHtmlModule, so the list
     * renders in a WebView under the element's id. For example, "<ol><li>A</li></ol>" is placed
     * between the doctype, html and body opening tags and the matching closing tags.
     */
    private fun listModule(listElement: ArticleElementListNumberedDto): View {
        return freeHtmlModule(
            ArticleElementFreeHtmlDto(listElement.id, "${"<!DOCTYPE html>\n<html>\n" +
                "<body>\n"}${listElement.content}</body>\n</html>")
        )
    }

    /**
     * Bulleted lists get the same document wrapping as numbered ones.
     */
    private fun listModule(listElement: ArticleElementListBulletedDto): View {
        return freeHtmlModule(
            ArticleElementFreeHtmlDto(listElement.id, "${"<!DOCTYPE html>\n<html>\n" +
                "<body>\n"}${listElement.content}</body>\n</html>")
        )
    }

    /**
     * Builds one banner card. The targeting string comes from the last channel's path, the article
     * id and the element's master flag. The placement combines the site id, the page name from
     * AdData and the element's format id. Loading starts at once, and the banner is kept for
     * destroy.
     */
    private fun adModule(adElement: ArticleElementAdView): View {
        val banner = LayoutInflater.from(context).inflate(R.layout.item_ad_view, container, false)
        val view = banner.findViewById<SASBannerView>(R.id.ad_banner_view)
        val adText = banner.findViewById<CustomFontTextView>(R.id.ad_text_view)
        val channel = channels.lastOrNull()
        val adData = AdData(channel?.path, contentId, adElement.isMaster, AdType.ARTICLE, AdFormatId.NONE)
        val targets = targetStringFormatter.format(adData.level0, adData.currentLevel, adData.type.value, adData.articleId)
        val adRequestParams = SASAdPlacement(SMART_SITE_ID, adData.pageName, adElement.formatId, targets, null, adData.isMaster)

        view.loadAd(adRequestParams)
        bannerViews.add(view)

        view.setBannerListener(AdModuleBannerListener(view, adText))
        // With the ad debugger preference on, the label shows the full placement text instead of
        // the fixed ad label.
        if (KlzApp.instance.prefRepo.isSmartAdDebuggerEnabled) {
            adText.text = adRequestParams.toString()
        } else {
            adText.text = "ANZEIGE"
        }
        return banner
    }

    /**
     * Picks overlay or player for inline videos. Only a player type equal to the YouTube type maps
     * to the YouTube vendor; any other type, or a missing video, is checked under "none". With
     * consent, the player card gets the video's Android URL, title and image.
     */
    private fun addConsentOrViewInlineVideo(wrappedLinearLayout: ViewGroup, content: InlineVideoContent): ViewGroup {
        val provider = if (content.video?.playerType == PlayerType.VIDEO_TYPE_YOUTUBE.type) {
            SocialMediaVendor.YOUTUBE.vendorName
        } else {
            "none"
        }
        wrappedLinearLayout.addView(
            if (!GDPRManager.isSocialMediaConsentGiven(provider)) {
                getConsentOverlay(provider, wrappedLinearLayout)
            } else {
                getVideoView(content.video?.androidUrl, wrappedLinearLayout, content.title, content.image)
            }
        )
        return wrappedLinearLayout
    }

    /**
     * Makes the same choice for web video elements, but passes no title or image, so the card
     * shows the placeholder image.
     */
    private fun addConsentOrViewInlineWebVideo(wrappedLinearLayout: ViewGroup, content: ArticleElementVideoDto): ViewGroup {
        val provider = if (content.playerType == PlayerType.VIDEO_TYPE_YOUTUBE.type) {
            SocialMediaVendor.YOUTUBE.vendorName
        } else {
            "none"
        }
        wrappedLinearLayout.addView(
            if (!GDPRManager.isSocialMediaConsentGiven(provider)) {
                getConsentOverlay(provider, wrappedLinearLayout)
            } else {
                getVideoView(content.androidUrl, wrappedLinearLayout, null, null)
            }
        )
        return wrappedLinearLayout
    }

    /**
     * Normalizes the provider before the consent check: it is lower-cased, renamed through
     * mapOldToNew when listed there, and set to "none" when missing. With consent, the element's
     * HTML is rendered in a WebView.
     */
    private fun addConsentOrViewSocial(wrappedLinearLayout: ViewGroup, content: ArticleElementSocialDto): ViewGroup {
        val provider = content.provider?.lowercase(Locale.getDefault())?.let { mapOldToNew[it] ?: it } ?: "none"
        // A normalized value of "other" is resolved from the embedded link through mapLinkToVendor
        // and stays "other" when that returns null; consent and overlay then use the resolved
        // name.
        val injectedProvider = if (provider == "other") {
            mapLinkToVendor(content.embeddedLink) ?: provider
        } else {
            provider
        }
        wrappedLinearLayout.addView(
            if (!GDPRManager.isSocialMediaConsentGiven(injectedProvider)) {
                getConsentOverlay(injectedProvider, wrappedLinearLayout)
            } else {
                getFreeHtmlView(content.html, wrappedLinearLayout)
            }
        )
        return wrappedLinearLayout
    }

    /**
     * Follows the social variant without the "other" lookup; the content field holds the embed
     * markup.
     */
    private fun addConsentOrViewSocialEmbed(wrappedLinearLayout: ViewGroup, content: ArticleElementSocialEmbedDto): ViewGroup {
        val provider = content.provider?.lowercase(Locale.getDefault())?.let { mapOldToNew[it] ?: it } ?: "none"
        wrappedLinearLayout.addView(
            if (!GDPRManager.isSocialMediaConsentGiven(provider)) {
                getConsentOverlay(provider, wrappedLinearLayout)
            } else {
                getFreeHtmlView(content.content, wrappedLinearLayout)
            }
        )
        return wrappedLinearLayout
    }

    /**
     * Returns the wrapper rather than the WebView, so the element's hashCode id stays on the
     * returned view.
     */
    private fun addFreeHtml(wrappedLinearLayout: ViewGroup, content: ArticleElementFreeHtmlDto): ViewGroup {
        wrappedLinearLayout.addView(getFreeHtmlView(content.freeHtml, wrappedLinearLayout))
        return wrappedLinearLayout
    }

    /**
     * The embed link is a URL, not markup, so needsIframe makes getFreeHtmlView load it as the src
     * of an iframe.
     */
    private fun addFreeHtml23Degree(wrappedLinearLayout: ViewGroup, content: ArticleElement23DegreeDto): ViewGroup {
        wrappedLinearLayout.addView(getFreeHtmlView(content.relation?.embedLink, wrappedLinearLayout, true))
        return wrappedLinearLayout
    }

    /**
     * Builds a WebView preview that loads the video URL, plus a tap target that opens the full
     * player; a null URL leaves the preview blank.
     */
    private fun addInlineVideoWebView(wrappedLinearLayout: ViewGroup, content: ArticleElementVideoDto): View {
        val videoView = LayoutInflater.from(context).inflate(R.layout.module_article_inline_video_web, container, false)
        val inlineVideoWebView = videoView.findViewById<WebView>(R.id.video_image_web).apply {
            settings.javaScriptEnabled = true
            webViewClient = InlineVideoWebViewClient()
            webChromeClient = WebChromeClient()
            content.androidUrl?.let {
                // For URLs that pass the host check, "embed" is replaced by "video/pd" before
                // loading; any other URL loads unchanged.
                loadUrl(if (it.contains(".apa.at")) it.replace("embed", "video/pd") else it)
            }
        }

        val onClickListener = View.OnClickListener {
            if (content.androidUrl != null) {
                contentItem?.let { tracker.trackPianoArticleInteraction(PianoInteractionAction.VIDEO, it) }
                val bundle = Bundle()
                val url = content.androidUrl
                // Non-YouTube videos open VideoActivity with the URL and the current article id,
                // after the article is stored in contentItemManager. YouTube videos open
                // YoutubePlayerActivity with the element's key instead of the URL. Both pass their
                // values inside the "_args" bundle.
                if (content.playerType != PlayerType.VIDEO_TYPE_YOUTUBE.type) {
                    bundle.putString("EXTRA_VIDEO_URI", url)
                    contentItemManager.contentItemHolder = ContentItemManager.ContentItemHolder(contentItem)
                    bundle.putInt("EXTRA_VIDEO_CONTENT_ITEM_ID", contentItem!!.id)
                    val intent = Intent(context, VideoActivity::class.java)
                    intent.setPackage(context.packageName)
                    context.startActivity(intent.putExtra("_args", bundle))
                } else {
                    bundle.putString("EXTRA_VIDEO_URI", content.key)
                    context.startActivity(Intent(context, YoutubePlayerActivity::class.java).putExtra("_args", bundle))
                }
            } else {
                // A tap on a video without an Android URL only logs the article id and opens
                // nothing.
                Timber.e("Invalid video uri! ConentId: $contentId")
            }
        }
        videoView.findViewById<View>(R.id.onclick).setOnClickListener(onClickListener)

        wrappedLinearLayout.addView(videoView)
        return wrappedLinearLayout
    }

    /**
     * Builds an audio card with a title, a play toggle, a seek bar and a timer. The timer first
     * shows the current/total time from a preparing player. Playback itself always goes through
     * playAudio, which builds a fresh player. The play state and position live in refs shared by
     * the tap handler, the progress handler and the seek bar listener, so they carry over from one
     * player to the next.
     */
    private fun audioModule(elementContent: ArticleElementAudioDto): View {
        // True while playback runs: each tap flips it, then a true value starts playAudio and a
        // false one releases the player.
        val finished = BooleanRef()
        // Last known position in milliseconds, passed to the progress handler and the seek bar
        // listener. playAudio resumes from it, so a value of 30000 resumes at 00:30.
        val mediaPlayerProgress = IntRef()

        val container = LinearLayout(context)
        val view = LayoutInflater.from(container.context).inflate(R.layout.module_article_audio, this.container, false)
        val title = view.findViewById<TextView>(R.id.title)
        val buttonPlayPause = view.findViewById<ImageView>(R.id.button_play_pause_toggle)
        val buttonRewind = view.findViewById<ImageView>(R.id.play)
        val seekbar = view.findViewById<SeekBar>(R.id.seek_progress_bar)
        val timer = view.findViewById<CustomFontTextView>(R.id.timer)

        val audioUrl = elementContent.content.hrefs.hrefView

        title.text = elementContent.title

        // Only a non-empty title is made visible; an empty one keeps the layout's default
        // visibility.
        if (elementContent.title.isNotEmpty()) title.visibility = View.VISIBLE

        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        }
        // Prepares once only to show the total duration, then releases the player again
        mediaPlayer?.setOnPreparedListener {
            // Once prepared, the timer shows "current / total", for example "00:00 / 03:20" for a
            // 200-second file.
            timer.text = millisecondsToMediaPlayerTime(it.currentPosition, it.duration)
            it.release()
        }
        mediaPlayer?.setDataSource(audioUrl)
        mediaPlayer?.prepareAsync()

        // Bound to the main looper, so the handler's messages run on the UI thread, which owns the
        // timer and seek bar passed to it.
        audioSeekBarHandler = AudioProgressHandler(timer, this, seekbar, mediaPlayerProgress, buttonRewind, Looper.getMainLooper())

        buttonPlayPause.setOnClickListener {
            // Tracks an audio interaction only on taps that start playback, not on taps that stop
            // it.
            if (!finished.element) {
                contentItem?.let {
                    tracker.trackPianoArticleInteraction(PianoInteractionAction.AUDIO, it)
                }
            }
            finished.element = !finished.element
            // The icon is set on the view found as R.id.play: pause while playing, play while
            // stopped.
            buttonRewind.setImageResource(
                if (finished.element) {
                    R.drawable.ic_pause_audio
                } else {
                    R.drawable.ic_play_audio
                }
            )
            if (finished.element) {
                playAudio(audioUrl, mediaPlayerProgress.element, false)
            } else {
                killMediaPlayer()
            }
        }

        seekbar.setOnSeekBarChangeListener(AudioSeekBarListener(mediaPlayerProgress, finished, this, audioUrl))

        if (areParamsSet) view.layoutParams = noMargin

        return view
    }

    /**
     * Opens the button's URL through UrlHandler. A null URL makes the tap do nothing, and a null
     * text shows an empty label.
     */
    private fun buttonModule(elementContent: ArticleElementButton): View {
        val buttonView = LayoutInflater.from(context).inflate(R.layout.module_article_button, container, false) as Button
        buttonView.text = elementContent.buttonText.orEmpty()
        buttonView.setOnClickListener {
            elementContent.buttonUrl?.let { url ->
                UrlHandler(navController).openUrl(url)
            }
        }
        return buttonView
    }

    /**
     * Shows a gallery teaser with the title, photo count and first image. The content list must be
     * non-null and non-empty, since the count and first() read it directly. A tap stores the
     * gallery in galleryManager before starting DiashowActivity with item id "-1", so the holder
     * is filled before the activity starts.
     */
    private fun diashowModule(content: ArticleElementGalleryDto): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_diashow, container, false)

        view.findViewById<CustomFontTextView>(R.id.tvTitle).text = content.title
        // For example, 12 images show "12 FOTOS".
        view.findViewById<CustomFontTextView>(R.id.tvPhotos).text = "${content.content!!.size} FOTOS"
        val imageView = view.findViewById<ImageView>(R.id.image)
        Glide.with(context).load(content.content!!.first().webUrl).into(imageView)
        imageView.setOnClickListener {
            contentItem?.let {
                tracker.trackPianoArticleInteraction(PianoInteractionAction.GALLERY, it)
            }
            galleryManager.galleryHolder = GalleryManager.GalleryHolder(ContentItemDto.fromArticleElementGalleryDto(content))
            val bundle = Bundle()
            bundle.putString("EXTRA_GALLERY_ITEM_ID", "-1")
            val intent = Intent(context, DiashowActivity::class.java)
            intent.setPackage(context.packageName)
            context.startActivity(intent.putExtra("_args", bundle))
        }

        if (areParamsSet) view.layoutParams = noMargin

        return view
    }

    /**
     * Queues the file with the system DownloadManager, saving it under the title in the public
     * Downloads folder. The notification shows while the download runs and after it completes.
     * When the service is unavailable, nothing is queued.
     */
    fun downloadFile(downloadUrl: String, title: String) {
        val request = DownloadManager.Request(Uri.parse(downloadUrl))
        request.setDescription(context.getString(R.string.desc_file_download))
        request.setTitle(title)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        manager?.enqueue(request)
    }

    /**
     * Builds a download card with title and file size. A tap tracks the download and then either
     * asks for storage permissions or downloads at once. The card sits in its own vertical
     * LinearLayout, which is what the method returns.
     */
    private fun downloadModule(elementContent: ArticleElementDownloadDto, scope: CoroutineScope): View {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        val downloadView = LayoutInflater.from(container.context).inflate(R.layout.module_article_download, container, false)
        val fileSize = downloadView.findViewById<TextView>(R.id.fileSize)
        fileSize.text = elementContent.content.fileSize
        val title = downloadView.findViewById<TextView>(R.id.title)
        title.text = elementContent.title
        val downloadUrl = elementContent.content.hrefs.hrefDownload

        downloadView.setOnClickListener {
            contentItem?.let { tracker.trackPianoArticleInteraction(PianoInteractionAction.DOWNLOAD, it) }

            // Storage permissions are only needed up to Android 9
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                (
                    ContextCompat.checkSelfPermission(container.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(container.context, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED
                    )
            ) {
                // Each click that lacks a permission adds another collector that lives as long as
                // scope. Empty maps are ignored, and drop(1) skips the first non-empty emission,
                // so only a later result reaches PermissionDownloadAction.
                permissionResults
                    .filter { it.isNotEmpty() }
                    .drop(1)
                    .onEach { PermissionDownloadAction(container, this, downloadUrl).emit(it) }
                    .launchIn(scope)
                // The collector is launched before the permission request goes out, so it is
                // already collecting when results arrive.
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .also { requestPermission(it) }
            } else {
                // The file name is the last path segment of the URL, so "a/b/report.pdf" saves as
                // "report.pdf"; a URL ending in "/" gives an empty name.
                downloadFile(downloadUrl, downloadUrl.substringAfterLast("/"))
            }
        }

        container.addView(downloadView)
        return container
    }

    /**
     * Accordion factboxes start collapsed with a plus icon and toggle on each tap, tracking only
     * when they open. Other layouts show the content and hide the toggle. Each nested element is
     * built through getContainer with the same scope, so a factbox can hold any module type.
     */
    private fun factBoxModule(elementContent: ArticleElementFactBoxDto, scope: CoroutineScope): View {
        val toggled = elementContent.layout == FactboxLayout.ACCORDEON.type

        val view = LayoutInflater.from(context).inflate(R.layout.module_article_factbox, container, false)
        // The layout must be a data-binding layout; the element is bound as BR.data before the
        // nested content is added.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        binding!!.setVariable(BR.data, elementContent)
        val image = view.findViewById<ImageView>(R.id.toggle_button)
        val factboxContent = view.findViewById<ViewGroup>(R.id.factbox_content)
        for (articleFactBoxDto in elementContent.content) {
            factboxContent.addView(getContainer(articleFactBoxDto, scope))
        }
        if (toggled) {
            factboxContent.visibility = View.GONE
            image.setImageResource(R.drawable.ic_plus_factbox)
            image.visibility = View.VISIBLE
            image.setOnClickListener {
                if (factboxContent.visibility != View.VISIBLE) {
                    contentItem?.let {
                        tracker.trackPianoArticleInteraction(PianoInteractionAction.ACCORDION, it)
                    }
                }
                factboxContent.visibility = if (factboxContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The icon follows the new state: minus when open, plus when closed.
                image.setImageResource(if (factboxContent.visibility == View.VISIBLE) R.drawable.ic_minus else R.drawable.ic_plus_factbox)
            }
        } else {
            image.visibility = View.GONE
            factboxContent.visibility = View.VISIBLE
        }
        if (areParamsSet) view.layoutParams = noMargin
        return view
    }

    /**
     * The LinearLayout only serves as the parent whose params the inflation uses. getFormModule
     * returns the inflated WebView layout, not this layout, so the hashCode id is not on the
     * returned view. The filled values go into the form's query string.
     */
    private fun filledFormModule(elementContent: ArticleElementFilledFormDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()

        return getFormModule(
            module,
            elementContent.formId,
            elementContent.settings,
            elementContent.firstName,
            elementContent.lastName,
            elementContent.customerNumber,
            elementContent.street,
            elementContent.houseNumber,
            elementContent.district,
            elementContent.city,
            elementContent.email
        )
    }

    /**
     * As with forms, the layout is only the inflation parent. The filled values replace the
     * placeholders in the element's HTML, and pianoId fills the user id slot.
     */
    private fun filledHubspotModule(elementContent: ArticleElementFilledHubspotDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()

        return getHubspotModule(
            module,
            elementContent.settings,
            elementContent.firstName,
            elementContent.lastName,
            elementContent.vtcNumber,
            elementContent.street,
            elementContent.houseNumber,
            elementContent.district,
            elementContent.city,
            elementContent.email,
            elementContent.pianoId,
            elementContent.html,
        )
    }

    /**
     * An unfilled form leaves every personal field at its default of "", so each query parameter
     * is sent with an empty value.
     */
    private fun formModule(elementContent: ArticleElementFormDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()

        return getFormModule(
            module,
            elementContent.formId,
            elementContent.settings
        )
    }

    /**
     * Uses the shared wrapper pattern: a full-width layout tagged with the element's hashCode that
     * holds a single WebView and is itself returned.
     */
    private fun freeHtml23DegreeModule(content: ArticleElement23DegreeDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = content.hashCode()

        return addFreeHtml23Degree(module, content)
    }

    /**
     * Raw HTML uses the same wrapper pattern: the layout keeps the element's hashCode as its id
     * and holds one WebView.
     */
    private fun freeHtmlModule(content: ArticleElementFreeHtmlDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = content.hashCode()
        return addFreeHtml(module, content)
    }

    /**
     * Builds the consent card. The last five characters of the consent text become a red clickable
     * link, the icon reflects the provider, and the button records consent for that provider. The
     * card never replaces itself; swapping it for the content is left to updateConsentViews.
     */
    private fun getConsentOverlay(
        provider: String,
        wrappedLinearLayout: ViewGroup
    ): View {
        val consentOverlay = LayoutInflater.from(context).inflate(R.layout.view_consent_overlay, wrappedLinearLayout, false)

        val description = consentOverlay.findViewById<TextView>(R.id.tvConsentText)
        val btnConsent = consentOverlay.findViewById<Button>(R.id.btnConsent)
        val ivSocial = consentOverlay.findViewById<ImageView>(R.id.ivSocialMedia)

        val spannedString = SpannableString(context.getString(R.string.consent_text))
        // Both spans cover indices length-5 up to length, so a 60-character text marks characters
        // 55 to 59. The text must have at least five characters.
        spannedString.setSpan(
            ConsentOverlayClickableSpan(),
            spannedString.length - 5,
            spannedString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannedString.setSpan(
            ForegroundColorSpan(Color.parseColor("#c60c0e")),
            spannedString.length - 5,
            spannedString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        description.movementMethod = LinkMovementMethod.getInstance()
        description.text = spannedString

        // Legacy provider names are renamed first, so an old name gets the same icon as its new
        // one; names without an icon get the placeholder.
        val injectedProviderName = mapOldToNew[provider] ?: provider
        ivSocial.setImageResource(
            when (injectedProviderName) {
                SocialMediaVendor.FACEBOOK.vendorName -> R.drawable.ic_facebook_color
                SocialMediaVendor.REDDIT.vendorName -> R.drawable.ic_reddit_color
                SocialMediaVendor.PINTEREST.vendorName -> R.drawable.ic_pinterest_color
                SocialMediaVendor.LINKEDIN.vendorName -> R.drawable.ic_linkedin_color
                SocialMediaVendor.INSTAGRAM.vendorName -> R.drawable.ic_instagram_color
                SocialMediaVendor.YOUTUBE.vendorName -> R.drawable.ic_youtube_color
                SocialMediaVendor.TWITTER.vendorName -> R.drawable.ic_twitter_color
                SocialMediaVendor.TIKTOK.vendorName -> R.drawable.ic_tiktok_color
                SocialMediaVendor.GLOMEX.vendorName -> R.drawable.ic_glomex
                SocialMediaVendor.RIDDLE.vendorName -> R.drawable.round_question_mark_24
                else -> R.drawable.ic_placeholder
            }
        )

        // Consent is stored under the provider as passed in, not the renamed one. If storing
        // throws, the error is logged and the privacy manager is opened from the container's
        // activity; any failure there is swallowed by runCatching.
        btnConsent.setOnClickListener {
            try {
                GDPRManager.giveSocialMediaConsent(provider)
            } catch (e: Exception) {
                Timber.i(e)
                runCatching {
                    (container.context.getActivity() as FragmentActivity?)?.let {
                        GDPRManager.showPrivacyManager(it)
                    }
                }
            }
        }
        return consentOverlay
    }

    /**
     * Maps each element subtype to its module method, and unknown subtypes give an empty View, so
     * the result always holds exactly one view per element. Paragraph and subheader elements pass
     * only their content string. factBoxModule and addRecommendations call it here as well.
     */
    fun getContainer(
        articleElementDto: ArticleElementDto,
        scope: CoroutineScope
    ): View = when (articleElementDto) {
        is ArticleElementParagraphDto -> textModule(articleElementDto.content)
        is ArticleElementAdView -> adModule(articleElementDto)
        is ArticleElementFreeHtmlDto -> freeHtmlModule(articleElementDto)
        is ArticleElement23DegreeDto -> freeHtml23DegreeModule(articleElementDto)
        is ArticleElementGalleryDto -> diashowModule(articleElementDto)
        is ArticleElementInlineGalleryDto -> inlineDiashowModule(articleElementDto)
        is ArticleElementFactBoxDto -> factBoxModule(articleElementDto, scope)
        is ArticleElementInlineFactBoxDto -> inlineFactBoxModule(articleElementDto, scope)
        is ArticleElementImageDto -> inlinePictureModule(articleElementDto)
        is ArticleElementQuoteDto -> quoteModule(articleElementDto)
        is ArticleElementVideoDto -> inlineWebVideoModule(articleElementDto)
        is ArticleElementInlineVideoDto -> inlineVideoModule(articleElementDto)
        is ArticleElementInlineVideoRelationDto -> inlineVideoRelationModule(articleElementDto)
        is ArticleElementSubHeaderDto -> subHeaderModule(articleElementDto.content)
        is ArticleElementSocialDto -> socialModule(articleElementDto)
        is ArticleElementSocialEmbedDto -> socialEmbedModule(articleElementDto)
        is ArticleElementMoreTopicDto -> moreTopicModule(articleElementDto, scope)
        is ArticleElementMapDto -> googleMapsModule(articleElementDto)
        is ArticleElementInterviewDto -> interviewModule(articleElementDto)
        is ArticleElementDownloadDto -> downloadModule(articleElementDto, scope)
        is ArticleElementPodcastDto -> podcastModule(articleElementDto)
        is ArticleElementAudioDto -> audioModule(articleElementDto)
        is ArticleElementRecommendations -> recommendationsModule(articleElementDto, scope)
        is ArticleElementListBulletedDto -> listModule(articleElementDto)
        is ArticleElementListNumberedDto -> listModule(articleElementDto)
        is ArticleElementFormDto -> formModule(articleElementDto)
        is ArticleElementFilledFormDto -> filledFormModule(articleElementDto)
        is ArticleElementHubspotDto -> hubspotModule(articleElementDto)
        is ArticleElementFilledHubspotDto -> filledHubspotModule(articleElementDto)
        is ArticleElementButton -> buttonModule(articleElementDto)
        else -> View(context)
    }

    /**
     * Shows a web form in a JavaScript-enabled WebView by loading the form URL with the form id
     * and the prefilled values as query parameters; district fills the postcode parameter. Any
     * navigation request that carries a URL goes to UrlHandler and is cancelled in the WebView by
     * returning true. Only requests without a URL are left to the WebView.
     */
    private fun getFormModule(
        container: ViewGroup,
        formId: String,
        settings: String,
        firstName: String = "",
        lastName: String = "",
        customerNumber: String = "",
        street: String = "",
        houseNumber: String = "",
        district: String = "",
        city: String = "",
        email: String = ""
    ): View {
        // The parameter container shadows the builder's field here, so the caller's layout is the
        // inflation parent.
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_freehtml, container, false)
        val freeHtmlView = view.findViewById<WebView>(R.id.webview).apply {
            this.settings.javaScriptEnabled = true
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
            this.settings.domStorageEnabled = true
            this.settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    request?.url?.toString()?.let { url ->
                        UrlHandler(navController).openUrl(url)
                        return true
                    }
                    return false
                }
            }
        }
        freeHtmlView.loadUrl(
            "https://forms.newspaper.example/$formId?" +
                "vorname=$firstName&" +
                "nachname=$lastName&" +
                "kundennummer=$customerNumber&" +
                "strasse=$street&" +
                "hausnummer=$houseNumber&" +
                "plz=$district&" +
                "ort=$city&" +
                "email=$email"
        )
        return view
    }

    /**
     * Renders markup or an embed URL in a TouchableWebView. Every navigation, link taps included,
     * goes to UrlHandler and is blocked in the WebView, because the override always returns true.
     * A null html leaves the WebView empty, and the viewport head is prepended in each of the
     * three branches.
     */
    private fun getFreeHtmlView(html: String?, container: ViewGroup, needsIframe: Boolean = false): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_freehtml, container, false)
        val freeHtmlView = view.findViewById<TouchableWebView>(R.id.webview).apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    request?.url?.let { url ->
                        url.toString()?.let {
                            UrlHandler(navController).openUrl(request.url.toString())
                        }
                    }
                    return true
                }
            }
        }
        val head = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>"
        html?.let {
            // With needsIframe, the html is a URL placed as the iframe's src, at a fixed height of
            // 493.
            if (needsIframe) {
                val iframe = "<iframe scrolling=\"no\" frameborder=\"0\" src=\"$html\" data-width=\"100%\" " +
                    "data-height=\"null\" allowfullscreen=\"\" webkitallowfullscreen=\"\" style=\"width:1px;min-width:100%\" height=\"493\">" +
                    "</iframe>"
                freeHtmlView.loadData(head + iframe, "text/html", "utf-8")
            } else if (it.contains("player.performgroup.com")) {
                // Takes the text between the first pair of double quotes, then the part after its
                // first '#', so src="A#B" yields "B", which is appended to the player page URL.
                // The markup must hold a quote and a '#' inside the quoted part, or the index
                // lookup throws.
                val extractLinkAndAddHttpScheme =
                    "<iframe scrolling=\"no\" frameborder=\"0\" src=\"http://player.performgroup.com/eplayer/eplayer.html#${
                        it.split("\"")[1].split("#")[1]
                    }\" data-width=\"100%\" data-height=\"null\" allowfullscreen=\"\" webkitallowfullscreen=\"\" style=\"width:1px;min-width:100%\" height=\"493\"></iframe>"
                // loadData would read the player's '#' as the start of a URL fragment and cut the
                // markup there; the markup is passed as it is instead.
                freeHtmlView.loadDataWithBaseURL(null, head + extractLinkAndAddHttpScheme, "text/html", "utf-8", null)
            } else {
                // The base URL lets relative references in the markup resolve against the site.
                // Markup starting with "<script" is wrapped in a body so the script lands in the
                // document body.
                freeHtmlView.loadDataWithBaseURL(
                    "https://www.newspaper.example",
                    head + "${if (it.startsWith("<script")) {
                        "<body>${it}</body>"
                    } else {
                        it
                    }}",
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
        return view
    }

    /**
     * Renders form HTML with its placeholders filled in. Unlike getFreeHtmlView, requests without
     * a URL return false, and file inputs open a chooser through handleFileChooser.
     */
    private fun getHubspotModule(
        container: ViewGroup,
        settings: String,
        firstName: String = "",
        lastName: String = "",
        vtcNumber: String = "",
        street: String = "",
        houseNumber: String = "",
        district: String = "",
        city: String = "",
        email: String = "",
        userId: String = "",
        html: String
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_hubspot_freehtml, container, false)
        val freeHtmlView = view.findViewById<WebView>(R.id.webview).apply {
            this.settings.javaScriptEnabled = true
            this.settings.loadWithOverviewMode = true
            this.settings.useWideViewPort = true
            this.settings.domStorageEnabled = true
            this.settings.mediaPlaybackRequiresUserGesture = false
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    request?.url?.toString()?.let { url ->
                        UrlHandler(navController).openUrl(url)
                        return true
                    }
                    return false
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Returning true hands the callback to handleFileChooser, which must then call
                    // it. If either argument is null, the WebView gets false.
                    return if (filePathCallback != null && fileChooserParams != null) {
                        handleFileChooser(filePathCallback, fileChooserParams.createIntent())
                        true
                    } else {
                        false
                    }
                }
            }
        }

        // Each placeholder is replaced wherever it occurs. The phone slot is always emptied, and
        // the address joins street and house number with a space: "Main" and "5" give "Main 5",
        // and two empty values give a single space. hubspotModule passes no personal data, so
        // every slot becomes empty text.
        val hubspotNestedHtml = html
            .replace("[FIRSTNAME]", firstName)
            .replace("[LASTNAME]", lastName)
            .replace("[EMAIL]", email)
            .replace("[PHONE]", "")
            .replace("[ADDRESS]", "$street $houseNumber")
            .replace("[ZIP]", district)
            .replace("[CITY]", city)
            .replace("[PIANO_ID]", userId)
            .replace("[VTC_NUMBER]", vtcNumber)

        // The base URL sets the origin under which the form's scripts run.
        freeHtmlView.loadDataWithBaseURL("https://api.newspaper.example/", hubspotNestedHtml, "text/html", "utf-8", null)
        return view
    }

    /**
     * Builds the video teaser: a title when non-null, a preview image, and a tap target that opens
     * VideoActivity with the URI and the article id after storing the article in
     * contentItemManager.
     */
    private fun getVideoView(uri: String?, wrappedLinearLayout: ViewGroup, title: String?, image: ContentBaseImageDto?): View {
        val videoView = LayoutInflater.from(context).inflate(R.layout.module_article_inline_video, wrappedLinearLayout, false)
        title?.let { videoView.findViewById<TextView>(R.id.video_subtext).text = it }

        val imageContainer = videoView.findViewById<FrameLayout>(R.id.video_image_container)
        imageContainer.setOnClickListener {
            contentItem?.let {
                tracker.trackPianoArticleInteraction(PianoInteractionAction.VIDEO, it)
            }
            val bundle = Bundle()
            bundle.putString("EXTRA_VIDEO_URI", uri)
            contentItemManager.contentItemHolder = ContentItemManager.ContentItemHolder(contentItem)
            bundle.putInt("EXTRA_VIDEO_CONTENT_ITEM_ID", contentItem!!.id)
            val intent = Intent(context, VideoActivity::class.java)
            intent.setPackage(context.packageName)
            context.startActivity(intent.putExtra("_args", bundle))
        }

        val imageView = videoView.findViewById<ImageView>(R.id.video_image)
        if (image != null) {
            Glide.with(imageView)
                .load(image.webUrl)
                .placeholder(R.drawable.ic_placeholder)
                .into(imageView)
            // A blank alt text gives no content description; the placeholder shows while loading
            // and also when there is no image.
            imageView.contentDescription = image.alt?.takeIf { it.isNotBlank() }
        } else {
            imageView.setImageResource(R.drawable.ic_placeholder)
            imageView.contentDescription = null
        }
        return videoView
    }

    /**
     * Builds a lite-mode map 400 dp high with a 15 dp bottom margin; camera and markers are set
     * only once getMapAsync delivers the map.
     */
    private fun googleMapsModule(elementContent: ArticleElementMapDto): View {
        val mapViewContainer = LinearLayout(context)
        mapViewContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val googleMapsView = MapView(mapViewContainer.context, GoogleMapOptions().liteMode(true))
        // A MapView must get onCreate before it can deliver a map; null means no saved state is
        // restored.
        googleMapsView.onCreate(null)
        val mapLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DpToPxConverter.convert(400))
        mapLayoutParams.setMargins(0, 0, 0, DpToPxConverter.convert(15))
        googleMapsView.layoutParams = mapLayoutParams
        googleMapsView.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            // The camera centers on the mean of all marker coordinates, so latitudes 48.0 and 50.0
            // give 49.0. With no markers, average() returns NaN on both axes.
            val latitudeCenter = elementContent.marker.map {
                it.latitude
            }.average()
            val longitudeCenter = elementContent.marker.map {
                it.longitude
            }.average()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitudeCenter, longitudeCenter), elementContent.zoom))
            // Adds one default pin per marker, titled with the marker's title.
            elementContent.marker.forEach { markerValue ->
                val markerPosition = LatLng(markerValue.latitude, markerValue.longitude)
                googleMap.addMarker(
                    MarkerOptions()
                        .position(markerPosition)
                        .title(markerValue.title)
                        .icon(BitmapDescriptorFactory.defaultMarker())
                )
            }
        }
        mapViewContainer.addView(googleMapsView)
        return mapViewContainer
    }

    /**
     * In the unfilled variant only the HTML is passed, so every placeholder becomes empty text;
     * the layout only serves as the inflation parent.
     */
    private fun hubspotModule(elementContent: ArticleElementHubspotDto): View {
        val freeHtmlView = LinearLayout(context)
        freeHtmlView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        freeHtmlView.orientation = LinearLayout.HORIZONTAL
        freeHtmlView.id = elementContent.hashCode()
        return getHubspotModule(freeHtmlView, elementContent.settings, html = elementContent.html)
    }

    /**
     * Uses only the first gallery item and fills the card only when that item's gallery is
     * non-empty. Otherwise the inflated layout is returned with its default content and no tap
     * action.
     */
    private fun inlineDiashowModule(content: ArticleElementInlineGalleryDto): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_diashow, container, false)

        val galleryItem = content.items?.firstOrNull()

        galleryItem?.let { item ->
            if (!item.gallery.isNullOrEmpty()) {
                view.findViewById<CustomFontTextView>(R.id.tvTitle).text = item.title
                view.findViewById<CustomFontTextView>(R.id.tvPhotos).text = "${item.gallery!!.size} FOTOS"

                val imageView = view.findViewById<ImageView>(R.id.image)

                // Prefers the item's own landscape image, then the first gallery picture's; an
                // empty or blank URL becomes null.
                val imageUrlSmall: String? = (item.image?.landscape?.href_full ?: item.gallery?.first()?.landscape?.href_full)
                    ?.ifEmpty { null }
                    ?.takeUnless { it.isBlank() }

                // The other URL comes from the first gallery picture with one image host swapped
                // for another. Glide shows it as the thumbnail while the URL chosen above loads as
                // the main image.
                val imageUrl = item.gallery?.firstOrNull()?.webUrl?.replace("img.stage.publisher.example", "img.stage.newspaper.example")

                val thumbnailRequest = Glide.with(imageView).load(imageUrl)
                Glide.with(imageView).load(imageUrlSmall).thumbnail(thumbnailRequest).into(imageView)

                imageView.setOnClickListener {
                    contentItem?.let {
                        tracker.trackPianoArticleInteraction(PianoInteractionAction.GALLERY, it)
                    }
                    // Unlike diashowModule, the holder keeps the item itself, and the bundle
                    // carries the item's real id.
                    galleryManager.galleryHolder = GalleryManager.GalleryHolder(item)

                    val bundle = Bundle()
                    bundle.putString("EXTRA_GALLERY_ITEM_ID", item.id.toString())

                    val intent = Intent(context, DiashowActivity::class.java)
                    intent.setPackage(context.packageName)
                    context.startActivity(intent.putExtra("_args", bundle))
                }
            }
        }

        if (areParamsSet) view.layoutParams = noMargin

        return view
    }

    /**
     * Only the first entry of an inline factbox is shown, turned into a regular factbox with the
     * element's id. A null or empty content list gives an empty View.
     */
    private fun inlineFactBoxModule(elementContent: ArticleElementInlineFactBoxDto, scope: CoroutineScope): View {
        elementContent.content?.firstOrNull()?.let {
            return factBoxModule(
                ArticleElementFactBoxDto(
                    elementContent.id,
                    it.title,
                    it.layout,
                    it.content
                ),
                scope
            )
        }
        return View(context)
    }

    /**
     * Plays a live stream in a JavaScript-enabled WebView inside the inline web-video layout, with
     * no tap handler and no consent check.
     */
    fun inlineLiveStreamModule(url: String): View {
        val videoView = LayoutInflater.from(context).inflate(R.layout.module_article_inline_video_web, container, false)
        videoView.findViewById<WebView>(R.id.video_image_web).apply {
            settings.javaScriptEnabled = true
            webViewClient = InlineLiveStreamWebViewClient()
            loadUrl(url)
        }
        return videoView
    }

    /**
     * Builds a picture card whose caption becomes the image's content description. A tap opens the
     * single-image screen with a shared-element transition named "image" when an activity can be
     * found, and without a transition otherwise.
     */
    private fun inlinePictureModule(content: ArticleElementImageDto): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_picture, container, false)
        val imageView = view.findViewById<ImageView>(R.id.image)
        imageView.contentDescription = HtmlTextFormatBuilder(navController, content.caption).build()
        Glide.with(context).load(content.webUrl).placeholder(R.drawable.ic_placeholder).into(imageView)
        imageView.setOnClickListener {
            val activity = navController.context.getActivity()
            val options = activity?.let {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    it,
                    imageView,
                    "image"
                )
            }
            val extras = options?.let { ActivityNavigatorExtras(it) }
            navController.navigate(
                R.id.singleImageActivity,
                SingleImageActivityArgs(content).toBundle(),
                null,
                extras
            )
        }
        val title = HtmlTextFormatBuilder(navController, content.title).build()
        val description = HtmlTextFormatBuilder(navController, content.caption).build()
        val descriptionHeadline = HtmlTextFormatBuilder(navController, context.getString(R.string.copyright) + content.byline).build()
        val showTitle = content.title.isNotEmpty()
        val showDescription = content.caption.isNotEmpty()
        val hideDescriptionHeadline = content.byline.isEmpty()
        val spanned = SpannableStringBuilder()

        if (showDescription) {
            spanned.append(description)
            if (!hideDescriptionHeadline) spanned.append(" ").append(descriptionHeadline)
        } else {
            if (!hideDescriptionHeadline) spanned.append(descriptionHeadline)
        }

        val imageTitle = view.findViewById<CustomFontTextView>(R.id.tv_title)
        val imageDescription = view.findViewById<CustomFontTextView>(R.id.tv_description)

        if (showTitle) {
            imageTitle.text = title
        } else {
            imageTitle.visibility = View.GONE
        }
        if (!showDescription && hideDescriptionHeadline) {
            imageDescription.visibility = View.GONE
        } else {
            imageDescription.text = spanned
        }
        // The padding comes from setImagePadding and stays 0 when that was never called.
        view.setPaddingHorizontal(imagePadding)
        return view
    }

    /**
     * Video and video-relation elements share addConsentOrViewInlineVideo. Both tag their wrapper
     * with the hashCode that updateConsentViews looks up.
     */
    private fun inlineVideoModule(elementContent: ArticleElementInlineVideoDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()
        return addConsentOrViewInlineVideo(module, elementContent.content)
    }

    private fun inlineVideoRelationModule(elementContent: ArticleElementInlineVideoRelationDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()
        return addConsentOrViewInlineVideo(module, elementContent.content)
    }

    private fun inlineWebVideoModule(elementContent: ArticleElementVideoDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()
        return addConsentOrViewInlineWebVideo(module, elementContent)
    }

    /**
     * Renders question and answer entries in order, skipping entries of any other type. Link taps
     * in either kind are tracked as outbound clicks and opened through UrlHandler.
     */
    private fun interviewModule(elementContent: ArticleElementInterviewDto): View {
        val layoutInflater = LayoutInflater.from(context)
        // Inside its own initializer the new local is not yet in scope, so container here still
        // refers to the builder's field, which becomes the inflation parent.
        val container = layoutInflater.inflate(R.layout.module_article_interview, container, false) as LinearLayout

        elementContent.content.forEach {
            when (it.type) {
                "question" -> {
                    val question = layoutInflater.inflate(R.layout.module_article_interview_question, container, false) as MaterialTextView
                    question.text = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                    question.movementMethod = MyLinkMovementMethod(object : MyLinkMovementMethodClickCallback {
                        override fun onClick(url: String, clickText: String) {
                            contentItem?.let { content ->
                                tracker.trackPianoOutboundLinkClick(clickText, url, content)
                            }
                            UrlHandler(navController).openUrl(url)
                        }
                    })
                    container.addView(question)
                }
                "answer" -> {
                    val answer = layoutInflater.inflate(R.layout.module_article_interview_answer, container, false) as MaterialTextView
                    answer.text = HtmlCompat.fromHtml(it.text, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
                    answer.movementMethod = MyLinkMovementMethod(object : MyLinkMovementMethodClickCallback {
                        override fun onClick(url: String, clickText: String) {
                            contentItem?.let { content ->
                                tracker.trackPianoOutboundLinkClick(clickText, url, content)
                            }
                            UrlHandler(navController).openUrl(url)
                        }
                    })
                    container.addView(answer)
                }
            }
        }

        if (areParamsSet) container.layoutParams = noMargin

        return container
    }

    /**
     * Releases the current player but leaves the field pointing at it, so later calls release that
     * same player again until a new one is assigned.
     */
    fun killMediaPlayer() {
        mediaPlayer?.release()
    }

    /**
     * Builds a red title bar followed by one underlined link row per link. Each tap tracks the
     * interaction and the outbound link when an article is set, then opens the URL. With params
     * set, the box uses withMargin.
     */
    private fun linkBoxModule(flexModuleLinkBox: FlexModuleLinkBox): View {
        val layout = LinearLayout(context)
        if (areParamsSet) layout.layoutParams = withMargin else layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(
            CustomFontTextView(layout.context).apply {
                setCustomFont(FontType.ROBOTO_BOLD)
                setTextSizeSp(18F)
                text = flexModuleLinkBox.title
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val padding = DpToPxConverter.convert(5)
                setPadding(padding, padding, padding, padding)
            }
        )
        flexModuleLinkBox.links.forEach { item ->
            layout.addView(
                CustomFontTextView(layout.context).apply {
                    setCustomFont(FontType.BOLD)
                    setTextSizeSp(16F)
                    // Wrapping the title in u tags and converting it through html() is what
                    // underlines the link text.
                    text = "<u>${item.title}</u>".html()
                    setTextColor(ContextCompat.getColor(context, R.color.red))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_link_black_24dp,
                        0,
                        0,
                        0
                    )
                    compoundDrawablePadding = DpToPxConverter.convert(5)
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        DpToPxConverter.convert(10).let { setMargins(it, it, 0, 0) }
                    }
                    setOnClickListener {
                        contentItem?.let {
                            tracker.trackPianoArticleInteraction(PianoInteractionAction.URL, it)
                            tracker.trackPianoOutboundLinkClick(item.title, item.url.toString(), it)
                        }
                        UrlHandler(navController).openUrl(item.url)
                    }
                }
            )
        }
        return layout
    }

    /**
     * Formats two millisecond values as "mm:ss / mm:ss", and minutes are not wrapped into hours:
     * 125000 and 3725000 give "02:05 / 62:05". The seconds part is the total seconds minus the
     * whole minutes.
     */
    fun millisecondsToMediaPlayerTime(currentTime: Int, maxTime: Int) =
        "${
        String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(currentTime.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(currentTime.toLong()) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(currentTime.toLong())
                )
        )
        } / " +
            String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(maxTime.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(maxTime.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(maxTime.toLong())
                    )
            )

    /**
     * Builds a horizontal teaser list from the element's items. Each item becomes a section item
     * with argument 27 when it is the only item and 26 otherwise; null items give an empty list.
     */
    private fun moreTopicModule(elementContent: ArticleElementMoreTopicDto, scope: CoroutineScope): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_more_topic, container, false)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ModuleArticleMoreTopicBinding
        binding.setVariable(BR.color, color)
        binding.setVariable(BR.title, elementContent.title)
        val sectionList: MutableList<SectionItem> = mutableListOf()
        elementContent.items?.let { items ->
            for (index in items.indices) {
                val contentItemDto = items[index]
                sectionList.add(
                    contentItemDto.toArticleSectionItem(
                        if (items.size == 1) {
                            27
                        } else {
                            26
                        }
                    )
                )
            }
        }
        val adapter = SectionAdapter(
            SectionAdapterManager(tracker),
            tracker,
            GeneralNavigationElement.ARTICLE
        )
        adapter.setSections(sectionList)
        binding.setVariable(BR.adapter, adapter)
        // flatMapLatest cancels the previous action's flow when a new action arrives. The effects
        // are handled in scope, so the collector lives as long as scope does.
        adapter.sectionAction.flatMapLatest {
            handleSectionAction(
                it,
                tracker
            )
        }.bind { handleSectionEffect(it, navController, tracker, contentItemManager) }.launchIn(scope)
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerview.addItemDecoration(
            SpacesItemDecoration(0, 0, KlzApp.res.getDimensionPixelSize(R.dimen.global_padding), 0)
        )
        binding.recyclerview.isNestedScrollingEnabled = false
        return view
    }

    /**
     * Releases the current player and replaces it with a new one that starts at audioProgress
     * milliseconds. Failures while setting the source are logged and not rethrown.
     */
    fun playAudio(url: String, audioProgress: Int, stopMediaPlayer: Boolean) {
        killMediaPlayer()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        }
        try {
            mediaPlayer?.setOnPreparedListener {
                // Seeks before starting, so playback resumes at the saved position. playAudioLoop
                // runs in GlobalScope, which ties it to no view's lifetime. With stopMediaPlayer
                // true, the player is released right after it starts.
                it.seekTo(audioProgress)
                it.start()
                GlobalScope.launch { playAudioLoop(it, this@FlexModuleBuilder) }
                if (stopMediaPlayer) killMediaPlayer()
            }
            mediaPlayer?.setDataSource(url)
            mediaPlayer?.prepareAsync()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    /**
     * Stacks a subheader with the title over a WebView with the embed code, both in one vertical
     * layout. The id matches the element's hashCode, but podcasts are not among the types
     * updateConsentViews refreshes.
     */
    private fun podcastModule(content: ArticleElementPodcastDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.VERTICAL
        module.id = content.hashCode()
        module.addView(subHeaderModule(content.title))
        return addFreeHtml(module, ArticleElementFreeHtmlDto(content.id, content.embedCode))
    }

    private fun quoteModule(content: ArticleElementQuoteDto): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_quote, container, false)
        DataBindingUtil.bind<ViewDataBinding>(view)!!
        view.findViewById<TextView>(R.id.tvQuote).text = content.quote
        view.findViewById<TextView>(R.id.tvQuotee).text = content.quotee
        if (areParamsSet) view.layoutParams = noMargin
        return view
    }

    /**
     * Builds the recommendation list. Each widget pair becomes an item tagged "full" that carries
     * the element's tracking id, the pair's values and the current article's id and title. The
     * tracker gets a copy of the list, and the adapter is stored in recomsAdapter. Section effects
     * are handled in scope, as in moreTopicModule.
     */
    private fun recommendationsModule(elementContent: ArticleElementRecommendations, scope: CoroutineScope): View {
        val view = LayoutInflater.from(context).inflate(R.layout.module_article_recommendations, container, false)
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as ModuleArticleRecommendationsBinding
        binding.setVariable(BR.color, color)
        binding.setVariable(BR.title, context.getString(R.string.cxense_recommendations_title))
        val sectionList: MutableList<SectionItem> = mutableListOf()
        // The last argument is "id::title" of the current article, for example "42::Headline".
        elementContent.widgetContentItems.forEachIndexed { _, contentWithWidget ->
            sectionList.add(
                RecommendationSectionItem(
                    RecommendationItem(
                        elementContent.trackingId,
                        contentWithWidget.second,
                        contentWithWidget.first,
                        "${contentItem?.id}::${contentItem?.title}"
                    ),
                    "full"
                )
            )
        }
        tracker.setArticleRecommendationSectionItems(sectionList.toList())
        val sectionAdapterManager = SectionAdapterManager(tracker)
        val adapter = SectionAdapter(
            sectionAdapterManager,
            tracker,
            GeneralNavigationElement.ARTICLE
        )
        // Overwrites any adapter from an earlier recommendations module, so getRecomsAdapter
        // returns the latest one.
        recomsAdapter = adapter
        adapter.setSections(sectionList)
        binding.setVariable(BR.adapter, adapter)
        adapter.sectionAction.flatMapLatest { handleSectionAction(it, tracker) }
            .bind { handleSectionEffect(it, navController, tracker, contentItemManager) }
            .launchIn(scope)
        binding.recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerview.addItemDecoration(
            SpacesItemDecoration(
                0,
                KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                KlzApp.res.getDimensionPixelSize(R.dimen.global_padding),
                KlzApp.res.getDimensionPixelSize(R.dimen.global_padding)
            )
        )
        binding.recyclerview.addItemDecoration(
            BottomOffsetDecoration(-24, false)
        )
        return view
    }

    /**
     * Social embeds use the same wrapper pattern, tagged with the hashCode that updateConsentViews
     * looks up.
     */
    private fun socialEmbedModule(elementContent: ArticleElementSocialEmbedDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()
        return addConsentOrViewSocialEmbed(module, elementContent)
    }

    /**
     * Social elements use the same tagged wrapper, so a later consent change can rebuild them in
     * place.
     */
    private fun socialModule(elementContent: ArticleElementSocialDto): View {
        val module = LinearLayout(context)
        module.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        module.orientation = LinearLayout.HORIZONTAL
        module.id = elementContent.hashCode()
        return addConsentOrViewSocial(module, elementContent)
    }

    /**
     * Wraps the title in h2 tags so textModule takes its heading branch: "News" becomes
     * "<h2>News</h2>" and shows as "News" in headline style.
     */
    private fun subHeaderModule(title: String): View {
        return textModule("<h2>${title}</h2>")
    }

    /**
     * Renders a paragraph or heading in a RelativeLayout; null content gives the empty layout
     * alone. Link taps are tracked as outbound clicks when an article is set, then opened through
     * UrlHandler.
     */
    private fun textModule(content: String?): View {
        val textView = RelativeLayout(context)
        if (areParamsSet) {
            textView.layoutParams = withMargin
        } else {
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        content?.let {
            val textViewContent = CustomFontTextView(context)
            // Adds 20 px of extra space between lines, with no scaling of the normal line height.
            textViewContent.setLineSpacing(20F, 1.0F)
            // Any content starting with "<h" counts as a heading and must have a four-character
            // opening tag and a five-character closing tag, so "<h2>News</h2>" keeps "News".
            if (content.startsWith("<h")) {
                // Strips the surrounding "<hX>" and "</hX>" tags
                val value = content.substring(4, content.length - 5)
                textViewContent.text = value.html()
                textViewContent.setTextAppearance(context, R.style.headline)
                textViewContent.setCustomFont(FontType.BOLD)
            } else {
                // Body text goes through HtmlTextFormatBuilder, which also gets navController, and
                // uses a fixed 20 sp size.
                val valueForm = HtmlTextFormatBuilder(navController, content).build()
                textViewContent.setCustomFont(FontType.NORMAL)
                textViewContent.textSize = 20F
                textViewContent.text = valueForm
            }
            textViewContent.setTextColor(ContextCompat.getColor(context, R.color.grey))
            textViewContent.movementMethod = MyLinkMovementMethod(object : MyLinkMovementMethodClickCallback {
                override fun onClick(url: String, clickText: String) {
                    contentItem?.let { content ->
                        tracker.trackPianoOutboundLinkClick(clickText, url, content)
                    }
                    UrlHandler(navController).openUrl(url)
                }
            })
            textView.addView(textViewContent)
        }
        return textView
    }

    companion object {
        // Smart AdServer site id
        private const val SMART_SITE_ID = 0L
    }
}
