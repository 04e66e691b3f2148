/*
 * Shows an issue's articles in a swipeable pager and connects the article toolbar actions to
 * helpers and shared singletons: font size, sharing, read-aloud, bookmarking, printing and the
 * text/cutout view mode. A host assigns issueId, pager and articleTopBar, then calls setupViews.
 * setupViews loads the Issue, builds the pager adapter, registers with Notifier and initializes
 * the read-aloud player; onDestroyView undoes the listener and player setup. Page changes flow
 * through the pager listener, which updates the selected article, top bar and menus and reports
 * analytics. Download callbacks refresh pages and feed newly available text to the read-aloud
 * playlist.
 */
package com.valtalia.enews.activities.narticleview

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds

import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.enews.activities.archive.BookmarkGenerator
import com.valtalia.enews.activities.archive.BookmarkHelper
import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer
import com.valtalia.enews.activities.narticleview.mediafullscreen.FullScreenViewContainer
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.notification.ArticleDownloadedListener
import com.valtalia.enews.events.notification.FileDownloadedListener
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.reader.IReaderView
import com.valtalia.enews.readoutloud.DefaultTTSPlayer
import com.valtalia.enews.readoutloud.IPlayListContentProvider
import com.valtalia.enews.readoutloud.ITTSPlayer
import com.valtalia.enews.readoutloud.ReadableText
import com.valtalia.enews.readoutloud.ReadoutLoudPlayer
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.sharing.CCIArticleSharingHelper
import com.valtalia.enews.sharing.DefaultSharingService
import com.valtalia.enews.sharing.ISharingService
import com.valtalia.enews.sharing.SharingChannel
import com.valtalia.enews.sharing.SharingContentType
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.IssueUtil
import com.valtalia.enews.util.TimeUtil
import com.google.android.material.snackbar.Snackbar

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * It implements the two Notifier download callbacks and BookmarkGenerator for the bookmark toggle,
 * and it passes itself to ReadoutLoudPlayer.initialize so the player can pull article text through
 * getContentForId.
 */
