/*
 * Displays one horizontal span of a physical issue. The span's page at vertical index 0 is
 * rendered either as an HTML or XHTML page in a WebView or as a PDF in a MuPDF DocumentContainer.
 * setupViews builds a PageBundle for that page, covers it with a dimmed overlay and a thumbnail
 * preview when the page's file is not yet on disk, and then calls loadPage. In landscape
 * double-page mode, loadPage picks one or two PDF files for the span; a pair is merged once on an
 * io thread into a cached "_landscape.pdf" file and then displayed. Taps, pinches and link clicks
 * from the document become analytics notifications or open an article, an ad view or an external
 * URL. currentPageBundle is the state shared by the overridden reader methods; it is set in
 * setupViews and cleared in onDestroyView.
 */
package com.valtalia.enews.activities.pageview.digital.span

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.view.allViews

import com.artifex.mupdf.util.PDFUtil
import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.HitLinkInfo
import com.artifex.mupdf.viewer.PageView
import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.enews.activities.archive.BookmarkHelper
import com.valtalia.enews.activities.pageview.PageWebViewClient
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.interstitial.InterstitialService
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.Page
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.reader.IReaderView
import com.valtalia.enews.reader.PagesContainer
import com.valtalia.enews.reader.ReaderActivity
import com.valtalia.enews.settings.CCIEmbedKitIssueSettings
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.CCIImageUtil
import com.valtalia.enews.util.DisplayUtil
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.OrientationUtils
import com.valtalia.enews.util.SystemInformationUtil
import com.valtalia.enews.util.logger.TimberUtils

import enews.R
import com.valtalia.bookmark.data.BookmarkData

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * A span page fragment whose overridden methods (fit to width, snapshot, bookmark, readiness,
 * lifecycle) all act on currentPageBundle. init or the parent container must supply the physical
 * issue before onCreateView runs, because most methods dereference physicalIssue with !!.
 */
class SpanFragment2 : BaseSpanFragment(), PageComponentContainer {

    /**
     * Holds the views for one page. PDF bundles start with no document container, web view or
     * client; loadPdfFileInView attaches the container later. setupViews can replace previewView
     * after construction.
     */
    class PageBundle {
        /* A Framelayout holding all web views */
        var layout: FrameLayout

        /* whether page is fit to width or not */
        var isFitToWidth: Boolean = true

        /* pdf view, if the web view should not be used, will be null otherwise */
        var pdfDocContainer: DocumentContainer? = null

        /* web view, will be null for pdf pages */
        var webView: DigitalWebView? = null
        /**
         * Set only for web pages; setPageAsShown, setPageAsHidden and
         * notifyAnalyticsServiceForPageView reach the page through it.
         */
        var webViewClient: PageWebViewClient? = null

        /* Used to know where this view is positioned. 0 is the leftmost view */
        var pageIndex: Int = 0

        /* Used to know where this view is positioned. 0 is the topmost view */
        var verticalIndex: Int = 0

        /** This view can be top part of two page bundle, or full view page as well */
        var previewView: View? = null

        /**
         * Copies each argument as given. preparePageBundleWithViews passes nulls for the document
         * container, web view and client when the page has a PDF.
         */
        constructor(layout:FrameLayout,previewView: View?, pdfDocContainer: DocumentContainer?, webView: DigitalWebView?, webViewClient:PageWebViewClient?, verticalIndex: Int,pageIndex:Int, fitToWidth:Boolean) {
            this.layout = layout
            this.previewView = previewView
            this.pdfDocContainer = pdfDocContainer
            this.webView = webView
            this.webViewClient = webViewClient
            this.verticalIndex = verticalIndex
            this.pageIndex = pageIndex
            this.isFitToWidth = fitToWidth
        }
    }

    /**
     * Set by shown() and cleared by hidden().
     */
    private var shown: Boolean = false
    /**
     * Assigned by init and then reassigned in setupViews from parentContainer. Nearly every method
     * uses it with !!, so it must be non-null once the view is being created.
     */
    var physicalIssue: PhysicalIssue? = null

    /**
     * The span column this fragment shows. Comparing it with 0 and with
     * getPhysicalSpanCount(false) - 1 identifies the first and last spans, which show a single
     * page even in landscape.
     */
    private var horizontalIndex: Int = 0

    /* true while the user is interacting with the pdf document */
    private var pageOperationMode: Boolean = false

    /**
     * Created in setupViews and filled with PDF merge subscriptions. onDestroyView disposes and
     * nulls it, so a merge that finishes afterwards does not call back into the destroyed view.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Null when no interstitial service is registered, so every use checks for null first.
     */
    private val interstitialService: InterstitialService? by lazy(SpanFragment2InterstitialService2)

    /**
     * Evaluated on first access, so activity and physicalIssue must already be set when
     * combineImages, getScaledPageContents, preparePageBundleWithViews or preparePreviewView first
     * reads it.
     */
    private val cciEmbedKitIssueSettings: CCIEmbedKitIssueSettings by lazy{
        CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(activity, physicalIssue!!.issue)
    }

    /** current page bundle for this page index */
    private var currentPageBundle: PageBundle? = null

    /**
     * Stored by init for this span.
     */
    private var mThumbnailPageViewController: ThumbnailPageViewController? = null
    /**
     * Animation length in milliseconds for translateView.
     */
    private val TRANSLATION_ANIMATION_DURATION = 300L

    /**
     * This flag is required in order to avoid analytics events from re-navigation.
     * For example, when user move app to background and comes to front, onResume call takes place
     * which results into an event.
     */
    private var avoidAnalyticsFromRenavigation = true

    /**
     * Posts the load to the UI thread with dualPageView false, but only while the fragment is
     * attached. The five-argument overload checks attachment again when it runs, because the
     * fragment may be detached before the posted block executes.
     */
    private fun loadPdfFileInView(pageBundle:PageBundle,pdfFile:File, isSpread:Boolean, linksToBlink:List<String>){
        val activity = activity
        if (activity != null && isAdded && !isRemoving && !isDetached) {
            activity.runOnUiThread {
                loadPdfFileInView(pageBundle,pdfFile, isSpread, false, linksToBlink)
            }
        }
    }

    /**
     * Reports an article-level event. When the article has a page, the extra map carries
     * "percentage", "isSpread" and "isDoublePage" as "1" or "0" strings. isDoublePage is the
     * negation of isSinglePageShowing; for example, a spread page yields isSpread "1" and
     * isDoublePage "0". Without a page the map is empty, and without a context nothing is
     * reported.
     */
    private fun reportEvent(contextEnum: CCIEventContextEnum, eventActionEnum: CCIEventActionEnum, issue: Issue, article: Article, value: Float) {
        var additionalInfoMap: MutableMap<String, String> = LinkedHashMap()
        article.page?.let {
            additionalInfoMap = HashMap()
            additionalInfoMap["percentage"] = article.pageCoverage()
            additionalInfoMap["isSpread"] = if (it.isSpread) "1" else "0"
            additionalInfoMap["isDoublePage"] = if (!isSinglePageShowing(it)) "1" else "0"
        }

        context?.let {
            AnalyticsHelper.reportArticleEvent(contextEnum, eventActionEnum, article, issue, value, additionalInfoMap, it,"")
        }
    }