open class NewArticlePageFragment : Fragment(), ArticleDownloadedListener, FileDownloadedListener,
    BookmarkGenerator,
    IPlayListContentProvider {
    /**
     * Created in setupViews; reloadActiveArticles and the download and page callbacks unwrap it
     * with !!, so they assume setupViews has already run.
     */
    private var articleViewPagerAdapter: NewArticleViewPagerAdapter? = null

    @JvmField
    var pager: NonInterceptingViewPager? = null

    @JvmField
    var issueId: String? = null
    /**
     * Loaded in setupViews; most methods unwrap it with !!, so calling them earlier throws.
     */
    private var issue: Issue? = null

    @JvmField
    var articleTopBar: ArticleTopBarView? = null
    /**
     * Resolved in onAttach; onPageSelected unwraps it, so the parent fragment or the activity must
     * implement NewArticleEvents.
     */
    private var events: NewArticleEvents? = null
    /**
     * Created lazily by setupViews or generateBookmark and shared by every bookmark lookup in this
     * class.
     */
    private var mRepository: BookmarkRepository? = null
    /**
     * Index of the article whose group and page labels were last written to the top bar; -1 means
     * none, so the first downloaded article always fills them.
     */
    private var lastLoadedHeader = -1
    /**
     * Article shown before the latest page change, so a swipe event can be attributed to the
     * article being left.
     */
    private var lastViewedArticle: Article? = null
    /**
     * Captured in onCreateOptionsMenu; used to change the bookmark and share items only when the
     * host is NewArticlePageActivity_.
     */
    private var mMenu: Menu? = null

    /**
     * Hands the loaded WebView's print adapter to the system PrintManager, using the app name
     * string followed by " Document" as the job name and default print attributes.
     */
    private fun createWebPrintJob(webView: WebView) {

        // requireActivity throws if the fragment has been detached by the time the page finishes
        // loading.
        val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = getString(StringIds.app_name) + " Document"
        val printAdapter = webView.createPrintDocumentAdapter(jobName)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }

    /**
     * Walks the pager's direct children and goes three levels down (the scroll view, its first
     * child, then that child's first child) to reach each page's article WebView, which it hides
     * from accessibility. The safe casts skip any child that does not match this shape;
     * updatePagerAccessibility later re-enables only the selected page.
     */
    private fun disabledAccessibilityOfPagerElements(pager: NonInterceptingViewPager) {
        for (i in 0 until pager.childCount) {
            val nonInterceptingScrollView = pager.getChildAt(i)
            if (nonInterceptingScrollView is NonInterceptingScrollView) {
                val parentLayOutNestedScrollView =
                    nonInterceptingScrollView.getChildAt(0) as? ViewGroup
                val newArticlePage =
                    parentLayOutNestedScrollView?.getChildAt(0) as? ViewGroup
                val pageArticleWebView =
                    newArticlePage?.getChildAt(0) as? NewArticlePageWebView
                pageArticleWebView?.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO

            }
        }
    }

    /**
     * Shares the given URL for the current article, then reports a share-click event with read
     * time 0 and value -1. Requires issue to be loaded.
     */
    private fun doShareArticle(contentUrlToShare: String) {
        val libServices =
            ExternalLibServiceHandler.getLibServiceListOfType(ISharingService::class.java)

        // make default article sharing handler available
        val sharingService =
            (if (libServices.isNullOrEmpty()) null else libServices.first() as ISharingService?)
                ?: DefaultSharingService()

        // buildUpon().build() yields an equivalent Uri; the string is parsed here because the
        // sharing service takes a Uri.
        val uri = Uri.parse(contentUrlToShare).buildUpon().build()
        val issue = issue!!

        sharingService.doShare(
            requireContext(),
            issue,
            issue.currentArticle,
            uri,
            SharingContentType.ARTICLE,
            SharingChannel.ANDROID_DEFAULT_SHARING
        )

        reportEvent(
            issue.currentArticle,
            0,
            CCIEventActionEnum.CCIEventActionEmbedKitArticleShareButtonClick,
            -1f
        )
    }

    private fun doWebViewPrintWithUrl(htmlDocumentUrl: String) {
        val activity = requireActivity()
        val webView = WebView(activity)
        webView.settings.allowFileAccess = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                Log.i(TAG, "page finished loading $url")
                createWebPrintJob(view)
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning false lets this WebView follow links and redirects itself instead of
                // passing them to another app.
                return false
            }
        }
        webView.loadUrl(htmlDocumentUrl)
    }


    /**
     * Builds a new map on each access, from article id to ReadableText, in the issue's article
     * order. The order matters because reportArticleEventByIndex turns a player index back into an
     * id by position. Articles that are not yet downloaded are still included, with the downloaded
     * flag set to false.
     */
    private val articlesToReadoutLoud: LinkedHashMap<String, ReadableText>
        get() {
            val articleList = LinkedHashMap<String, ReadableText>()
            val issue = issue!!
            for (article in issue.cciArticleJsonModel.articles) {
                val content = article.bodyText
                val title = article.teaserText
                val downloaded = article.isFullyDownloaded()
                val articleId = article.id
                // A repeated id would replace the earlier value but keep the earlier position, so
                // the map can hold fewer entries than the article list.
                articleList.put(
                    articleId,
                    ReadableText(title, content, downloaded)
                )
            }
            return articleList
        }

    /**
     * Dispatches a top-bar tap by view id; both view-mode buttons share one handler, and an
     * unknown id is ignored.
     */
    private fun handleArticleTopBarItemAction(pView: View) {
        if (pView.id == ViewIds.img_font_size_btn) {
            showFontSizeController()
        } else if (pView.id == ViewIds.img_share_btn) {
            shareArticle()
        } else if (pView.id == ViewIds.img_readout_loud_btn) {
            showReadoutLoudPlayer(pView)
        } else if (pView.id == ViewIds.img_bookmark_btn) {
            generateBookmark()
        } else if (pView.id == ViewIds.img_print_btn) {
            printArticleSelected()
        } else if (pView.id == ViewIds.img_article_cutout_view_btn || pView.id == ViewIds.img_article_text_view_btn) {
            handleArticleViewModeRequest(pView.id)
        }
    }

    /**
     * Maps the tapped button to a view type and stores its ordinal in the embed-kit settings. It
     * then recolors the mode buttons and calls notifyDataSetChanged so the adapter refreshes its
     * pages in the new mode. Any other id returns before anything changes.
     */
    private fun handleArticleViewModeRequest(id: Int) {
        val pType = if (id == ViewIds.img_article_cutout_view_btn) {
            IReaderView.ARTICLE_VIEW_TYPE.CUTOUT
        } else if (id == ViewIds.img_article_text_view_btn) {
            IReaderView.ARTICLE_VIEW_TYPE.TEXT
        } else return

        // The ordinal, not the enum, is stored; setupViews compares against the ordinals in the
        // same way.
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().currentArticleViewType = pType.ordinal
        articleTopBar?.toggleArticleButtonsColor(
            id == ViewIds.img_article_cutout_view_btn
        )
        articleViewPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes the top bar for issue.currentArticle. The bar stays invisible until the article is
     * fully downloaded. Labels and the read-aloud/font buttons are rewritten only when the index
     * differs from lastLoadedHeader, so repeated calls for the same article skip that work. The
     * bookmark icon is refreshed on every call. Requires issue and mRepository to be set.
     */
    private fun loadArticleTopBar() {
        val articleTopBar = articleTopBar ?: return
        val currentArticle = issue!!.currentArticle
        if (currentArticle != null) {
            val articleDownloaded = currentArticle.isFullyDownloaded()
            articleTopBar.setVisibility(if (articleDownloaded) View.VISIBLE else View.INVISIBLE)
            // Example: once article 3 has been shown, lastLoadedHeader is 3, and a second call for
            // article 3 only updates visibility and the bookmark icon.
            if (currentArticle.index != lastLoadedHeader && articleDownloaded) {
                // Online articles get neither the read-aloud nor the font-size button. Otherwise,
                // outside NewArticlePageActivity_, read-aloud follows the settings flag and the
                // font button is left as it is.
                if (IssueUtil.shouldShowOnlineArticle(issue!!.currentArticle.onlineURL)) {
                    articleTopBar.setMenuVisibility(ViewIds.img_readout_loud_btn, View.GONE)
                    articleTopBar.setMenuVisibility(ViewIds.img_font_size_btn, View.GONE)
                } else if (activity !is NewArticlePageActivity_) {
                    articleTopBar.setMenuVisibility(
                        ViewIds.img_readout_loud_btn,
                        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isReadoutLoudEnabled)
                            View.VISIBLE
                        else View.GONE
                    )
                }
                lastLoadedHeader = currentArticle.index
                val group = currentArticle.group!!
                articleTopBar.setGroupLabelText(group.name)
                val pageInfo = getString(StringIds.thumbnail_page_info)
                // The localized page-info format string receives the logical page index as text;
                // for example, index 5 fills its placeholder with "5".
                val pageInfoFormatted = String.format(
                    pageInfo, currentArticle.calculateParentPageLogicalIndex().toString()
                )
                articleTopBar.setPageLabelText(pageInfoFormatted)
            }
        }
        if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, issue!!.currentArticle.id)) {
            articleTopBar.setBookmarkImage(DrawableIds.article_top_filled_bookmark)
        } else {
            articleTopBar.setBookmarkImage(DrawableIds.article_top_menu_add_bookmark)
        }
    }

    /**
     * Delegates to BookmarkHelper with the pager's root view and the current article id; requires
     * pager and issue to be set.
     */
    private fun prepareBookmarkData(pType: BookmarkType): BookmarkData {
        return BookmarkHelper.prepareBookmarkData(
            pager!!.rootView, issue!!,
            issue!!.currentArticle.id, pType
        )
    }

    /**
     * Reports an analytics event for the playlist entry at a position. The index is checked
     * against the map size, and the key at that position is then resolved in the issue. With three
     * entries, index 3 or -1 returns silently, and index 1 uses the second inserted id.
     */
    private fun reportArticleEventByIndex(
        pArticleIndex: Int,
        pArticleList: LinkedHashMap<String, ReadableText>,
        pActionEnum: CCIEventActionEnum
    ) {
        if (pArticleIndex > pArticleList.size - 1 || pArticleIndex < 0) return
        // The keys are copied into a list because LinkedHashMap has no positional access; the copy
        // keeps insertion order.
        val articleKeyList = ArrayList<String?>(pArticleList.keys)
        val articleId = articleKeyList[pArticleIndex] ?: return
        if (articleId.isEmpty()) return
        val currentArticle =
            issue!!.cciArticleJsonModel.getCCIArticleModelById(articleId)
        reportEvent(currentArticle, 0, pActionEnum, -1f)
    }

    /**
     * Reports against the issue's current article, defaulting the value to -1 and the extra info
     * to empty; it does nothing if no issue is loaded.
     */
    private fun reportCurrentArticleEvent(
        readTimeInMiliSec: Long, eventActionEnum: CCIEventActionEnum, value: Float = -1f,
        extraInfo: Map<String, String> = emptyMap()
    ) {
        reportEvent(
            issue?.currentArticle, readTimeInMiliSec, eventActionEnum, value, extraInfo
        )
    }

    /**
     * Drops the event when the fragment has no activity or is detached, when the article is
     * missing or a dummy, or when no issue is loaded. Otherwise it forwards the event to
     * AnalyticsHelper under the article-view context, with the read time formatted by TimeUtil.
     */
    private fun reportEvent(
        article: Article?, readTimeInMiliSec: Long, eventActionEnum: CCIEventActionEnum,
        value: Float, extraInfo: Map<String, String> = emptyMap()
    ) {
        if (activity == null || isDetached || article == null
            || article.isDummy || issue == null
        ) {
            return
        }
        AnalyticsHelper.reportArticleEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitArticleView, eventActionEnum,
            article, issue!!, value, extraInfo, requireContext(),
            TimeUtil.getFormattedTimeFromMillis(readTimeInMiliSec)
        )
    }

    /**
     * Gives the slider a spoken state based on the current font size rather than the step index;
     * for example, a size of 120 becomes "120%".
     */
    private fun setSeekBarStateDescription(pSeekBar: SeekBar) {
        val contentStateDescription: CharSequence = NewArticleFontSizeHandler.INSTANCE.currentFontSize.toString() + "%"
        ViewCompat.setStateDescription(pSeekBar, contentStateDescription)
    }

    /**
     * Sets a content description on every item in the menu. The four known action ids get
     * dedicated accessibility strings, and any other item reuses its own title.
     */
    private fun setupAccessibilityForMenuItems(menu: Menu) {
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            val title: String
            when (menuItem.itemId) {
                ViewIds.textSizeController -> {
                    title =
                        getString(StringIds.accessibility_str_text_size_menu)
                }

                ViewIds.readoutLoud -> {
                    title =
                        getString(StringIds.accessibility_str_readout_loud_menu)
                }

                ViewIds.shareArticle -> {
                    title = getString(StringIds.accessibility_str_share_menu)

                }

                ViewIds.printArticle -> {
                    title = getString(StringIds.accessibility_str_print_menu)
                }

                else -> {
                    title = menuItem.title.toString()
                    // Other menu items can have a default content description
                }
            }
            MenuItemCompat.setContentDescription(menuItem, title)
        }
    }

    /**
     * Chooses the TTS engine and initializes the shared ReadoutLoudPlayer for this issue. When
     * external TTS services are registered, onDestroy is called on all of them, and then the one
     * whose serviceName equals the configured name is chosen. DefaultTTSPlayer is used when
     * nothing matches or nothing is registered. The player also receives the article map, the
     * current article index and this fragment, gets a listener that reports button clicks, and
     * observes this fragment's lifecycle.
     */
    private fun setupReadoutLoudPlayer() {
        val articleList = articlesToReadoutLoud
        var iTTSPlayer: ITTSPlayer

// implement hook to use external TTS service
        val availableTtsLibs: List<ITTSPlayer>? = ExternalLibServiceHandler
            .getLibServiceListOfType(ITTSPlayer::class.java)
        if (!availableTtsLibs.isNullOrEmpty()) {
            // selected service name is read from the settings
            val selectedSvcName = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().selectedTTSServiceName
            // destroy all currently installed handlers
            for (iTTSHandler in availableTtsLibs) {
                iTTSHandler.onDestroy()
            }
            // The comparison is exact and case-sensitive, and the first match in list order wins.
            val foundHandler = availableTtsLibs.firstOrNull { it.serviceName.equals(selectedSvcName) }
            iTTSPlayer = foundHandler ?: DefaultTTSPlayer()
        } else {
            // no external handler installed, use default engine
            iTTSPlayer = DefaultTTSPlayer()
        }

        ReadoutLoudPlayer.getInstance().initialize(
            requireContext().applicationContext,
            issueId!!, iTTSPlayer, articleList, issue!!.currentArticle.index, this
        )
        // Each callback maps the player's index back to an id through the same articleList passed
        // to initialize, so both follow the same insertion order.
        ReadoutLoudPlayer.getInstance().readoutPlayerEventListener =
            object : ReadoutLoudPlayer.EventListener {
                override fun onNextButtonClick(pArticleIndex: Int) {
                    reportArticleEventByIndex(
                        pArticleIndex, articleList,
                        CCIEventActionEnum.CCIEventActionEmbedKitReadOutLoudNext
                    )
                }

                override fun onPrevButtonClick(pArticleIndex: Int) {
                    reportArticleEventByIndex(
                        pArticleIndex, articleList,
                        CCIEventActionEnum.CCIEventActionEmbedKitReadOutLoudPrev
                    )
                }

                override fun onPlayButtonClick(pArticleIndex: Int) {
                    reportArticleEventByIndex(
                        pArticleIndex, articleList,
                        CCIEventActionEnum.CCIEventActionEmbedKitReadOutLoudPlay
                    )
                }

                override fun onPlayThisReadableClicked(pArticleIndex: Int) {
                    reportArticleEventByIndex(
                        pArticleIndex, articleList,
                        CCIEventActionEnum.CCIEventActionEmbedKitReadOutLoudPlayThisArticle
                    )
                }

                override fun onStopButtonClick(pArticleIndex: Int) {
                    reportArticleEventByIndex(
                        pArticleIndex, articleList,
                        CCIEventActionEnum.CCIEventActionEmbedKitReadOutLoudStop
                    )
                }
            }
        // onDestroyView removes this observer and destroys the player, balancing the setup done
        // here.
        lifecycle.addObserver(ReadoutLoudPlayer.getInstance())
    }

    /**
     * Chooses a share URL and shares it, or shows a snackbar naming the article id when no URL
     * could be built. The online URL wins when the article has one and online articles are
     * enabled. Otherwise the configured sharing type, compared against three string resources,
     * selects the print, online or custom-website URL. An unrecognized or null type leaves the URL
     * null.
     */
    private fun shareArticle() {
        if (CCIArticleManager.selectedArticleIndex == -1) return  // no article selected

        val selectedIssue = issue!!
        // Stays null unless one of the branches below produces a URL.
        var articleSharingUrl: String? = null
        if (selectedIssue.currentArticle.onlineURL.isNotEmpty() && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableOnlineArticle
        ) {
            articleSharingUrl = CCIArticleSharingHelper.getOnlineURL(selectedIssue.currentArticle)
        } else {
            val sharingType: String? =
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().articleSharingType
            if (sharingType == requireContext().getString(StringIds.sharing_type_print)) {
                articleSharingUrl = CCIArticleSharingHelper
                    .getPrintArticleURL(selectedIssue, selectedIssue.currentArticle)
            } else if (sharingType == requireContext().getString(StringIds.sharing_type_online)) {
                articleSharingUrl = CCIArticleSharingHelper.getOnlineURL(selectedIssue.currentArticle)
            } else if (sharingType == requireContext()
                    .getString(StringIds.sharing_type_custom_website)
            ) {
                articleSharingUrl = CCIArticleSharingHelper.getCustomWebsiteSharingUrl(
                    selectedIssue, selectedIssue.currentArticle
                )
            }
        }

        var success = false
        // Example: a lastRev of "7" appends rev=7 to the URL, with ? if it has no query yet and &
        // if it already has one. An empty or null revision leaves the URL as it was.
        if (articleSharingUrl != null) {
            // add the revision number as a query string param
            issue?.currentArticle?.let { currentArticle ->
                currentArticle.lastRev?.let {
                    if (it.isNotEmpty()) {
                        articleSharingUrl =
                            Uri.parse(articleSharingUrl).buildUpon().appendQueryParameter("rev", it)
                                .build().toString()
                    }
                }
            }
            doShareArticle(articleSharingUrl!!)
            success = true
        }

        // Reached only when no sharing URL could be determined.
        if (!success) {
            // show message to user
            val sharingError = resources.getString(StringIds.article_share_article_url_error)
            val message = "$sharingError : ${selectedIssue.currentArticle?.id}"
            Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens a dialog with a discrete slider, placed at the top right without a dimmed background.
     * Each slider change updates the font handler, reloads the visible articles, reports the new
     * size and refreshes the spoken state. Focus is requested after show so that focus starts on
     * the slider.
     */
    private fun showFontSizeController() {
        val inflater = requireActivity().layoutInflater
        val customView: View = inflater.inflate(LayoutIds.font_size_dialog, null)
        val dialog = Dialog(
            requireContext()
        )
        val fontSizeSeekBar = customView.findViewById<SeekBar>(ViewIds.discreteSlider)
        val window = dialog.window
        window?.let {
            val wp = it.attributes
            wp.gravity = Gravity.TOP or Gravity.RIGHT
            it.setDimAmount(0f) // set overlay around popup to none
            it.setTitle(requireContext().getString(StringIds.accessibility_str_text_size_title))
        }
        // The progress is set before the listener is attached, so this starting value does not
        // trigger a reload or an analytics event.
        fontSizeSeekBar.progress = NewArticleFontSizeHandler.INSTANCE.currentFontSizeIndex
        fontSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so changes made in code also reload the articles and report
            // an event.
            override fun onProgressChanged(
                seekBar: SeekBar, progress: Int, fromUser: Boolean
            ) {
                NewArticleFontSizeHandler.INSTANCE.changeFontSize(progress)
                reloadActiveArticles()
                reportCurrentArticleEvent(
                    0,
                    CCIEventActionEnum.CCIEventActionEmbedKitArticleTextSizeChange,
                    NewArticleFontSizeHandler.INSTANCE.currentFontSize.toFloat()
                )
                setSeekBarStateDescription(fontSizeSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        setSeekBarStateDescription(fontSizeSeekBar)
        dialog.setContentView(customView)
        dialog.show()
        fontSizeSeekBar.requestFocus()
    }

    /**
     * Called by Notifier when an article finishes downloading; because it may arrive off the main
     * thread, UI work is posted with runOnUiThread. For this fragment's issue, the top bar and
     * that page are refreshed unless the activity is finishing. If the read-aloud player has a
     * content listener, the article's HTML is generated, its text is posted to the playlist, and
     * the listener is told the text is available.
     */
    override fun articleDownloaded(issueId: String, articleIndex: Int) {
        // issue is unwrapped here, so a callback that arrives before setupViews throws instead of
        // being ignored.
        if (issueId == issue!!.id) {
            val activity = requireActivity()
            activity.runOnUiThread(Runnable {
                if (activity.isFinishing) return@Runnable
                loadArticleTopBar()
                articleViewPagerAdapter!!.reloadPage(articleIndex)
            })

            // make sure to pass html data of the freshly downloaded article
            // to playlist, if player is active
            val listener = ReadoutLoudPlayer.getInstance().contentStateListener
            if (listener == null) return
            try {
                val article = issue!!.cciArticleJsonModel
                    .getCCIArticleModelByIndex(articleIndex)
                // Generates the article HTML before its body text is read for the playlist.
                article.createArticleHtmlString()
                val content = article.bodyText
                val title = article.teaserText
                val playList = ReadoutLoudPlayer.getInstance().playList
                playList?.postUpdate(
                    article.id,
                    ReadableText(title, content, true)
                )
                listener.onContentTextAvailable(article.id)
            } catch (pIndexOutOfBoundsException: IndexOutOfBoundsException) {
                return
            }
        }
    }

    /**
     * Menu entry point for the same bookmark toggle used by the top bar.
     */
    fun bookmarkArticleSelected() {
        generateBookmark()
    }

    /**
     * Downloads for other issues, or arriving before an issue is loaded, are ignored; the adapter
     * receives the downloaded file on the UI thread.
     */
    override fun fileDownloaded(issueId: String, downloadedFile: String) {
        if (issueId == issue?.id) {
            activity?.runOnUiThread {
                articleViewPagerAdapter?.requestReloadActiveArticles(downloadedFile)
            }
        }
    }

    /**
     * Toggles the current article's bookmark. An existing bookmark is deleted, and a snackbar
     * offers Undo, which saves the same data again. Otherwise the bookmark is saved, and the
     * snackbar offers Delete, which looks up the stored copy by id and removes it. Each branch
     * updates the options-menu item in NewArticlePageActivity_, or the top bar in other hosts, and
     * one click event is reported at the end.
     */
    override fun generateBookmark() {

        // The data is built before the repository check; its id drives the lookup, the delete and
        // any later undo.
        val bookmarkData = prepareBookmarkData(BookmarkType.ARTICLE)

        if (mRepository == null) {
            mRepository = BookmarkRepository(requireContext())
        }

        if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, bookmarkData.id!!)) {
            // The stored record, not the freshly built data, is the one passed to deleteBookmark.
            val data = Objects.requireNonNull(BookmarkHelper.getBookmarkData(mRepository!!, bookmarkData.id!!))
            BookmarkHelper.deleteBookmark(mRepository!!, data)

            if (activity is NewArticlePageActivity_) {
                val mMenuItem = mMenu!!.findItem(
                    ViewIds.bookmarkArticle
                )
                mMenuItem.icon = ContextCompat.getDrawable(
                    requireActivity(), DrawableIds.article_top_menu_add_bookmark
                )
            } else {
                articleTopBar!!.setBookmarkImage(DrawableIds.article_top_menu_add_bookmark)
            }

            Snackbar.make(
                pager!!, getString(StringIds.text_bookmark_removed),
                Snackbar.LENGTH_SHORT
            )
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireActivity(), ColorRes.snackbar_action_text_color
                    )
                )
                .setAction("Undo") {
                    // Undo saves the data built at the start of this call again, restoring the
                    // bookmark with the same id.
                    BookmarkHelper.saveBookmarkData(mRepository!!, bookmarkData)

                    if (activity is NewArticlePageActivity_) {
                        val mMenuItem = mMenu!!.findItem(
                            ViewIds.bookmarkArticle
                        )
                        mMenuItem.icon = ContextCompat.getDrawable(
                            requireActivity(),
                            DrawableIds.article_top_filled_bookmark
                        )
                    } else {
                        articleTopBar!!.setBookmarkImage(DrawableIds.article_top_filled_bookmark)
                    }
                }.show()
        } else {
            BookmarkHelper.saveBookmarkData(mRepository!!, bookmarkData)

            if (activity is NewArticlePageActivity_) {
                val mMenuItem = mMenu!!.findItem(
                    ViewIds.bookmarkArticle
                )
                mMenuItem.icon = ContextCompat.getDrawable(
                    requireActivity(),
                    DrawableIds.article_top_filled_bookmark
                )
            } else {
                articleTopBar!!.setBookmarkImage(DrawableIds.article_top_filled_bookmark)
            }

            Snackbar.make(
                pager!!, getString(StringIds.text_bookmark_added),
                Snackbar.LENGTH_SHORT
            )
                .setActionTextColor(
                    ContextCompat.getColor(
                        requireActivity(), ColorRes.snackbar_action_text_color
                    )
                )
                .setAction("Delete") {
                    BookmarkHelper.deleteBookmark(
                        mRepository!!,
                        BookmarkHelper.getBookmarkData(mRepository!!, bookmarkData.id!!)
                    )

                    if (activity is NewArticlePageActivity_) {
                        val mMenuItem = mMenu!!.findItem(
                            ViewIds.bookmarkArticle
                        )
                        mMenuItem.icon = ContextCompat.getDrawable(
                            requireActivity(),
                            DrawableIds.article_top_menu_add_bookmark
                        )
                    } else {
                        articleTopBar!!.setBookmarkImage(DrawableIds.article_top_menu_add_bookmark)
                    }
                }.show()
        }
        reportCurrentArticleEvent(
            0,
            CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick
        )
    }

    /**
     * Supplies read-aloud text for an article id. Existing bodyText is returned at once; in every
     * other case an empty placeholder marked not downloaded is returned. When the article is
     * downloaded but has no HTML yet, generation is launched on the main thread in the view's
     * lifecycle scope. On success, the playlist entry is updated and the player's content listener
     * is told, so the text arrives later.
     */
    override fun getContentForId(id: String): ReadableText {
        val article = issue?.cciArticleJsonModel
            ?.getCCIArticleModelById(id) ?: return ReadableText("", null, false)

        val articleContent = article.bodyText
        if (articleContent != null) {
            return ReadableText(
                article.teaserText, articleContent, true
            )
        } else if (article.isFullyDownloaded() && article.articleHtmlString == null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // we need to actively trigger the generation of html article data when
                // it is requested and text from article is not yet available.
                if (!article.createArticleHtmlString()) return@launch
                val playList = ReadoutLoudPlayer.getInstance().playList
                playList?.postUpdate(
                    article.id,
                    ReadableText(article.teaserText, article.bodyText, true)
                )
                ReadoutLoudPlayer.getInstance()?.contentStateListener
                    ?.onContentTextAvailable(article.id)
            }
        }
        return ReadableText("", null, false)
    }

    /**
     * Exposes the pager adapter as the normal-size component container; it is null until
     * setupViews creates the adapter.
     */
    val normalSizeViewContainer: ArticleViewComponentContainer?
        get() = articleViewPagerAdapter

    /**
     * The parent fragment takes priority over the activity; if neither implements
     * NewArticleEvents, events stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        events = if (parentFragment is NewArticleEvents) {
            (parentFragment as NewArticleEvents)
        } else {
            activity as? NewArticleEvents
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts into options-menu callbacks so onCreateOptionsMenu can adjust the share and
        // bookmark items.
        setHasOptionsMenu(true)
    }

    /**
     * Shows or hides the share item according to CCIArticleSharingHelper, sets the items'
     * accessibility descriptions and stores the menu in mMenu. In NewArticlePageActivity_, the
     * bookmark item's icon, description and title switch between the remove and add variants based
     * on the stored state. Relies on issue and, in that activity, mRepository already being set.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val shareItem = menu.findItem(ViewIds.shareArticle)
        val iss = issue!!
        val article = iss.currentArticle

        if (shareItem != null) {
            // show or hide share menu item depending on what should be shown
            val shouldShowArticleSharingMenu = CCIArticleSharingHelper
                .shouldShowArticleSharingMenu(requireContext(), iss, article!!)
            shareItem.isVisible = shouldShowArticleSharingMenu
        }
        setupAccessibilityForMenuItems(menu)

        mMenu = menu
        if (activity is NewArticlePageActivity_) {
            if (BookmarkHelper.checkIfAlreadyBookmarked(
                    mRepository!!,
                    article.id
                )
            ) {
                val mMenuItem = mMenu?.findItem(
                    ViewIds.bookmarkArticle
                )
                if (mMenuItem != null) {
                    mMenuItem.icon = ContextCompat.getDrawable(
                        requireActivity(), DrawableIds.article_top_filled_bookmark
                    )
                    MenuItemCompat.setContentDescription(
                        mMenuItem,
                        getString(
                            StringIds.accessibility_str_bookmark_menu_remove
                        )
                    )
                    mMenuItem.title =
                        getString(StringIds.accessibility_str_bookmark_menu_remove)
                }

            } else {
                val mMenuItem = mMenu?.findItem(
                    ViewIds.bookmarkArticle
                )
                if (mMenuItem != null) {
                    mMenuItem.icon = ContextCompat.getDrawable(
                        requireActivity(),
                        DrawableIds.article_top_menu_add_bookmark
                    )
                    MenuItemCompat.setContentDescription(
                        mMenuItem,
                        getString(
                            StringIds.accessibility_str_bookmark_menu_add
                        )
                    )
                    mMenuItem.title =
                        getString(StringIds.accessibility_str_bookmark_menu_add)
                }

            }
        }
    }


    /**
     * Unregisters from Notifier and reports the close event. If the current article was opened
     * through a jump, the article it came from is looked up among the articles and then the
     * sub-articles, made current again with its jump marker cleared, and recorded as last
     * selected. Finally, the shared read-aloud player is detached from this lifecycle and
     * destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Notifier.removeArticleDownloadedListener(this)
        Notifier.removeFileDownloadListener(this)
        // Reported before currentArticle is switched back, so the close event belongs to the
        // article being viewed.
        reportCurrentArticleEvent(0, CCIEventActionEnum.CCIEventActionEmbedKitArticleClose)
        val jumpArticleId = issue?.currentArticle?.openedFromJumpArticleId
        if (jumpArticleId != null) {
            val jumpArticle = issue?.getArticleById(jumpArticleId)
                ?: issue?.getSubArticleById(jumpArticleId)
            if (jumpArticle != null) {
                issue?.currentArticle = jumpArticle
                issue?.currentArticle?.openedFromJumpArticleId = null
                CCIArticleManager.setLastSelectedArticleInfo(jumpArticleId)
            }
        }
        lifecycle.removeObserver(ReadoutLoudPlayer.getInstance())
        ReadoutLoudPlayer.getInstance().readoutPlayerEventListener = null
        ReadoutLoudPlayer.getInstance().destroy()
    }

    /**
     * Prints the current article: online articles print their online URL, and all others print a
     * local HTML file under the issue path.
     */
    fun printArticleSelected() {
        val article = issue!!.currentArticle!!

        val articleUrl = if (IssueUtil.shouldShowOnlineArticle(article.onlineURL))
            article.onlineURL else {
            // Local print URL: file://, issue path, then "OPS/", then the HTML file name without "_body".
            // For example, "a12_body.html" becomes "OPS/a12.html".
            "file://" + issue!!.path + "OPS/" +
                    article.htmlFile!!.replace("_body", "")
        }
        doWebViewPrintWithUrl(articleUrl)
        reportEvent(
            article, 0,
            CCIEventActionEnum.CCIEventActionEmbedKitArticlePrintButtonClick,
            -1f
        )
    }

    /**
     * Passes no anchor view, unlike the top-bar path, which anchors the player to the tapped
     * button; the menu item is not used.
     */
    fun readoutLoudSelected(pMenuItem: MenuItem) {
        showReadoutLoudPlayer(null)
    }

    /**
     * Requires setupViews to have created the adapter.
     */
    fun reloadActiveArticles() {
        articleViewPagerAdapter!!.reloadActivePages()
    }

    /**
     * Moves the pager to the article's position; when the position changes, the page listener
     * updates the selection, the top bar, the menus and analytics.
     */
    fun select(article: Article) {
        pager!!.currentItem = issue!!.cciArticleJsonModel
            .getPosByArticleId(article.id)
    }

    /**
     * Initializes the fragment once issueId, pager and articleTopBar are assigned. The order
     * matters: the issue is loaded first because every later step reads it, and the repository
     * must exist before loadArticleTopBar checks bookmarks. The adapter is also attached before
     * the current item is set. The cutout view type is forced back to TEXT when cutout view is
     * disabled in settings.
     */
    fun setupViews() {
        issue = IssueManager.getInstance().get(issueId!!)
        if (activity is NewArticlePageActivity_) {
            articleTopBar!!.setMobileArticleTopBarPanelsConfiguration()
        } else if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().articleShareEnabled) {
            articleTopBar!!.setMenuVisibility(ViewIds.img_share_btn, View.GONE)
            articleTopBar!!.setMobileArticleTopBarPanelsConfiguration()
        }

        articleTopBar?.toggleArticleButtonsColor(
            CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().currentArticleViewType
                    == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal
        )
        with(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()) {
            if (!isArticelCutoutViewEnabled && currentArticleViewType == IReaderView.ARTICLE_VIEW_TYPE.CUTOUT.ordinal) {
                currentArticleViewType = IReaderView.ARTICLE_VIEW_TYPE.TEXT.ordinal
                // On a first call the adapter has not been created yet, so the safe call does
                // nothing, while the settings change still takes effect.
                articleViewPagerAdapter?.notifyDataSetChanged()
            }
        }

        NewArticleFontSizeHandler.INSTANCE.init(issueId)
        if (mRepository == null) {
            mRepository = BookmarkRepository(requireContext())
        }
        setupReadoutLoudPlayer()
        Notifier.addArticleDownloadedListener(this)
        Notifier.addFileDownloadListener(this)
        articleViewPagerAdapter = NewArticleViewPagerAdapter(
            issue, activity
        )

        pager!!.adapter = articleViewPagerAdapter
        // State saving is turned off so the pager does not restore its own position; the position
        // always comes from issue.currentArticle.
        pager!!.isSaveEnabled = false
        // Set after the adapter is attached so the position maps onto existing pages.
        pager!!.currentItem = issue!!.cciArticleJsonModel
            .getPosByArticleId(issue!!.currentArticle.id)
        // The activity is checked before the parent fragment; only the first host implementing
        // FullScreenViewContainer sets up full-screen handling.
        if (activity is FullScreenViewContainer) {
            (activity as FullScreenViewContainer).setUpFullScreenController()
        } else if (parentFragment is FullScreenViewContainer) {
            (parentFragment as FullScreenViewContainer).setUpFullScreenController()
        }
        // Tracks the position before a swipe in order to derive its direction. prevPos is
        // refreshed only while the pager is idle, so during a drag it keeps the page where the
        // drag started.
        pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var currentState: Int = 0
            var prevPos: Int = pager!!.currentItem
            override fun onPageScrollStateChanged(state: Int) {
                currentState = state
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (currentState == ViewPager.SCROLL_STATE_IDLE) {
                    prevPos = position
                }
            }

            override fun onPageSelected(position: Int) {
                // The pager position is used directly as the article index in the issue model.
                val article = issue!!.cciArticleJsonModel
                    .getCCIArticleModelByIndex(position)
                CCIArticleManager.setLastSelectedArticleInfo(article.id)
                events!!.onArticleSelected(article, true)
                articleViewPagerAdapter!!.notifySelectedArticleView(position)
                loadArticleTopBar()
                reportCurrentArticleEvent(
                    0, CCIEventActionEnum.CCIEventActionEmbedKitArticleView
                )
                // A swipe event is reported only when the page really moved and a different
                // article was shown before, and it is attributed to the article being left. Moving
                // from position 2 to 3 reports "right", and from 3 to 2 reports "left".
                if (prevPos != position && lastViewedArticle != null && lastViewedArticle!!.id != article.id) {
                    val extraInfo =
                        HashMap<String, String>()
                    var dir = "left"
                    if (prevPos != position && position > prevPos) {
                        dir = "right"
                    }
                    extraInfo.put("direction", dir)
                    reportEvent(
                        lastViewedArticle,
                        0,
                        CCIEventActionEnum.CCIEventActionEmbedKitArticleeSwipe,
                        -1f,
                        extraInfo
                    )
                }
                // Updated after the swipe report so the next swipe names this article as the one
                // left.
                lastViewedArticle = article
                updateMenuItems()
                prevPos = position
                // Only the selected page's WebView stays reachable by accessibility services.
                updatePagerAccessibility(pager!!.currentItem)
            }
        })
        articleTopBar?.setActionListener(
            ArticleTopBarView.ArticleTopBarActionListener { view -> handleArticleTopBarItemAction(view!!) })
        loadArticleTopBar()
        // The first view event is reported here because opening the fragment at its start position
        // does not call onPageSelected.
        reportCurrentArticleEvent(
            0, CCIEventActionEnum.CCIEventActionEmbedKitArticleView
        )
        // Seeds lastViewedArticle so the first swipe can name the article it left.
        lastViewedArticle = issue!!.currentArticle
    }

    fun shareArticleSelected() {
        shareArticle()
    }

    /**
     * Opens the shared read-aloud UI inside this fragment's view, anchored to the given view or to
     * none, passing the current article's index and teaser text.
     */
    fun showReadoutLoudPlayer(anchorView: View?) {
        ReadoutLoudPlayer.getInstance().showReadoutLoudView(
            anchorView, requireView(),
            requireActivity(), issue!!.currentArticle.index,
            issue!!.currentArticle.teaserText
        )
        reportCurrentArticleEvent(
            0, CCIEventActionEnum.CCIEventActionEmbedKitArticleReadOutLoudButtonClick
        )
    }

    fun textSizeControllerSelected(pMenuItem: MenuItem) {
        showFontSizeController()
    }

    /**
     * Syncs the bookmark icon and the share visibility with the current article, and does nothing
     * until the repository, issue and current article are all available. NewArticlePageActivity_
     * uses the options menu; other hosts use the top bar, where a hidden share button is INVISIBLE
     * and so keeps its layout space.
     */
    fun updateMenuItems() {
        val repository = mRepository
        val issue = issue
        val currentArticle = issue?.currentArticle
        if (repository != null && issue != null && currentArticle != null) {
            val alreadyBookmarked = BookmarkHelper.checkIfAlreadyBookmarked(
                repository,
                currentArticle.id
            )
            val shouldShowArticleSharingMenu = CCIArticleSharingHelper
                .shouldShowArticleSharingMenu(requireContext(), issue, currentArticle)

            // change color of bookmark icon depending is bookmarked state
            val bookmarkDrawable =
                if (alreadyBookmarked)
                    DrawableIds.article_top_filled_bookmark
                else DrawableIds.article_top_menu_add_bookmark

            if (activity is NewArticlePageActivity_) {
                val mMenuItem = mMenu?.findItem(
                    ViewIds.bookmarkArticle
                )
                mMenuItem?.icon = ContextCompat.getDrawable(
                    requireActivity(),
                    bookmarkDrawable
                )

                val shareMenuItem = mMenu?.findItem(ViewIds.shareArticle)
                shareMenuItem?.isVisible = shouldShowArticleSharingMenu
            } else {
                articleTopBar?.setBookmarkImage(bookmarkDrawable)
                articleTopBar?.setMenuVisibility(
                    ViewIds.img_share_btn,
                    if (shouldShowArticleSharingMenu) View.VISIBLE else View.INVISIBLE
                )
            }
        }
    }

    /**
     * Turns accessibility off for every page WebView, then finds the one tagged with the tag
     * string formatted for this position and turns it back on with focus. If no view carries that
     * tag, all pages stay off.
     */
    fun updatePagerAccessibility(position: Int) {

        pager?.let { viewPager ->
            disabledAccessibilityOfPagerElements(viewPager)
            val testTag = getString(
                StringIds.accessibility_article_webview_tag,
                position
            )
            viewPager.findViewWithTag<NewArticlePageWebView?>(testTag)?.apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                requestFocus()
            }
        }
    }

    companion object {
        /**
         * Log tag used when the print WebView reports that a page has finished loading.
         */
        private val TAG: String = NewArticlePageFragment::class.java.name

        // how much time a user must spend on an article to consider the article as read
        private const val MINIMUM_TIME_TO_CONSIDER_AS_ARTICLE_READ: Long = 5
    }
}