    /**
     * Builds the DocumentContainer for pdfFile, attaches it to the bundle, wires the document
     * listener and adds the doc view to the bundle's layout. It touches views, so it must run on
     * the main thread. It does nothing when the fragment is not attached.
     */
    private fun loadPdfFileInView(pageBundle:PageBundle,pdfFile:File, isSpread:Boolean, dualPageView: Boolean, linksToBlink:List<String>)
    {
        if(activity == null || !isAdded || isRemoving || isDetached){
            return;
        }
        val context = context
        // An issue-less physical issue yields an empty objects URL for the container.
        val cciObjectsJsonUrl = if (physicalIssue!!.issue != null) physicalIssue!!.issue.cciObjectsJsonUrl else ""
        val docName = pdfFile.name
        val screenDpi = getDisplayDpi(requireActivity())
        val pdfFilePath = pdfFile.absolutePath

        // The container takes fit-to-width as an int: 1 when the setting is on, 0 otherwise.
        val pageFitToWidth = if(CCISettingsManager.INSTANCE.cciEmbedKitSettings.isPageFitToWidth) 1 else 0
        val articlesEnabled = CCISettingsManager.INSTANCE.cciEmbedKitSettings.isArticlesEnabled
        val doubleTapOpensArticle = CCISettingsManager.INSTANCE.cciEmbedKitSettings.isDoubleTapToOpenArticle
        val maxScaleOnPageZoom = CCISettingsManager.INSTANCE.cciEmbedKitSettings.maxZoomScaleOnPage

        val docContainer = DocumentContainer(context, cciObjectsJsonUrl, docName, screenDpi, pdfFilePath, pageFitToWidth, isSpread, articlesEnabled, doubleTapOpensArticle,
                dualPageView, maxScaleOnPageZoom.toFloat(), linksToBlink)

        // The page count per screen is 1 in single-page view mode. Otherwise it is 2 in landscape
        // and 1 in any other orientation; for example, a landscape tablet not in single-page mode
        // gets 2.
        docContainer.core?.setDisplayPages(if (physicalIssue!!.isSinglePageViewMode) {
            1
        } else {
            when (requireContext().resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> 2
                else -> 1
            }
        })

        // Stored before the listeners are attached, because onLinkClicked requires
        // pageBundle.pdfDocContainer to be non-null and the fragment's overrides read it through
        // currentPageBundle.
        pageBundle.pdfDocContainer = docContainer

        // The accessibility data provider receives both the bundle and this fragment.
        docContainer.setDocumentAccessibilityDataProvider(
            SpanFragment2DocumentAccessibilityDataProvider(pageBundle,this)
        );

        docContainer.setPreviewView(pageBundle.previewView)

        // Document callbacks run against this bundle and the fragment's physicalIssue; they update
        // pageOperationMode, report analytics or navigate.
        docContainer.setDocumentEventListener(object: DocumentContainer.DocumentEventListener{
            // Marks the page as being interacted with; isPageInteractionOnGoing returns true until
            // onReadyToMoveToNextPage or onReadyToMoveToPreviousPage resets the flag.
            override fun onDocMotion() {
                Log.d("ARA ", " Got it here!")
                pageOperationMode = true
            }

            // Runs only when articles are enabled. A null, empty or non-article link reports a
            // page-level zoom event for the current page. An article link reports an article-level
            // event when the article model is found and reports nothing when it is not. The
            // reportEvent overload is chosen by argument order: (Page, Issue) is page-level and
            // (Issue, Article) is article-level.
            override fun onDoubleTapOnPage(pageNumber: Int,linkStr: String?, isZoomOut: Boolean, currentZoomValue : Float) {
                Log.d(TAG, "onDoubleTapOnPage : $pageNumber With link : $linkStr isZoomOut : $isZoomOut scale : $currentZoomValue")
                if (CCISettingsManager.INSTANCE.cciEmbedKitSettings.isArticlesEnabled) {
                    // A null or empty link takes the page-level branch before isCciArticleTouchUrl
                    // is reached, because || stops once its left side is true.
                    if (((linkStr==null) or (linkStr?.length==0)) || (!InternalURLHandler.isCciArticleTouchUrl(linkStr)) ) {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue!!.issue.currentPage, physicalIssue!!.issue, currentZoomValue)
                        return
                    }

                    // The article id is extracted from the touch URL and resolved against the
                    // issue's article JSON model.
                    val articleId =  InternalURLHandler.articleIdInCallback(linkStr)
                    var article = physicalIssue!!.issue.cciArticleJsonModel.getCCIArticleModelById(articleId)
                    article?.let {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomDoubleTapIn, physicalIssue!!.issue, it, currentZoomValue)
                        return
                    }
                }
            }

            // Forwarded only when the hosting activity implements IReaderView.
            override fun onSingleTapOnDocArea() {
                (getActivity() as? IReaderView)?.tapOnNonClickableArea()
            }

            // Ends interaction mode so the reader may move to another span.
            override fun onReadyToMoveToNextPage() {
                pageOperationMode = false
            }

            override fun onReadyToMoveToPreviousPage() {
                pageOperationMode = false
            }

            // Works like onDoubleTapOnPage but is not gated by the articles setting. An article
            // link whose model is missing falls through to the page-level report, so each call
            // reports exactly one pinch event.
            override fun onScaleOnPage(pageNumber: Int, linkStr: String?, isZoomOut: Boolean, currentZoomValue: Float) {
                Log.d(TAG, "onScaleOnPage : $pageNumber With link : $linkStr isZoomOut : $isZoomOut scale : $currentZoomValue")
                if ((linkStr==null) or (linkStr?.length==0) || (!InternalURLHandler.isCciArticleTouchUrl(linkStr)) ) {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue!!.issue.currentPage, physicalIssue!!.issue, currentZoomValue)
                    return;
                }

                val articleId =  InternalURLHandler.articleIdInCallback(linkStr)
                var article = physicalIssue!!.issue.cciArticleJsonModel.getCCIArticleModelById(articleId)
                article?.let {
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue!!.issue, it, currentZoomValue)
                    return
                }
                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, if (isZoomOut) CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchOut else CCIEventActionEnum.CCIEventActionEmbedKitPageZoomPinchIn, physicalIssue!!.issue.currentPage, physicalIssue!!.issue, currentZoomValue)
            }

            // Handles links only when articles are enabled. Article touch URLs open the article,
            // or zoom to it when it contains a table. Ad touch URLs open the ad view when the ad
            // view setting is on. Any other external URL is opened through an ACTION_VIEW intent.
            override fun onLinkClicked(pendingLink: HitLinkInfo) {
                if (CCISettingsManager.INSTANCE.cciEmbedKitSettings.isArticlesEnabled) {
                    var link = pendingLink.link.uri
                    link = link.replace("file://", "")
                    if (link != null && pageBundle.pdfDocContainer != null) {
                        if (InternalURLHandler.isCciArticleTouchUrl(link)) {
                            val articleId=InternalURLHandler.articleIdInCallback(link)
                            if(articleId != null) {
                                // When the id is not an article itself, it is treated as a jump
                                // target. The jump-origin article is opened instead and remembers
                                // the clicked id in openedFromJumpArticleId; if neither is found,
                                // the click is dropped.
                                var article = physicalIssue!!.issue.getArticle(articleId)
                                if(article == null) {
                                    val jumpArticleIds = physicalIssue!!.issue.getJumpOriginArticleId(articleId)
                                    if (jumpArticleIds != null) {
                                        article = physicalIssue!!.issue.getArticle(jumpArticleIds);
                                    }
                                    if(article == null) {
                                        return;
                                    }
                                    article.openedFromJumpArticleId = articleId;
                                }
                                // Articles without tables open the article view through
                                // handleGoToArticleRequest. Articles with tables zoom the PDF to
                                // the article's normalized bounding rectangle instead.
                                if (!article.hasTableInArticle()) {
                                    handleGoToArticleRequest(article)
                                } else {
                                    pageBundle.pdfDocContainer?.docView?.zoomToLinkRect(
                                        article.normalizedBoundingRect, pendingLink)
                                }
                            }
                        } else if (InternalURLHandler.isCciAdTouchUrl(link) && CCISettingsManager.INSTANCE.cciEmbedKitSettings.isAdViewEnabled) {
                            // Ad links are passed to the hosting activity, which is cast to
                            // ReaderActivity.
                            val readerActivity = (activity as ReaderActivity)
                            readerActivity.showAdView(link)
                        }
                        else if (InternalURLHandler.isExternalUrl(Uri.parse(link))) {
                            // The same string is parsed again for the intent.
                            handleExternalUrlRequest(Uri.parse(link))
                        }
                    }
                }
            }

        })
        // The doc view fills the bundle's layout, which is the fragment's main FrameLayout.
        // Because it is added after any overlay and preview, it is drawn above them.
        pageBundle.layout.addView(pageBundle.pdfDocContainer!!.docView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

    }

    /**
     * Reports a page-level event. A null page produces an EventPageInformation made of empty
     * strings. The event's page field is taken from that information object. Nothing is sent when
     * there is no context.
     */
    fun reportEvent(contextEnum: CCIEventContextEnum?, actionEnum: CCIEventActionEnum?, currentPage: Page?, issue: Issue, value: Float) {
        context?.let {
            val eventPageInformation = if (currentPage != null) {
                EventPageInformation(currentPage.sectionName, currentPage.layoutDesk, currentPage.id, currentPage.pageNo, currentPage.name)
            } else {
                EventPageInformation("", "", "", "", "")
            }
            Notifier.pageViewed(CCIPageEvent(contextEnum, actionEnum, eventPageInformation.mPage, value, emptyMap(),
                    SystemInformationUtil.getEnvironmentInformation(it),
                    EventIssueInformation(issue.publicationName, issue.issueName, issue.zoneCont, issue.editionCont,
                            issue.date, issue.dataState.cCIObjectsJsonUrl, issue.id, issue.id, issue.issueInternalId),
                    eventPageInformation))
        }
    }

    /**
     * All view setup and the first page load happen synchronously inside setupViews before the
     * layout is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mainLayout = inflater.inflate(R.layout.span_fragment_2, container, false) as FrameLayout

        setupViews(inflater, mainLayout)

        return mainLayout
    }

    /**
     * Leaves the tree alone if any view in it is already important for accessibility; allViews
     * includes the root view itself. Otherwise the root is marked important and given fallbackText
     * as its content description, so screen readers announce something for it.
     */
    private fun applyAccessibilityFallbackIfNeeded(view: View, fallbackText: String) {

        view.allViews.find { it.isImportantForAccessibility }?.let {
            return
        }

        // attach fall back label
        if (view.isImportantForAccessibility.not()) {
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            view.contentDescription = fallbackText
        }
    }


    /**
     * Combine two images
     */
    private fun combineImages(c: Bitmap, bitmap:  Bitmap): Bitmap? {
        // Draws c at x = 0 and bitmap after a gutter taken from the issue settings; the canvas
        // height is c's height. For example, c 500 wide, bitmap 400 wide and a 20-pixel gutter
        // give a 920-pixel canvas with bitmap drawn at x = 520.
        val interImageGutterWidth = cciEmbedKitIssueSettings.issuePreviewLandscapeGutterWidth

        val combinedBitmap: Bitmap = if (c.width > bitmap.width) {
            Bitmap.createBitmap(c.width + bitmap.width + interImageGutterWidth, c.height, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(bitmap.width + bitmap.width + interImageGutterWidth, c.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(c, 0f, 0f, null)
        canvas.drawBitmap(bitmap, (c.width + interImageGutterWidth).toFloat(), 0f, null)
        return combinedBitmap
    }

    /**
     * The display's density dpi is passed as the screen dpi to DocumentContainer.
     */
    private fun getDisplayDpi(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.densityDpi
    }

    /**
     * Rebuilt on each access from the issue's current page; it uses empty strings when there is no
     * current page.
     */
    private val eventPageInformation: EventPageInformation
        get() {
            val currentPage: Page? = physicalIssue?.issue?.currentPage
            return if (currentPage != null) {
                EventPageInformation(currentPage.sectionName, currentPage.layoutDesk, currentPage.id, currentPage.pageNo, currentPage.name)
            } else EventPageInformation("", "", "", "", "")
        }

    /**
     * Combines the fragment's horizontalIndex with the bundle's verticalIndex.
     */
    private fun getPageFromIssue(pageBundle: PageBundle): Page {
        return physicalIssue!!.getPhysicalPage(horizontalIndex, pageBundle.verticalIndex)
    }

    /**
     * Compares the issue's model page aspect ratio with the screen's width-to-height ratio. For a
     * wide PDF, the screen width is scaled by the page's share of the model width and divided by
     * the page aspect ratio. For a tall PDF, the screen height is scaled by the page's share of
     * the model height. Example: a 1000x2000 screen (ratio 0.5) and model aspect 0.7 give a wide
     * PDF; a full-width page with aspect 0.7 gives 1000 / 0.7 ≈ 1428 pixels.
     */
    private fun getPageHeightInActualPixels(pageBundle: PageBundle): Int {
        val page = getPageFromIssue(pageBundle)

        // Figure out if pdf is wide.
        val issue = physicalIssue!!.issue
        val pdfIsWide = issue.modelPageAspectRatio >= (DisplayUtil.getWidth(requireActivity().display!!).toDouble() / DisplayUtil.getHeight(requireActivity().display!!).toDouble())

        val pageHeightInPixels = if (pdfIsWide) {
            // Pdf is wide
            (DisplayUtil.getWidth(requireActivity().display!!).toDouble() * (page.width.toDouble() / issue.modelPageWidth) / page.aspectRatio).toInt()
        } else {
            // Pdf is tall
            (DisplayUtil.getHeight(requireActivity().display!!).toDouble() * (page.height.toDouble() / issue.modelPageHeight)).toInt()
        }

        return pageHeightInPixels
    }

    /**
     * Uses the same wide-or-tall test as the height method. A wide PDF's width is the screen width
     * times the page's share of the model width. A tall PDF's width is the scaled height times the
     * page aspect ratio. Example: a 2000x1000 screen (ratio 2) and model aspect 0.7 give a tall
     * PDF; a full-height page with aspect 0.7 gives 1000 × 0.7 = 700 pixels.
     */
    private fun getPageWidthInActualPixels(pageBundle: PageBundle): Int {
        val page = getPageFromIssue(pageBundle)

        // Figure out if pdf is wide.
        val issue = physicalIssue!!.issue
        val pdfIsWide = issue.modelPageAspectRatio >= (DisplayUtil.getWidth(requireActivity().display!!).toDouble() / DisplayUtil.getHeight(requireActivity().display!!).toDouble())

        val pageWidthInPixels = if (pdfIsWide) {
            // Pdf is wide
            (DisplayUtil.getWidth(requireActivity().display!!).toDouble() * ((page.width.toDouble() / issue.modelPageWidth))).toInt()
        } else {
            // Pdf is tall
            (DisplayUtil.getHeight(requireActivity().display!!).toDouble() * (page.height.toDouble() / issue.modelPageHeight) * page.aspectRatio).toInt()
        }

        return pageWidthInPixels
    }

    /**
     * Determine the container to use to set interactions in. This can be the parent fragment, or
     * this activity.
     *
     * @return PagesContainer
     */
    private val parentContainer: PagesContainer?
        get() = if (parentFragment != null && parentFragment is PagesContainer) {
            parentFragment as PagesContainer?
        } else if (activity != null && activity is PagesContainer) {
            activity as PagesContainer?
        } else {
            null
        }

    /**
     * Reads the page file. If the root html tag is marked "portrait scaled" (with or without the
     * XHTML namespace), the literal viewport values initial-scale=1.0 and minimum-scale=0.3 are
     * replaced with calculateScale(), for example "initial-scale=0.4". Other literal values are
     * left unchanged.
     */
    private fun getScaledPageContents(pageBundle: PageBundle, contentFile: File): String {
        var s = FileBatchIO.readText(contentFile)
        val scale = calculateScale()

        if (s.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\" class=\"portrait scaled")) {
            /** Found HTML scaled tag */
            s = s.replace("initial-scale=1.0", "initial-scale=$scale")
                    .replace("minimum-scale=0.3", "minimum-scale=$scale")
        } else if (s.contains("<html class=\"portrait scaled")) {
            s = s.replace("initial-scale=1.0", "initial-scale=$scale")
                    .replace("minimum-scale=0.3", "minimum-scale=$scale")
        }

        /** If configured, override the maximum zoom factor. */
        if (cciEmbedKitIssueSettings.issueMaxZoomFactor != -1.0) {
            // The regex replaces every maximum-scale number, for example "maximum-scale=3.5"
            // becomes "maximum-scale=2.0" when the configured factor is 2.0.
            if (s.contains("maximum-scale=")) {
                if (s.indexOf("maximum-scale=") != -1) {
                    s = s.replace("maximum-scale=[0-9]*\\.?[0-9]*".toRegex(), "maximum-scale=" + cciEmbedKitIssueSettings.issueMaxZoomFactor)
                }
            }
        }
        return s
    }

    /**
     * Clamps the page height to the display height; a 2400-pixel page on a 2000-pixel display
     * gives 2000.
     */
    private fun getVisiblePageHeightInActualPixels(pageBundle: PageBundle): Int {
        return Math.min(getPageHeightInActualPixels(pageBundle).toDouble(), DisplayUtil.getHeight(requireActivity().display!!).toDouble()).toInt()
    }

    /**
     * Clamps the page width to the display width in the same way.
     */
    private fun getVisiblePageWidthInActualPixels(pageBundle: PageBundle): Int {
        return Math.min(getPageWidthInActualPixels(pageBundle).toDouble(), DisplayUtil.getWidth(requireActivity().display!!).toDouble()).toInt()
    }

    /**
     * Divides the display height in pixels by the density and truncates; 2000 px at density 2.625
     * gives 761.
     */
    private fun getWindowHeightInDensityIndependentPixels(): Int {
        val scale = requireContext().resources.displayMetrics.density
        return (DisplayUtil.getHeight(requireActivity().display!!) / scale).toInt()
    }

    /**
     * Same conversion for the display width; calculateScale compares these values.
     */
    private fun getWindowWidthInDensityIndependentPixels(): Int {
        val scale = requireContext().resources.displayMetrics.density
        return (DisplayUtil.getWidth(requireActivity().display!!) / scale).toInt()
    }

    /**
     * Adds a full-size black view at 50% opacity on top of the current children. It is returned so
     * setupViews can give it to the web view client.
     */
    private fun includeOverlay(mainLayout: FrameLayout): View{
        val overlay = View(context)
        overlay.setBackgroundColor(Color.BLACK)
        overlay.alpha = .5f
        mainLayout.addView(overlay)

        overlay.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        return overlay
    }

    /**
     * Whether the given page is shown alone rather than as half of a double page.
     */
    private fun isSinglePageShowing(page: Page): Boolean {
        if (!page.isSpread && !page.presentAsSingle) {
            if (!physicalIssue!!.isSinglePageViewMode) {
                if (activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    return true
                }
                if (horizontalIndex != 0 && horizontalIndex != physicalIssue!!.getPhysicalSpanCount(false) - 1) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reads the spread flag of the page this bundle shows.
     */
    private fun isSpread(pageBundle: PageBundle): Boolean {
        return getPageFromIssue(pageBundle).isSpread
    }

    /**
     * Load interstitial page view into given page bundle
     */
    private fun loadInterstitialView(pageBundle:PageBundle){
        // A view can have only one parent, so the shared interstitial view is removed from any
        // earlier parent before it is added here. Callers check that the service and its view are
        // non-null before calling.
        val interstitialViewParent = interstitialService!!.provideInterstitialView()!!.parent
        if ((interstitialViewParent) != null) {
            // Unlink view from parent view first
            (interstitialService!!.provideInterstitialView()!!.parent as ViewGroup).removeView(interstitialService!!.provideInterstitialView())
        }
        // The interstitial view keeps its own size and is centered in the page layout.
        val webParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        webParams.gravity = Gravity.CENTER

        val interstitialView = interstitialService!!.provideInterstitialView()
        interstitialView?.let {
            val fallbackStr = getString(R.string.accessibility_fallback_str_for_ad_view)
            // An empty fallback string skips the accessibility fallback.
            if (fallbackStr.isNotEmpty()) {
                applyAccessibilityFallbackIfNeeded(it, fallbackStr)
            }
        }

        pageBundle.layout.addView(interstitialView, webParams)
    }

    /**
     * Chooses what to show for the bundle's page and starts loading it. Missing files make it
     * return silently; reloadPage reruns it later on the same bundle. For PDF pages, the file
     * choice depends on view mode, orientation and span position. Other pages are loaded into the
     * bundle's WebView as HTML or XHTML.
     */
    private fun loadPage(pageBundle: PageBundle) {
        val page : Page = getPageFromIssue(pageBundle)
        if(page.hasPdf()){
            val pdfFileName = page.pagePdf
            var pdfFile = physicalIssue!!.issue.getFile(pdfFileName)
            // Single-page mode, present-as-single pages and portrait orientation show the page's
            // own PDF and nothing more.
            if(physicalIssue!!.isSinglePageViewMode
                    || page.presentAsSingle || requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (pdfFile.exists()) {
                    loadPdfFileInView(pageBundle, pdfFile, page.isSpread, parseListOfLinks(page))
                }
            }
            else{
                // In landscape double-page mode, the column's left page index selects the PDF
                // files.
                var pdfPageIndex = physicalIssue!!.issue.getLeftIndexForReplicaColumn(page.index)
                var leftPDFFileName = physicalIssue!!.issue.getPagePdfFiles()[pdfPageIndex]
                var leftPDFFile = physicalIssue!!.issue.getFile(leftPDFFileName)
                var rightPDFFileName: String
                var rightPDFFile: File
                // The first and last spans show one edge file. The last span uses the final entry
                // of the PDF list rather than the column's left index.
                if(horizontalIndex == 0 || horizontalIndex == physicalIssue!!.getPhysicalSpanCount(false) - 1) {
                    if (horizontalIndex == physicalIssue!!.getPhysicalSpanCount(false) - 1) {
                        pdfPageIndex = physicalIssue!!.issue.getPagePdfFiles().size - 1
                    }
                    val edgePDFFile = physicalIssue!!.issue.getFile(physicalIssue!!.issue.getPagePdfFiles()[pdfPageIndex])
                    if (edgePDFFile.exists()) {
                        loadPdfFileInView(pageBundle, edgePDFFile, page.isSpread, parseListOfLinks(page))
                    }
                }
                else if (physicalIssue!!.issue.isSpreadAtColumn(pdfPageIndex) || physicalIssue!!.issue.isSinglePageAtColumn(pdfPageIndex)) {
                    if (leftPDFFile.exists()) {
                        loadPdfFileInView(pageBundle, leftPDFFile, true,parseListOfLinks(page))
                    }
                }
                else {
                    // A dummy first page in the column shows the interstitial view when one is
                    // available and loads no PDF either way.
                    if (physicalIssue!!.issue.getSpans().get(pdfPageIndex).getPage(0).isDummy) {
                        if(interstitialService != null && interstitialService!!.provideInterstitialView() != null) {
                            loadInterstitialView(pageBundle)
                        }
                        return
                    } else {
                        // The right page is the next index, clamped to the last span index.
                        var rightPageIndex = pdfPageIndex + 1
                        if(rightPageIndex >= physicalIssue!!.issue.getSpans().size){
                            rightPageIndex = physicalIssue!!.issue.getSpans().size-1
                        }
                        if (physicalIssue!!.issue.getSpans().get(pdfPageIndex).getPage(0).isDummy || physicalIssue!!.issue.getSpans().get(rightPageIndex).getPage(0).isDummy) {//dummy page
                            return
                        } else {
                            rightPDFFileName = physicalIssue!!.issue.getPagePdfFiles()[rightPageIndex]
                            rightPDFFile = physicalIssue!!.issue.getFile(rightPDFFileName)
                        }
                        // Both halves must exist before they are merged. The links of both pages
                        // are collected so the merged document can show them.
                        if (leftPDFFile.exists() && rightPDFFile.exists()) {
                            var pages : Array<Page> = arrayOf(page,physicalIssue!!.issue.getPages()[rightPageIndex])
                            mergeAndLoadPdfsInView(pageBundle,leftPDFFileName,leftPDFFile,rightPDFFileName,rightPDFFile,parseListOfLinks(*pages))
                        }
                    }
                }
            }
        }
        else {
            // Dummy and interstitial pages prefer the interstitial view. Without one, they fall
            // back to the portrait file when its resources exist.
            val filePath =
                    if (page.isDummy || physicalIssue!!.issue.isInterstitialPage(page.index)) {
                        if (interstitialService != null && interstitialService?.provideInterstitialView() != null) {
                            loadInterstitialView(pageBundle)
                            return
                        } else {
                            if (physicalIssue!!.issue.hasResourcesForPage(page.index)) {
                                physicalIssue!!.issue.getPortraitPageFiles()[page.index]
                            } else {
                                null
                            }
                        }
                    } else {
                        // Regular pages use the portrait file in single-page, present-as-single or
                        // portrait display. In landscape they use the landscape file, but only
                        // when the IReaderView activity reports its resources ready; otherwise
                        // there is no file.
                        if (physicalIssue!!.isSinglePageViewMode ||
                                page.presentAsSingle || requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            if (physicalIssue!!.issue.hasResourcesForPage(page.index)) {
                                physicalIssue!!.issue.getPortraitPageFiles()[page.index]
                            } else {
                                null
                            }
                        }
                        else if ((requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) && ((activity as? IReaderView)?.hasResourcesForLandscapePage(page.index) == true)) {
                            physicalIssue!!.issue.getLandscapePageFiles()[page.index]
                        } else {
                            null
                        }
                    }

            if (filePath == null) {
                Log.i(SpanFragment2::class.java.getName(), "Page not ready yet")
                return
            }

            // Any file that is not .xhtml or .html throws instead of returning.
            if (!filePath.endsWith(".xhtml") && !filePath.endsWith(".html")) {
                throw RuntimeException("Page was not a supported type. (Must be xhtml or html)")
            }

            val contentFile = physicalIssue!!.issue.getFile(filePath)
            // Used as the base URL so relative references in the page resolve against the file's
            // own folder.
            val url = "file://" + contentFile.path
            Log.i(SpanFragment2::class.java.getName(), "Now Loading '$url'")

            if (!contentFile.exists()) {
                Log.i(SpanFragment2::class.java.getName(), "Page not ready yet")
                return
            }

            //read the content from the file
            val content = getScaledPageContents(pageBundle, contentFile)

            // The MIME type follows the extension so the WebView parses XHTML as XML.
            if (filePath.endsWith(".xhtml")) {
                pageBundle.webView?.loadDataWithBaseURL(url, content, "application/xhtml+xml", "UTF-8", null)
            } else if (filePath.endsWith(".html")) {
                pageBundle.webView?.loadDataWithBaseURL(url, content, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Checks if the main resource for this page already exists locally.
     *
     * @return true if the resource exists and false if it doesn't
     */
    private fun mainResourceAlreadyExists(page: Page): Boolean {
        if(page.isDummy){
            return true
        }
        if(page.hasPdf()){
            if(physicalIssue!!.isSinglePageViewMode || page.presentAsSingle ||  resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                val pdfPageName = page.pagePdf
                val pdfFile = physicalIssue!!.issue.getFile(pdfPageName)
                return pdfFile.exists()
            }
            else{
                var leftPDFFile: File
                var rightPDFFile: File? = null
                var pdfPageIndex = physicalIssue!!.issue.getLeftIndexForReplicaColumn(page.index)
                leftPDFFile = physicalIssue!!.issue.getFile(physicalIssue!!.issue.pagePdfFiles[pdfPageIndex])
                // The edge spans check one edge file, using the last PDF for the last span, as
                // loadPage does.
                if(horizontalIndex == 0 || horizontalIndex == physicalIssue!!.getPhysicalSpanCount(false) - 1){
                    pdfPageIndex = if(horizontalIndex == physicalIssue!!.getPhysicalSpanCount(false) - 1)
                        physicalIssue!!.issue.pagePdfFiles.size - 1
                    else
                        pdfPageIndex
                    leftPDFFile = physicalIssue!!.issue.getFile(physicalIssue!!.issue.pagePdfFiles[pdfPageIndex])
                }
                else
                    if (physicalIssue!!.issue.getSpans().get(pdfPageIndex).getPage(0).isDummy) {
                        return true;
                    } else {
                        var rightPageIndex = pdfPageIndex + 1
                        if(rightPageIndex >= physicalIssue!!.issue.getSpans().size){
                            rightPageIndex = physicalIssue!!.issue.getSpans().size -1
                        }
                        if (!physicalIssue!!.issue.getSpans().get(pdfPageIndex).getPage(0).isDummy && !physicalIssue!!.issue.getSpans().get(rightPageIndex).getPage(0).isDummy) {
                            rightPDFFile = physicalIssue!!.issue.getFile(physicalIssue!!.issue.pagePdfFiles[rightPageIndex])
                        }
                    }
                // rightPDFFile stays null when either side is a dummy, and then only the left file
                // decides the result.
                return leftPDFFile.exists() && (rightPDFFile == null || rightPDFFile!!.exists())
            }
        }
        else {
            val filePath =
                    if (physicalIssue!!.issue.isInterstitialPage(page.index)) {
                        if (interstitialService != null && interstitialService?.provideInterstitialView() != null) {
                            return true
                        } else {
                            if (physicalIssue!!.issue.hasResourcesForPage(page.index)) {
                                physicalIssue!!.issue.getPortraitPageFiles()[page.index]
                            } else {
                                null
                            }
                        }
                    } else {
                        if (physicalIssue!!.isSinglePageViewMode ||
                                page.presentAsSingle || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            if (physicalIssue!!.issue.hasResourcesForPage(page.index)) {
                                physicalIssue!!.issue.getPortraitPageFiles()[page.index]
                            } else {
                                null
                            }
                        }
                        else if ((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) && ((activity as? IReaderView)?.hasResourcesForLandscapePage(page.index) == true)) {
                            physicalIssue!!.issue.getLandscapePageFiles()[page.index]
                        } else {
                            null
                        }
                    }
            return if (filePath != null) {
                val contentFile = physicalIssue!!.issue.getFile(filePath)
                contentFile.exists()
            } else {
                false
            }
        }
    }

    /**
     * The merged file is cached next to the left PDF, with the extension replaced: ".../p3.pdf"
     * becomes ".../p3_landscape.pdf". If it already exists, it is loaded at once. Otherwise both
     * files are merged on an io thread, and the result is loaded on the main thread with
     * dualPageView true, provided the fragment is still attached.
     */
    private fun mergeAndLoadPdfsInView(pageBundle:PageBundle,
                                       leftSidePDFFileName: String,leftPDFFile: File,
                                       rightSidePDFFileName: String,rightPDFFile: File, blinkAbleLinks:List<String>) {
            var fileName = leftPDFFile.absolutePath.substring(0, leftPDFFile.absolutePath.lastIndexOf("."))
            val mergedLADPdf = "${fileName}_landscape.pdf"
            val mergedLADPdfFile = File(mergedLADPdf)
            if(!mergedLADPdfFile.exists()) {
                val disposable = mergePdfFiles(mergedLADPdf, leftPDFFile.absolutePath, rightPDFFile.absolutePath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if(isAdded && !isRemoving && !isDetached){
                                loadPdfFileInView(pageBundle,it, false, true, blinkAbleLinks)
                            }
                        },
                                {
                                    // On failure, a toast names both source files and a warning
                                    // with the merged path is logged; nothing is loaded.
                                    var context = context
                                    context?.let{
                                        Toast.makeText(it,getString(R.string.error_showing_pdf)+" "+leftSidePDFFileName+" , "+rightSidePDFFileName,Toast.LENGTH_SHORT).show()
                                    }
                                    Timber.w(TimberUtils.processTimberLogMessage(physicalIssue!!.issue.cciObjectsJsonUrl + " - Error merging pdf : $mergedLADPdf , $leftSidePDFFileName , $rightSidePDFFileName "))
                                }

                        )
                // Registered so that onDestroyView can cancel the merge together with its
                // callbacks.
                compositeDisposable?.add(disposable)
            }
            else{
                loadPdfFileInView(pageBundle,mergedLADPdfFile, false, true, blinkAbleLinks)
        }
    }

    /**
     * Provides a [Single] which can be subscribed to asynchronously, which when called will
     * merge two provided PDF files into one new PDF file and returns a [File] handle to the newly
     * created PDF file.
     */
    private fun mergePdfFiles(mergedFilePath: String, leftFilePath: String, rightFilePath: String): Single<File> {
        return Single.fromCallable {
            val mergedFile = File(mergedFilePath)
            val leftFile = File(leftFilePath)
            val rightFile = File(rightFilePath)
            PDFUtil.mergePdfFiles(mergedFile, leftFile, rightFile)
        }
    }

    /**
     * Move another PageBundle into the position of this PageBundle
     * based from its page margin.
     */
    private fun movePageToMatchOtherPageMargin(pageBundle: PageBundle, otherPageBundle: PageBundle, animated: Boolean) {
        val curWindowWidth = DisplayUtil.getWidth(requireActivity().display!!)
        val curPageWidth = DisplayUtil.getWidth(requireActivity().display!!)
        val maxDeltaX = (curWindowWidth - curPageWidth) / 2
        val translationX = -(maxDeltaX.toFloat())
        translateView(pageBundle, translationX, animated)
    }

    /**
     * Parse list of click urls from page object.
     *
     * @param pages: Array<Page>
     */

    private fun parseListOfLinks(vararg pages: Page) : List<String> {
        var list : MutableList<String> = mutableListOf();
        pages.forEach {
            for (pendingAd in it.clickableAds) {
                var strLink = pendingAd.link
                if (strLink == null) {
                    strLink = ""
                }
                list.add(strLink)
            }
        }
        return list;
    }

    /**
     * Shift the page's WebView into the center of its parent.
     *
     */
    private fun placePageInCenter(pageBundle:PageBundle) {
        movePageToMatchOtherPageMargin(pageBundle,pageBundle, false)
    }

    /**
     * Prepare all the views for the PageBundle.
     *
     * @param verticalIndex vertical position of WebView
     */
    private fun preparePageBundleWithViews(page:Page,overlay:View?, previewView: View?, verticalIndex: Int, mainLayout: FrameLayout): PageBundle? {
        if(page.hasPdf()) {
            return PageBundle(mainLayout,previewView,null,null,null,verticalIndex, page.index, CCISettingsManager.INSTANCE.cciEmbedKitSettings.isPageFitToWidth)
        }
        else {
            val activity = activity ?: return null

            /**
             * Prepare the webclient and inject into web view
             */
            val webViewClient = PageWebViewClient(WeakReference(getActivity()), physicalIssue, page.index)

            val web = DigitalWebView(context)
            web.visibility = View.VISIBLE
            web.setBackgroundColor(Color.TRANSPARENT)
            web.webViewClient = webViewClient

            /* create chrome client below and set it to a webView */
            val video_view = activity.findViewById<ViewGroup>(android.R.id.content)
            val videoEnabledWebChromeClient = SpanFragment2PreparePageBundleWebChromeClient(mainLayout, previewView, web, video_view)
            // Entering fullscreen adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and locks the
            // orientation. Leaving clears both bits by AND-ing with their inverted mask and
            // unlocks the orientation. Other window flags are kept in both cases.
            videoEnabledWebChromeClient.setOnToggledFullscreen { fullscreen ->
                if (fullscreen) {
                    val attrs = activity.window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON
                    activity.window.attributes = attrs

                    OrientationUtils.lockOrientation(activity)
                } else {
                    val attrs = activity.window.attributes
                    attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()
                    activity.window.attributes = attrs

                    OrientationUtils.unlockOrientation(activity)
                }
            }

            web.webChromeClient = videoEnabledWebChromeClient
            web.settings.useWideViewPort = true
            web.settings.javaScriptEnabled = true
            web.settings.loadsImagesAutomatically = true
            web.settings.builtInZoomControls = true
            web.settings.displayZoomControls = false
            web.settings.allowContentAccess = true
            web.settings.allowFileAccess = true
            // A static setting that affects every WebView in the process; it is on only when the
            // app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            web.settings.domStorageEnabled = true
            web.settings.allowFileAccessFromFileURLs = false
            web.settings.allowUniversalAccessFromFileURLs = false

            web.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            web.overScrollMode = View.OVER_SCROLL_NEVER

            web.isVerticalFadingEdgeEnabled = false
            web.isHorizontalFadingEdgeEnabled = false

            // Replaces the transparent background set above with the issue's preview color.
            web.setBackgroundColor(cciEmbedKitIssueSettings.issuePreviewHtmlBackgroundColor)

            webViewClient.setOverlay(overlay)
            webViewClient.setPreview(previewView)

            return PageBundle(mainLayout,previewView,null, web, webViewClient,verticalIndex, page.index, CCISettingsManager.INSTANCE.cciEmbedKitSettings.isPageFitToWidth)
        }
    }

    /**
     * Fills the loading preview with a thumbnail that matches what loadPage will show. Dummy
     * pages, and cases where no bitmap can be decoded, show the progress indicator instead.
     * Thumbnails are decoded at the display's pixel width and height.
     */
    private fun preparePreviewView(page:Page,pageBundle:PageBundle,mainLayout: FrameLayout, previewView: View) {
        val previewImage = previewView.findViewById<ImageView>(R.id.page_preview_image_view)
        if (page.isDummy) {
            val loadingProgressBar = previewView.findViewById<View>(R.id.page_loading_progress)
            loadingProgressBar.visibility = View.VISIBLE
            return
        } else {
            activity?.run {
                // Top-aligned issues pin the preview image to the top when a single page is
                // displayed.
                if (physicalIssue!!.issue.alignTop) {
                    if(physicalIssue!!.isSinglePageViewMode || page.presentAsSingle || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        previewImage.scaleType = ImageView.ScaleType.FIT_START
                    }
                }
            }

            /**
             * We need to determine if this page is a double page spread.
             * If it is, we need to grab the left half and right half of it.
             */
            val spanCount = physicalIssue!!.getPhysicalSpanCount(false)

            /**
             * We need to determine if this is a spread of some kind.
             * If so, combine the images from the left and right pages.
             */
            val issue = physicalIssue!!.issue
            val pageIndex = page.index

            /** First we need the left index for a replica column. */
            val leftIndexForReplicaColumn = physicalIssue!!.issue.getLeftIndexForReplicaColumn(page.index)

            var pageFullPathName: String
            var bitmap: Bitmap? = null
            var pixelLength:Int
            var indexForBitmap:Int
            activity?.run {
                if(physicalIssue!!.isSinglePageViewMode || page.presentAsSingle || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    pageFullPathName = issue.getFile(issue.thumbnailFiles[pageIndex]).path;
                    // Keeps the part after "/files/" (7 characters), so CCIImageUtil receives a
                    // path relative to that folder; for example, ".../files/issue/t1.jpg" becomes
                    // "issue/t1.jpg".
                    pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                    pixelLength = resources.displayMetrics.widthPixels
                    bitmap = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                    if(bitmap != null){
                        var aspectRatio = bitmap.width.toDouble()/bitmap.height.toDouble()
                        // A landscape-shaped thumbnail is cut to its left half; a 2000x1400 image
                        // (aspect ≈ 1.43) gives width 1400 × 0.714 ≈ 1000.
                        if(aspectRatio > 1.0){
                            bitmap = Bitmap.createBitmap(bitmap,0,0,(bitmap.height *  (aspectRatio/2)).toInt(),bitmap.height)
                        }
                    }
                }
                else if (horizontalIndex != 0 && horizontalIndex != spanCount - 1) {
                    if (!issue.isSpreadAtColumn(leftIndexForReplicaColumn) && !issue.isSinglePageAtColumn(leftIndexForReplicaColumn)) {
                        /** Current page boundary thumbnail */
                        if(issue.isInterstitialPage(page.index)) {
                            pageFullPathName = issue.getFile(issue.thumbnailFiles[page.index]).path;
                            pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                            pixelLength = resources.displayMetrics.widthPixels
                            bitmap = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                        }
                        else {
                            /** Holds corresponding thumbnail of the left index of the replica column */
                            pageFullPathName = issue.getFile(issue.thumbnailFiles[leftIndexForReplicaColumn]).path
                            pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                            pixelLength =  resources.displayMetrics.widthPixels
                            val bitmapLeftIndexImage = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                            // The right-hand thumbnail index is clamped to the last thumbnail.
                            indexForBitmap = if ((leftIndexForReplicaColumn + 1) >= issue.thumbnailFiles.size) issue.thumbnailFiles.size - 1 else leftIndexForReplicaColumn + 1

                            /** Holds corresponding thumbnail of the (left Index + 1) of the replica column */
                            pageFullPathName = issue.getFile(issue.thumbnailFiles[indexForBitmap]).path
                            pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                            pixelLength =  resources.displayMetrics.widthPixels
                            val bitmapLeftIndexPlusOneImage = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                            // Both halves must decode, or bitmap stays null and the progress
                            // indicator is shown.
                            if ((bitmapLeftIndexImage != null) and (bitmapLeftIndexPlusOneImage != null)) {
                                /** Both images are valid. Merge left and right index images */
                                bitmap = combineImages(bitmapLeftIndexImage!!, bitmapLeftIndexPlusOneImage!!)
                            }
                        }
                    } else {
                        pageFullPathName = issue.getFile(issue.thumbnailFiles[leftIndexForReplicaColumn]).path
                        pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                        pixelLength =  resources.displayMetrics.widthPixels
                        bitmap = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                    }
                } else {
                    // Edge spans use the page's own thumbnail, except the last span, which uses
                    // the last thumbnail file.
                    if(horizontalIndex == spanCount - 1)
                        indexForBitmap = issue.thumbnailFiles.size - 1
                    else
                        indexForBitmap = pageIndex
                    pageFullPathName = issue.getFile(issue.thumbnailFiles[indexForBitmap]).path
                    pageFullPathName = pageFullPathName.substring(pageFullPathName.lastIndexOf("/files/") + 7, pageFullPathName.length)
                    pixelLength =  resources.displayMetrics.widthPixels
                    bitmap = CCIImageUtil.getBitmapInSafeMode(pageFullPathName, pixelLength, resources.displayMetrics.heightPixels)
                }
            }

            if (bitmap != null) {
                previewImage.setBackgroundColor(cciEmbedKitIssueSettings.issuePreviewHtmlBackgroundColor)
                previewImage.setImageBitmap(bitmap)
                previewImage.invalidate()
                previewImage.requestLayout()
            } else {
                val loadingProgressBar = previewView.findViewById<View>(R.id.page_loading_progress)
                loadingProgressBar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * value defaults to -1 and the extra map to empty. Issue fields become null when there is no
     * issue. requireContext throws when the fragment is not attached.
     */
    private fun reportPageViewEvent(contextEnum: CCIEventContextEnum, actionEnum: CCIEventActionEnum, value: Float = -1f, extraInfoMap: Map<String, String> = emptyMap()) {
        val eventPageInformation = eventPageInformation
        val page = eventPageInformation.mPage
        val environmentInformation = SystemInformationUtil.getEnvironmentInformation(requireContext())

        val eventIssueInformation = EventIssueInformation(physicalIssue?.issue?.publicationName,
                physicalIssue?.issue?.issueName,
                physicalIssue?.issue?.zoneCont,
                physicalIssue?.issue?.editionCont,
                physicalIssue?.issue?.date,
                physicalIssue?.issue?.dataState?.cCIObjectsJsonUrl,
                physicalIssue?.issue?.id,
                physicalIssue?.issue?.id,
                physicalIssue?.issue?.issueInternalId)

        val eventObject = CCIPageEvent(contextEnum, actionEnum, page, value, extraInfoMap, environmentInformation,
                eventIssueInformation, eventPageInformation)
        Notifier.pageViewed(eventObject)
    }

    /**
     * Mark page view as hidden.
     */
    private fun setPageAsHidden(pageBundle:PageBundle) {
        // Only the web view client acts on this; PDF bundles have none, so for them it only logs.
        Log.d(SpanFragment2::class.java.getName(), "Hiding web view in horizonal spanIndex $horizontalIndex, vertical spanIndex ${pageBundle.verticalIndex}")
        pageBundle.webViewClient?.hidden()
    }

    /**
     * Mark page view as shown.
     */
    private fun setPageAsShown(pageBundle:PageBundle) {
        // Like setPageAsHidden, this has an effect only for web pages.
        Log.d(SpanFragment2::class.java.getName(), "Showing web view in horizonal spanIndex $horizontalIndex, vertical spanIndex ${pageBundle.verticalIndex}")
        pageBundle.webViewClient?.shown()
    }

    /**
     * Set up the views of this page and start loading it.
     */
    private fun setupViews(inflater:LayoutInflater, mainLayout: FrameLayout) {
        // Created first because mergeAndLoadPdfsInView, reached from loadPage below, adds its
        // subscription here.
        compositeDisposable = CompositeDisposable()
        physicalIssue = parentContainer?.physicalIssueFromContainer

        /**
         * Prepare first page (page on top and closest to index 0)
         */
        val page = physicalIssue!!.getPhysicalPage(horizontalIndex, 0)!!

        /**
         * Check if main page resource is available.
         */
        val isMainResourceLoaded = mainResourceAlreadyExists(page)

        /**
         * Prepare the bundle to hold the PDFDocument layer, if necessary, and WebView & WebViewClient
         */
        val pageBundle = preparePageBundleWithViews(page,null, null, 0, mainLayout)
        currentPageBundle = pageBundle

        if(!page.hasPdf() && !page.isDummy) {
            val webParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Digital issues load the page in overview mode and align the web view to the right.
            if (physicalIssue!!.issue.isDigital) {
                pageBundle!!.webView?.getSettings()?.setLoadWithOverviewMode(true)

                webParams.gravity = Gravity.RIGHT
            }
            pageBundle?.webView?.layoutParams = webParams
            // The web view is added before the overlay and preview, so FrameLayout draws those
            // above it.
            mainLayout.addView(pageBundle?.webView)
        }

        if(!isMainResourceLoaded) {

            val overlay = includeOverlay(mainLayout)

            val previewView = inflater.inflate(R.layout.page_loading_view, null)

            // Stored on the bundle before loadPage runs, so loadPdfFileInView can hand the preview
            // to the document container.
            pageBundle?.previewView = previewView

            if(!page.hasPdf() && !page.isDummy) {
                pageBundle?.webViewClient?.setOverlay(overlay)
                pageBundle?.webViewClient?.setPreview(previewView)
            }

            preparePreviewView(page,pageBundle!!,mainLayout, previewView)

            mainLayout.addView(previewView)
        }

        // Runs last, after the bundle, overlay and preview are in place.
        loadPage(pageBundle!!)
    }

    /**
     * Translate the view horizontally.
     *
     * @param pageBundle     : PageBundle
     * @param deltaX          : the horizontal translation
     * @param animated:       set the animation flag
     */
    private fun translateView(pageBundle:PageBundle, deltaX: Float, animated: Boolean) {
        // Does nothing when the view is already at deltaX. Otherwise it animates over
        // TRANSLATION_ANIMATION_DURATION or jumps directly.
        if (pageBundle.webView?.translationX != deltaX) {
            if (animated) {
                pageBundle.webView?.animate()!!.translationX(deltaX).setDuration(TRANSLATION_ANIMATION_DURATION)
            } else {

                pageBundle.webView?.translationX = deltaX
            }
        }
    }

    /**
     * Builds a chrome client with the same fullscreen window-flag and orientation toggling as
     * preparePageBundleWithViews. The activity is looked up at each toggle, and nothing happens
     * once the fragment has none.
     */
    private fun videoEnabledWebChromeClient(view: View, pageWebView: DigitalWebView): VideoEnabledWebChromeClient {
        val video_view = requireView().findViewById<ViewGroup>(android.R.id.content)

        val videoEnabledWebChromeClient = SpanFragment2VideoEnabledWebChromeClient(view, pageWebView, video_view)
        videoEnabledWebChromeClient.setOnToggledFullscreen { fullscreen ->
            val activity = activity
            if (activity != null) {
                if (fullscreen) {
                    val attrs = activity.window.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams. FLAG_KEEP_SCREEN_ON
                    activity.window.attributes = attrs

                    OrientationUtils.lockOrientation(activity)
                } else {
                    val attrs = activity.window.attributes
                    attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()
                    activity.window.attributes = attrs

                    OrientationUtils.unlockOrientation(activity)
                }
            }
        }
        return videoEnabledWebChromeClient
    }

    /**
     * Calculate the scale to be applied to a loading web page.
     *
     * @return the page scale to fit the page to the view
     */
    fun calculateScale(): Double {
        val replicaImageIsWide = physicalIssue!!.issue.modelPageAspectRatio >= getWindowWidthInDensityIndependentPixels().toDouble() / getWindowHeightInDensityIndependentPixels().toDouble()
        return if (replicaImageIsWide)
            (getWindowWidthInDensityIndependentPixels().toDouble() / physicalIssue!!.issue.designWidth).let { if (it > 1) 1.0 else it }
        else
            (getWindowHeightInDensityIndependentPixels().toDouble() * physicalIssue!!.issue.modelPageAspectRatio / physicalIssue!!.issue.designWidth).let { if (it > 1) 1.0 else it }
    }

    /**
     * True only for PDF pages whose first page view extends past the doc view's right edge while
     * its left edge is at most 100. For example, a 1080-wide view with a page spanning 0 to 2000
     * returns true. Web pages return false.
     */
    override fun canDoInnerScroll(): Boolean {
        if(currentPageBundle?.pdfDocContainer != null) {
            val docView = currentPageBundle!!.pdfDocContainer!!.docView
            if (docView != null) {
                val page = docView.getView(0)
                return page.right > docView.width && page.left <= 100;
            }
        }
        return false
    }

    /**
     * This span reports no jump polygons.
     */
    override fun getCurrentJumpPolygons(): Array<JumpPolygon> {
        return arrayOf()
    }

    /**
     * Snapshots the page view currently displayed by the PDF doc view.
     */
    override fun getPageSnapshot(): Bitmap? {
        val displayedView = currentPageBundle?.pdfDocContainer?.docView?.displayedView
        return DisplayUtil.takeViewSnapShot(displayedView as PageView)
    }

    /**
     * The path of the loaded PDF; null for web pages or when there is no bundle.
     */
    override fun getShownPagePdfUrl(): String? {
        val pageBundle = currentPageBundle ?: return null
        return pageBundle?.pdfDocContainer?.documentPath
    }

    fun handleExternalUrlRequest(url: Uri) {
        // Uses the activity as the context for startActivity; does nothing once detached.
        val context = activity
        if(context != null) {
            val i = Intent(Intent.ACTION_VIEW, url)
            context.startActivity(i)
        }
    }

    /**
     * Ignores a null article. Otherwise it proceeds only for digital issues or articles present in
     * the article JSON model: it makes the article current, records it as last selected, opens the
     * article view and reports a click whose value is the article index.
     */
    fun handleGoToArticleRequest(article: Article?) {
        if (article != null) {
            if(physicalIssue!!.issue.isDigital || (physicalIssue!!.issue.cciArticleJsonModel.getCCIArticleModelById(article.id) != null)) {
                physicalIssue!!.issue.setCurrentArticle(article.id)
                CCIArticleManager.setLastSelectedArticleInfo(article.id)
                (activity as? IReaderView)?.showArticleView(true, true)

                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick, physicalIssue!!.issue, article, article.index.toFloat())
            }
        }
    }

    override fun hasWebViewInCurrentPage(): Boolean {
        return currentPageBundle != null && currentPageBundle?.webView != null
    }

    override fun hidden() {
        shown = false
    }

    /**
     * Must run before onCreateView; setupViews later replaces physicalIssue with the parent
     * container's value.
     */
    override fun init(physicalIssue: PhysicalIssue?, horizontalIndex: Int, pThumbnailPageViewController: ThumbnailPageViewController?) {
        this.physicalIssue = physicalIssue
        this.horizontalIndex = horizontalIndex
        mThumbnailPageViewController = pThumbnailPageViewController
    }

    override fun isFitToWidth(): Boolean {
        // PDF pages ask the doc view; web pages return the flag saved by showAsFitToWidth or
        // toggleFitToWidth; no bundle gives false.
        return if (currentPageBundle?.pdfDocContainer != null) {
            currentPageBundle?.pdfDocContainer?.docView?.isFitToWidth ?: false
        } else {
            currentPageBundle?.isFitToWidth ?: false
        }
    }

    /**
     * Set by onDocMotion and cleared when the document is ready to move to another page.
     */
    override fun isPageInteractionOnGoing(): Boolean {
        return pageOperationMode
    }

    /**
     * True only when the bundle has a web view or a document container. A PDF bundle whose merge
     * is still running therefore reports not ready until loadPdfFileInView attaches the container.
     */
    override fun isPageReady(): Boolean {
        var isMainViewOK = (currentPageBundle != null) && (currentPageBundle?.webView != null || currentPageBundle?.pdfDocContainer != null);

        if(currentPageBundle?.webView == null && currentPageBundle?.pdfDocContainer == null) {
            return false
        }
        return isMainViewOK
    }

    override fun notifyAnalyticsServiceForPageView() {
        // Forwarded to the web view client; PDF pages have none, so nothing happens.
        val pageBundle = currentPageBundle ?: return
        pageBundle?.webViewClient?.notifyAnalyticsServiceForSelectedPageView()
    }

    override fun onDestroy() {
        // onDestroyView normally runs first and clears currentPageBundle, so this handles a bundle
        // that was never cleared.
        currentPageBundle?.run {
            webView?.destroy()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the views are torn down, so a pending merge cannot load into them.
        compositeDisposable?.dispose()
        compositeDisposable = null
        currentPageBundle?.run {
            webView?.destroy()
            // The document container is destroyed and detached from the bundle before the bundle
            // reference is dropped.
            pdfDocContainer?.onDestroy()
            pdfDocContainer = null
        }
        currentPageBundle?.run {
            webView?.destroy()
            currentPageBundle = null
        }
    }

    override fun onPause() {
        // Pauses the page's WebView along with the fragment; PDF pages are unaffected.
        currentPageBundle?.run {
            webView?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        currentPageBundle?.run {
            webView?.onResume()
        }

        // onStop clears the flag, so the first resume after a stop reports one screen view when
        // the displayed page is the issue's current page, and then sets the flag again. The
        // initial true value means the first resume after creation reports nothing here.
        physicalIssue?.run {
            val pageOnDisplay = getPhysicalPage(horizontalIndex, 0)
            if (pageOnDisplay == issue.currentPage && !avoidAnalyticsFromRenavigation) {
                reportScreenViewEvent(pageOnDisplay!!)
                avoidAnalyticsFromRenavigation = true
            }
        }
    }

    override fun onStop() {
        avoidAnalyticsFromRenavigation = false
        super.onStop()
    }

    /**
     * Bookmarks the issue's current page using the bundle's main layout; null when there is no
     * bundle.
     */
    override fun prepareBookmarkData(): BookmarkData? {
        return currentPageBundle?.run {
            BookmarkHelper.prepareBookmarkData(layout, physicalIssue!!.issue, physicalIssue!!.issue.currentPage.id, BookmarkType.PAGE)
        }
    }

    /**
     * Reruns loadPage on the current bundle, whose own verticalIndex decides the page.
     */
    override fun reloadPage(verticalIndex: Int) {
        currentPageBundle?.run {
            loadPage(this)
        }
    }

    /**
     * Dummy and interstitial pages report an interstitial page view; all other pages report a
     * regular page view.
     */
    fun reportScreenViewEvent(page: Page) {
        val isInterstitialPage = physicalIssue?.issue?.isInterstitialPage(page) == true
        if (page.isDummy || isInterstitialPage) {
            reportPageViewEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesInterstitialPageView)
        } else {
            reportPageViewEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView)
        }
    }

    /**
     * PDF pages switch the doc view's screen mode (1 for fit to width, 0 otherwise). Web pages
     * call the page's fitToWidth() or fitToHeight() script and save the choice for isFitToWidth.
     */
    override fun showAsFitToWidth(fitToWidth: Boolean) {
        var docContainer = currentPageBundle?.pdfDocContainer
        if (docContainer != null) {
            val docView = currentPageBundle?.pdfDocContainer?.docView
            if (docView != null) {
                docView.showWithScreenMode(if (fitToWidth) 1 else 0)
            }
        } else  {
            currentPageBundle?.webView?.evaluateJavascript(if (fitToWidth) "javascript:fitToWidth()" else "javascript:fitToHeight()", null)
            //save the fit to width state
            currentPageBundle?.isFitToWidth = fitToWidth
        }
    }

    override fun shown() {
        this.shown = true
    }

    /**
     * Requires a current bundle. PDF pages let the doc view toggle itself. Web pages call the
     * script opposite to the saved flag and then flip the flag; for example, a saved true calls
     * fitToHeight() and stores false.
     */
    override fun toggleFitToWidth() {
        if(currentPageBundle!!.pdfDocContainer != null) {
            val docView = currentPageBundle!!.pdfDocContainer!!.docView
            docView.toggleFitToWidth()
        }
        else {
            currentPageBundle!!.webView!!.evaluateJavascript(if (currentPageBundle!!.isFitToWidth) "javascript:fitToHeight()" else "javascript:fitToWidth()", null)
            //save the fit to width state
            currentPageBundle!!.isFitToWidth = !currentPageBundle!!.isFitToWidth
        }
    }

    companion object {
        /**
         * The class's simple name, used as the log tag in the document listener callbacks.
         */
        val TAG: String = SpanFragment2::class.java.getSimpleName()
    }
}
