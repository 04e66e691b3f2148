/*
 * Opens one issue in a reader screen and wires its toolbar, navigation destinations, thumbnail
 * scrubber, full-screen mode, bookmarks and widgets around it. onCreate first runs prepareData,
 * which reads the intent extras and loads the Issue from IssueManager. Only when that succeeds
 * does it inflate a layout (digital or replica) and call setupViews; otherwise it shows a toast
 * and finishes. setupViews builds the toolbar, the navigation graph and the thumbnail bar; the
 * controller and the bar then refer to each other. The pages fragment is reached as the first
 * child of the last top-level fragment, and the pageViewHasShownInFullScreen flag is shared by the
 * toggle button, back press, taps and the accessibility listener. onDestroy detaches the
 * accessibility listener and the finish receiver that onCreate attached.
 */
package com.valtalia.enews.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import app.resources.R

import com.valtalia.bookmark.data.BookmarkData

import com.valtalia.bookmark.data.BookmarkType
import com.valtalia.bookmark.view.BookmarkSelectionListener
import com.valtalia.enews.activities.nadview.AdActivity
import com.valtalia.enews.activities.narticleview.NewArticlePageActivity_
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil
import com.valtalia.enews.activities.pageview.ThumbnailPageViewController
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView
import com.valtalia.enews.authentication.AccessControllerActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.exception.ContentNotFoundException
import com.valtalia.enews.external.ExternalLibServiceHandler
import com.valtalia.enews.interstitial.InterstitialService
import com.valtalia.enews.manager.IssueViewManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.IssueDownloadState
import com.valtalia.enews.model.Page
import com.valtalia.enews.model.PageSpan
import com.valtalia.enews.protocol.internal.IssueDownloadCallback
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.AccessibilityUtil
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.applyEdgeToEdge
import com.valtalia.enews.util.SystemInformationUtil
import com.valtalia.enews.util.logger.TimberUtils
import com.valtalia.enews.widget.WidgetWebViewActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Implements the reader, closeable-UI, thumbnail-container and bookmark-selection callbacks in one
 * activity, so the pages fragments and the thumbnail bar call back into it directly. The class and
 * both full-screen methods are open, so a subclass can change how full screen looks.
 */
open class ReaderActivity : AccessControllerActivity(), IReaderView,
    ICloseableUI, ThumbnailViewContainer, BookmarkSelectionListener {

    companion object {
        @JvmField
        val ISSUE_ID_EXTRA = "issueId"
        @JvmField
        val URL_CCI_CALLBACK = "urlCCICallback"
        @JvmField
        val PARENT_ACTIVITY_EXTRA = "parentActivity"
        @JvmField
        val READER_VIEW_MODE_EXTRA = "readerViewMode"
    }

    /**
     * simpleName is non-null for a named class, so the !! cannot fail here.
     */
    val TAG = ReaderActivity::class.simpleName!!

    /**
     * Assigned only in setupSlidingThumbnailNavigationView, which runs for digital issues.
     * toggleScrubber reads it only on the digital path, and setupThumbnailNavigationView checks
     * isInitialized before using it.
     */
    lateinit var mSlidingNavigationView: SlidingUpPanelLayout
    /**
     * Created during setup for either issue type and set to null in onDestroy, so every use goes
     * through ?. or let.
     */
    var mThumbnailPageViewController: ThumbnailPageViewController? = null
    /**
     * Set by prepareData from IssueManager; onCreate calls setupViews only after checking that it
     * was initialized.
     */
    lateinit var issue: Issue
    /**
     * Read from the ISSUE_ID_EXTRA extra, then reused as the "issueId" argument for every
     * navigation destination.
     */
    lateinit var issueId: String
    /**
     * Stays empty when the PARENT_ACTIVITY_EXTRA extra is absent; it is passed on to destinations
     * and to the article screen.
     */
    var parentActivity: String = ""
    /**
     * Can stay uninitialized when the extra is absent; setupNavigations checks isInitialized
     * before reading it.
     */
    lateinit var readerViewMode: String

    /**
     * Holds either a digital or a replica bar; both are also Views, so the code casts it with as?
     * View wherever it needs layout calls.
     */
    var thumbnailNavigationBarView: ThumbnailNavigationBar? = null
    /**
     * The receiver holds the activity through a WeakReference, so the receiver alone does not keep
     * the activity reachable. It is registered in onCreate and unregistered in onDestroy.
     */
    private val finishReceiver = ICloseableUI.FinishBroadcastReceiver(WeakReference(this))

    /**
     * Set true by showPageViewInFullScreen and false by showPageViewInNormal. The toggle click,
     * onBackPressed, tapOnNonClickableArea and the accessibility listener all branch on it.
     */
    private var pageViewHasShownInFullScreen = false
    /**
     * Kept as fields so onDestroy can remove the same listener instance that setupForAccessibility
     * added.
     */
    private var accessibilityManager : AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener? = null
    /**
     * Looked up in prepareData; it can be null, and then no interstitials are applied to the
     * issue.
     */
    var interstitialService: InterstitialService? = null

    /**
     * Bound in setupNavigations; it is hidden when bottom navigation is switched off in the
     * settings.
     */
    lateinit var navView: BottomNavigationView

    /************************************************************************
     * Toolbar and BottomNavigationView
     */

    private var widgetLaunchTimestamp = 0L
    /**
     * Minimum gap between accepted widget launches. Example: if a launch is accepted at t=1000, a
     * tap at t=1300 is ignored (300 < 500) and a tap at t=1600 is accepted (600 ≥ 500).
     */
    private val WIDGET_LAUNCH_DEBOUNCE_MS = 500L

    /**
     * Casts the singleton to the concrete IssueManager to reach navigationHistoryController;
     * doJump performs the same call.
     */
    fun updatePageNavigationHistoryItem() {
        (IssueManager.getInstance() as IssueManager).navigationHistoryController.updateNavigationHistory()
    }

    /**
     * Always returns the activity itself, so the context!! calls elsewhere in this class cannot
     * fail.
     */
    override val context: Context?
        get() = this


    /**
     * Called from onCreate after setContentView. The toolbar must be the support action bar before
     * setupNavigations, because setupActionBarWithNavController drives the support action bar.
     */
    fun setupViews() {

        val toolbar = findViewById<View>(R.id.reader_toolbar) as Toolbar
        toolbar.setNavigationIcon(R.drawable.home_icon_with_tint)
        setSupportActionBar(toolbar)

        // When reader navigation lives in the top menu, the same menu used by the bottom bar is
        // inflated into the toolbar.
        if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu) {
            toolbar.inflateMenu(R.menu.reader_bottom_navigation_menu)
        }

        // The !! holds because setSupportActionBar ran just above.
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // setupNavigations sets the initial visibility of the full-screen button;
        // setupPageViewFullScreenToggler then attaches its click handling.
        setupNavigations()
        setupPageViewFullScreenToggler()
    }

    /**
     * Builds the set of top-level destinations, which show no Up arrow. Pages and overview are
     * always included. Articles is added only when articles are enabled and the issue has at least
     * one. Bookmark is added only when bookmarks are enabled in the reader. Example: bookmarks on,
     * articles on, issue with 0 articles → {pages, overview, bookmark}.
     */
    private fun appBarConfiguration(): AppBarConfiguration {
        val topLevelDestinationIds = if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView) {
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty())
                setOf(
                    R.id.navigation_pages,
                    R.id.navigation_articles,
                    R.id.navigation_overview,
                    R.id.navigation_bookmark
                )
            else
                setOf(
                    R.id.navigation_pages,
                    R.id.navigation_overview,
                    R.id.navigation_bookmark
                )
        } else {
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty())
                setOf(
                    R.id.navigation_pages,
                    R.id.navigation_articles,
                    R.id.navigation_overview
                )
            else
                setOf(
                    R.id.navigation_pages,
                    R.id.navigation_overview
                )
        }
        return AppBarConfiguration(topLevelDestinationIds)
    }


    /**
     * Returns true only for the four reader destinations; onOptionsItemSelected uses it to tell
     * navigation items apart from other toolbar items.
     */
    private fun isNavigationMenu(itemId: Int) =
        itemId == R.id.navigation_pages || itemId == R.id.navigation_overview || itemId == R.id.navigation_articles || itemId == R.id.navigation_bookmark
    /**
     * Sets up the scrubber first, then binds the nav controller to the action bar. It then
     * inflates and adjusts the graph, sets it with the issue arguments, and wires the bottom bar
     * when that bar is enabled.
     */
    private fun setupNavigations() {
        // Digital issues get the sliding panel; replica issues get a bar pinned above the bottom
        // navigation.
        if (issue.isDigital) {
            setupSlidingThumbnailNavigationView()
        } else {
            setupThumbnailNavigationView()
        }
        navView = findViewById(R.id.reader_bottom_navigation)

        val navContainer = findNavController(R.id.reader_nav_host_fragment)

        setupActionBarWithNavController(
            navContainer,
            appBarConfiguration()
        )
        val navInflater = navContainer.navInflater
        // The graph is inflated by hand so its start destination can be chosen before setGraph;
        // once the graph is set, the start destination has already been used.
        val navGraph = navInflater.inflate(R.navigation.mobile_navigation)

        // check if readerViewMode is not set, empty or PAGE and if so open PageView
        if (!::readerViewMode.isInitialized || readerViewMode.isEmpty() || readerViewMode == "PAGE") {
            // Pages is the start destination, so the full-screen toggle is shown.
            navGraph.setStartDestination(R.id.navigation_pages)
            var fullScreenToggleButton =
                findViewById<View>(R.id.full_screen_toggle_button)
            fullScreenToggleButton?.visibility = View.VISIBLE
        } else {
            // Any other mode also starts on pages when articles are enabled and present. It starts
            // on articles, with the toggle hidden, only when they are not. Example: mode "ARTICLE"
            // with 3 articles → pages; with 0 articles → articles.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled && issue.articles.isNotEmpty()) {
                navGraph.setStartDestination(R.id.navigation_pages)
                var fullScreenToggleButton =
                    findViewById<View>(R.id.full_screen_toggle_button)
                fullScreenToggleButton?.visibility = View.VISIBLE
            } else {
                navGraph.setStartDestination(R.id.navigation_articles)
                var fullScreenToggleButton =
                    findViewById<View>(R.id.full_screen_toggle_button)
                fullScreenToggleButton?.visibility = View.GONE
            }
        }

        // The same bundle is given to the start destination and reused for every bottom-bar
        // navigation, so each destination receives identical issueId and parentActivity values.
        val args = Bundle()
        args.putString("issueId", issueId)
        args.putString("parentActivity", parentActivity)
        navContainer.setGraph(navGraph, args)

        // When bottom navigation is off, neither the item listener nor the destination listener is
        // attached, so switching destinations does not slide the scrubber down from here.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation) {
            navView.visibility = View.VISIBLE
            // The articles item follows the same rule as the top-level destination set: articles
            // must be enabled and the issue must have at least one.
            navView.menu.findItem(R.id.navigation_articles).isVisible =
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled
                        && issue.articles.isNotEmpty()
            navView.menu.findItem(R.id.navigation_bookmark).isVisible =
                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView

            // popUpTo with inclusive=true together with singleTop stops repeated taps on a tab
            // from piling copies of that destination onto the back stack.
            navView.setOnItemSelectedListener { item ->
                navContainer.navigate(
                    item.itemId,
                    args,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(item.itemId, true)
                        .build()
                )
                // reporter logic -> item.itemId
                reportNavigationEvent(item.itemId)
                // Returning true lets the bottom bar mark the tapped item as selected.
                true
            }

            // On any destination other than pages, a visible scrubber slides down. After 700 ms
            // its elevation drops to -1 so it sits below the new content. toggleScrubber and
            // onOptionsItemSelected repeat this sequence.
            navContainer.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.navigation_pages) {
                    findViewById<View>(R.id.full_screen_toggle_button)?.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    mThumbnailPageViewController?.apply {
                        if (hasShown()) {
                            slideDown(thumbnailNavigationBarView as? View)
                            (thumbnailNavigationBarView as? View)?.apply {
                                postOnAnimationDelayed({ setElevation(-1F) }, 700)
                            }
                        }
                    }
                }
            }
        } else {
            navView.visibility = View.GONE
        }

    }

    /**
     * Maps the destination id to an analytics action. Any id not listed, including the articles
     * item, is reported as a generic bottom-menu click, with the raw id as the numeric value.
     */
    private fun reportNavigationEvent(itemId: Int) {
        val actionEnum = when (itemId) {
            R.id.navigation_pages -> CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages
            R.id.navigation_overview -> CCIEventActionEnum.CCIEventActionEmbedKitShowOverview
            R.id.navigation_bookmark -> CCIEventActionEnum.CCIEventActionEmbedKitShowBookmarkList
            else -> CCIEventActionEnum.CCIEventActionEmbedKitBottomMenuClick
        }
        AnalyticsHelper.reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitReaderView,
            actionEnum,
            SystemInformationUtil.getEnvironmentInformation(this),
            "Reader navigation",
            itemId.toFloat()
        )
    }

    /*******************************************************************
     * Pages Fragment
     */

    private fun setupPageViewFullScreenToggler() {
        // The button may be absent from the layout, in which case no handler is attached. Each
        // click flips full screen based on the shared flag, relabels the button, and reports the
        // change with the current page index.
        findViewById<View>(R.id.full_screen_toggle_button)?.apply {
            setOnClickListener {
                val contentDescriptionResId: Int
                val ccieEventActionEnum: CCIEventActionEnum
                // The if-expression yields the event name, and each branch also assigns both vals;
                // Kotlin's definite-assignment check requires both to be set on every path.
                val fullScreenEventName = if (pageViewHasShownInFullScreen) {
                    showPageViewInNormal(it)
                    contentDescriptionResId = R.string.accessibility_str_page_full_screen
                    ccieEventActionEnum =
                        CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOffButtonClick
                    "Full screen off"
                } else {
                    showPageViewInFullScreen(it)
                    contentDescriptionResId = R.string.accessibility_str_page_full_screen_exit
                    ccieEventActionEnum =
                        CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOnButtonClick
                    "Full screen on"
                }
                // The content description names the action the next click will perform, so a
                // screen reader announces "exit" while in full screen.
                this.contentDescription = getString(
                    contentDescriptionResId
                )
                AnalyticsHelper.reportEventWithPageInformation(
                    issue,
                    CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                    ccieEventActionEnum,
                    this@ReaderActivity,
                    fullScreenEventName,
                    issue.currentPage.index.toFloat()
                )
            }
        }
    }

    /**
     * Returns false once finishing or destroyed has begun, letting callers skip UI work on a
     * closing activity.
     */
    override fun isNotClosingNow() : Boolean
        = !isFinishing && !isDestroyed

    /**
     * Auto-hide is allowed only when accessibility is off and the setting asks for it, so
     * accessibility users always keep the exit button.
     */
    private fun getFullscreenToggleButtonAutoDisappear(): Boolean {
        return !AccessibilityUtil.isAccessibilityEnabled(applicationContext)
                && CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isFullScreenButtonAutoDisappear
    }


    /*****************************************************************************************
     * Thumbnail Implementations
     */

    private fun setupSlidingThumbnailNavigationView() {
        mSlidingNavigationView = findViewById<View>(R.id.sliding_layout) as SlidingUpPanelLayout
        if (!issue.isDigital) {
            mSlidingNavigationView.setPadding(
                0,
                resources.getDimensionPixelSize(R.dimen.n_article_section_tab_height) + 4,
                0,
                0
            )
        }
        // Lets drag-view touch events reach the panel's drag view.
        mSlidingNavigationView.setEnableDragViewTouchEvents(true)
        mThumbnailPageViewController = ThumbnailPageViewController(
            issue,
            WeakReference(applicationContext),
            mSlidingNavigationView
        )
        // Forwards panel movement to the thumbnail bar and swaps the slider button icon between
        // the up and down drawables.
        mSlidingNavigationView.setPanelSlideListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                // Only offsets past the anchor point are forwarded. Example: with anchor 0.3, an
                // offset of 0.5 reaches the bar and 0.2 does not.
                if (slideOffset > mSlidingNavigationView.anchorPoint) {
                    thumbnailNavigationBarView?.navigationPanelScrolled(slideOffset)
                }
            }

            override fun onPanelCollapsed(panel: View) {
                Log.d(TAG, "onPanelCollapsed")
                hideActionBar()
            }

            // The expanded panel shows the down icon; the anchored state below shows the up icon
            // and reports the anchor point itself as the scroll position.
            override fun onPanelExpanded(panel: View) {
                Log.d(TAG, "onPanelExpanded")
                (panel.findViewById<View>(R.id.slider_button_image) as Button).background =
                    ContextCompat.getDrawable(this@ReaderActivity, R.drawable.ic_down)
            }

            override fun onPanelAnchored(panel: View) {
                Log.d(TAG, "onPanelAnchored")
                thumbnailNavigationBarView?.navigationPanelScrolled(mSlidingNavigationView.anchorPoint)
                (panel.findViewById<View>(R.id.slider_button_image) as Button).background =
                    ContextCompat.getDrawable(this@ReaderActivity, R.drawable.ic_up)
            }

            override fun onPanelHidden(panel: View) {
                Log.d(TAG, "onPanelHidden")
            }
        })
        // The panel starts collapsed; toggleScrubber later moves it between anchored and
        // collapsed.
        mSlidingNavigationView.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED

        // The bar type follows the issue type, and each bar receives the controller in its
        // constructor.
        val navigationBar: ThumbnailNavigationBar = if (issue.isDigital) {
            DigitalThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
        } else {
            ReplicaThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
        }
        thumbnailNavigationBarView = navigationBar
        // The controller and the bar must reference each other before use, since the controller
        // slides this bar and the bar drives the controller.
        mThumbnailPageViewController?.setThumbnailNavigationView(navigationBar)

        // The bar lives inside the panel's sliding content, so it moves with the panel instead of
        // being positioned by constraints.
        val slidingContent = mSlidingNavigationView.findViewById<View>(R.id.sliding_content) as LinearLayout
        slidingContent.addView(thumbnailNavigationBarView as View)
    }

    private fun setupThumbnailNavigationView() {
        // Passes the sliding layout only when it has been initialized, otherwise null; a
        // replica-only setup never creates that layout.
        mThumbnailPageViewController = ThumbnailPageViewController(
            issue,
            WeakReference(applicationContext),
            if (::mSlidingNavigationView.isInitialized) mSlidingNavigationView else null
        )
        val navigationBar: ThumbnailNavigationBar = if (issue.isDigital) {
            DigitalThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
        } else {
            ReplicaThumbnailNavigationBarView(issue, this, mThumbnailPageViewController)
        }
        thumbnailNavigationBarView = navigationBar
        val navigationBarView = navigationBar as View
        // ConstraintSet addresses views by id, so the bar needs a generated id before it can be
        // connected.
        navigationBarView.id = View.generateViewId()
        navigationBarView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        mThumbnailPageViewController?.setThumbnailNavigationView(thumbnailNavigationBarView as ThumbnailNavigationBar)

        val wrapper = findViewById<ConstraintLayout>(R.id.readerview_wrapper)
        // The bar is added hidden; toggleScrubber makes it VISIBLE just before sliding it up.
        wrapper.addView(navigationBarView)
        (thumbnailNavigationBarView as View).visibility = View.INVISIBLE

        // pin the bottom of the bar to the top of the bottom navigation
        val constraintSet = ConstraintSet()
        // The clone is taken after addView, so the new bar is among the wrapper children whose
        // constraints are copied before the bottom link is added.
        constraintSet.clone(wrapper)
        val bottomNavigationId = findViewById<View>(R.id.reader_bottom_navigation).id
        constraintSet.connect(
            navigationBarView.id,
            ConstraintSet.BOTTOM,
            bottomNavigationId,
            ConstraintSet.TOP,
            0
        )
        constraintSet.applyTo(wrapper)
    }

    /**
     * Reports false when no controller exists, for example after onDestroy has cleared it.
     */
    override fun scrubberHasShown(): Boolean {
        mThumbnailPageViewController?.let { return it.hasShown() }
        return false
    }

    /**
     * Forwards the horizontal index to the bar; nothing happens if the bar has not been created or
     * has been cleared.
     */
    fun selectThumbnail(horizontalIndex: Int) {
        thumbnailNavigationBarView?.selectThumbnail(horizontalIndex)
    }

    fun selectSubThumbnail(verticalIndex: Int) {

    }

    override fun onThumbnailImageSet() {

    }

    /**
     * The bookmark can belong to another issue, so that issue is loaded by its own id. A suspended
     * download is resumed first and the content opens once downloading starts; otherwise it opens
     * immediately.
     */
    override fun onBookmarkClicked(item: BookmarkData) {
        val issue = IssueManager.getInstance().get(item.issueId)
        if (issue.dataState.downloadState == IssueDownloadState.SUSPENDED) {
            resumeDownloading(item)
        } else {
            openBookmarkContent(item, issue)
        }
    }

    /**************************************************************************************************************
     * Bookmark
     */

    private fun getEventPageInformation() : EventPageInformation {
        // Copies the current page's section, layout desk, id, number and name. When there is no
        // current page, all five fields are empty strings.
        return issue.currentPage.let { page ->
            page?.let {
                EventPageInformation(
                    it.sectionName,
                    it.layoutDesk,
                    it.id,
                    it.pageNo,
                    it.name
                )
            } ?: EventPageInformation("", "", "", "", "")
        }
    }

    @Throws(ContentNotFoundException::class)
    private fun downloadAndShowBookmarkContent(bookmarkData: BookmarkData) {
        dismissProgressDialog()
        dismissAllAccessDialog()
        val action = packageName + ".activities.bookmarkViewActivity.action.VIEW"
        if (bookmarkData.type == BookmarkType.PAGE) {
            IssueViewManager.getInstance()
                .startIssueDownloadAndShowPageInReaderView(
                    bookmarkData.issueUrl,
                    java.lang.ref.WeakReference<Activity>(this),
                    action,
                    bookmarkData.id
                )
        } else {
            IssueViewManager.getInstance()
                .startIssueDownloadAndShowArticleInReaderView(
                    bookmarkData.issueUrl,
                    java.lang.ref.WeakReference(this),
                    action,
                    bookmarkData.id
                )
        }
    }

    /**
     * A page bookmark sets that page as current and opens page view. An article bookmark sets the
     * current article and opens it in the reader. Both use an action string built from the package
     * name.
     */
    private fun openBookmarkContent(
        bookmarkData: BookmarkData,
        bookmarkedIssue: Issue
    ) {
        if (bookmarkData.type === BookmarkType.PAGE) {
            bookmarkedIssue.currentPage =
                bookmarkedIssue.getPageById(bookmarkData.id)
            IssueViewManager.getInstance().showIssueInPageViewMode(
                bookmarkedIssue,
                this,
                packageName + ".activities.bookmarkViewActivity.action.VIEW"
            )
        } else {
            // If the article cannot be found, ContentNotFoundException is shown as a short toast
            // and logged instead of ending the activity.
            try {
                bookmarkedIssue.setCurrentArticle(bookmarkData.id)
                IssueViewManager.getInstance().showArticleInReader(
                    bookmarkData.id,
                    bookmarkedIssue,
                    this,
                    packageName + ".activities.bookmarkViewActivity.action.VIEW"
                )
            } catch (e: ContentNotFoundException) {
                Toast.makeText(
                    this,
                    R.string.bookmarked_article_not_found,
                    Toast.LENGTH_SHORT
                )
                    .show()
                Log.e(TAG, "openBookmarkContent: " + e.message, e)
            }
        }
    }

    /**
     * The bookmark opens on downloadStarted, not on completion, and the issue is read again from
     * IssueManager using the id the callback supplies.
     */
    private fun resumeDownloading(bookmarkData: BookmarkData) {
        IssueManager.getInstance().resumeDownloading(
            bookmarkData.issueId,
            object : IssueDownloadCallback {
                override fun downloadFailed(
                    issueId: String?,
                    errorInformation: CCIeNewsErrorInformation?
                ) {

                }

                override fun downloadStarted(issueId: String) {
                    val bookmarkedIssue =
                        IssueManager.getInstance().get(issueId)
                    openBookmarkContent(bookmarkData, bookmarkedIssue)

                }

                override fun downloadCompleted(issue: Issue) {
                }


                override fun openIssue(issue: Issue) {

                }
            })

    }

    /**************************************************************************************************************
     * Private Implementations
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run before any window or view work.
        super.onCreate(savedInstanceState)

        // prepareData decides everything. On failure the activity never sets a content view, so
        // none of the setup that reads issue runs before finish.
        if (prepareData()) {
            val context: Context = this
            // Paired with unregisterFinishReceiver in onDestroy.
            registerFinishReceiver(finishReceiver, context)
            // Safe to run before setContentView because the listener looks up the toggle button
            // only when it fires.
            setupForAccessibility()
            // The digital path later looks up sliding_layout, and the replica path casts
            // readerview_wrapper to ConstraintLayout. Both layouts need readerview_wrapper because
            // applyEdgeToEdge reads its root view.
            setContentView(if (issue.isDigital) R.layout.reader_view else R.layout.new_reader_view)
            applyEdgeToEdge(
                this,
                theme, window, findViewById<View>(R.id.readerview_wrapper).rootView, findViewById(R.id.status_bar_bg), findViewById(R.id.reader_bottom_navigation), resources
            )
            // Must follow setContentView, since setupViews finds the toolbar, the nav host and the
            // wrappers by id.
            setupViews()
        } else {
            Toast.makeText(
                applicationContext,
                R.string.error_opening_issue,
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }


    /**
     * Returns true only when an Issue was loaded for issueId. A NullPointerException from the
     * lookup is logged with the current issue count and leaves issue uninitialized, so the result
     * is false.
     */
    fun prepareData(): Boolean {
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey(ISSUE_ID_EXTRA)) {
                // The !! assumes that a present key always maps to a non-null string.
                issueId = bundle.getString(ISSUE_ID_EXTRA)!!
            }

            if (bundle.containsKey(PARENT_ACTIVITY_EXTRA)) {
                parentActivity = bundle.getString(PARENT_ACTIVITY_EXTRA)!!
            }
            if (bundle.containsKey(READER_VIEW_MODE_EXTRA)) {
                readerViewMode = bundle.getString(READER_VIEW_MODE_EXTRA)!!
            }
        }
        interstitialService =
            ExternalLibServiceHandler.getLibServiceOfType(InterstitialService::class.java)

        try {
            // The lookup goes through IssueManager's singleton, and its result is the only way
            // issue gets set.
            issue = IssueManager.getInstance().get(issueId)
        } catch (e: NullPointerException) {
            TimberUtils.logExceptionWithMessage(
                e,
                "Got NullPointerException for issue : $issueId - Count : ${(IssueManager.getInstance() as IssueManager).numberOfCurrentIssues}"
            )
        }

        // isInitialized is how success of the lookup above is detected, because the catch block
        // never assigns issue.
        if (::issue.isInitialized) {
            if (interstitialService != null) {
                val interstitialString = interstitialService?.interstitialString ?: ""
                issue.setInterstitialString(interstitialString)
                Timber.w(TimberUtils.processTimberLogMessage("ReaderActivity : Interstitial String : " + issue.interstitialString))
                // Page spans are rebuilt with interstitials for the current orientation, so
                // portrait and landscape pairings include them.
                issue.resetPageSpansWithInterstitials(resources.configuration.orientation)
            }
            return true
        }
        return false
    }

    /**
     * Starts AdActivity with the callback URL and the id of the open issue.
     */
    fun showAdView(urlCCICallback:String) {
        startActivity(
            Intent(
                this,
                AdActivity::class.java
            )
                .putExtra(URL_CCI_CALLBACK, urlCCICallback)
                .putExtra(ISSUE_ID_EXTRA, issue.id)
        )
    }

    /*********************************************************
     * Reader Delegate / Interface Implementations
     */

    override fun toggleScrubberAndMenubar() {

    }

    /**
     * Digital issues switch the panel between anchored and collapsed, and report analytics only
     * when it is shown. Any state other than ANCHORED, including EXPANDED, goes to ANCHORED.
     * Replica issues slide the pinned bar down or up instead.
     */
    override fun toggleScrubber() {
        if (issue.isDigital) {
            if (mSlidingNavigationView.panelState != SlidingUpPanelLayout.PanelState.ANCHORED) {
                mSlidingNavigationView.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
                AnalyticsHelper.reportEvent(
                    issue,
                    CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                    CCIEventActionEnum.CCIEventActionEmbedKitShowScrubber,
                    context!!
                )
            } else {
                mSlidingNavigationView.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            }
        } else {
            mThumbnailPageViewController?.let {

                if (it.hasShown()) {
                    // Sliding down is followed, 700 ms later, by elevation -1, so the hidden bar
                    // drops below the page content.
                    it.slideDown(thumbnailNavigationBarView as? View)
                    (thumbnailNavigationBarView as? View)?.apply {
                        postOnAnimationDelayed({ setElevation(-1f) }, 700)
                    }

                } else {
                    (thumbnailNavigationBarView as? View)?.visibility = View.VISIBLE
                    // Once the slide-up finishes, accessibility focus moves to the bar's current
                    // item.
                    it.slideUp((thumbnailNavigationBarView as? View)) {
                        getFirstScrubberElementForAccessibilityFocus()
                    }
                    val fullScreenToggler =
                        findViewById<View>(R.id.full_screen_toggle_button)
                    if (fullScreenToggler != null) {
                        // keep the scrubber above the full screen toggle button
                        (thumbnailNavigationBarView as? View)?.elevation =
                            fullScreenToggler.elevation + 1
                    }
                }
            }
        }
    }

    override fun hideActionBar() {
    }

    override fun hideScrubberAndMenubar() {
    }

    override fun showScrubberAndMenubar() {

    }

    //region Accessibility
    private fun getFirstScrubberElementForAccessibilityFocus() {
        // Requests focus on the item the bar reports and sends TYPE_VIEW_FOCUSED, so an active
        // accessibility service announces it. Nothing happens when the bar returns null.
        thumbnailNavigationBarView?.let { thumbNavigation ->
            thumbNavigation.accessibilityFocusActualItem()?.let { firstElement ->
                firstElement.requestFocus()
                firstElement.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    /**
     * Only turning accessibility on while in full screen changes anything: the toggle becomes
     * visible with auto-hide off, so the exit control stays reachable. Turning it off changes
     * nothing.
     */
    private fun setupForAccessibility() {
        accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityStateChangeListener = AccessibilityManager.AccessibilityStateChangeListener { accessibilityEnabled ->
            val fullscreenToggleButton = findViewById<View>(R.id.full_screen_toggle_button) as? FullScreenToggleButton
            if (fullscreenToggleButton != null) {
                if (accessibilityEnabled && pageViewHasShownInFullScreen) {
                    fullscreenToggleButton.setVisibilityWithAutoDisappearance(View.VISIBLE, false)
                }
            }
        }
        accessibilityManager?.addAccessibilityStateChangeListener(accessibilityStateChangeListener!!)
    }
    //endregion

    //region PageView
    private fun updatePagerWithIndex(thumbnailIndex: Int) {
        // Thumbnail indexes count portrait pages. For replica issues not fit to width, in any
        // orientation other than portrait, the index is converted to the landscape spread index
        // before the pager moves.
        var index = thumbnailIndex
        if (!issue.isDigital && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth) {
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                index =
                    PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, index)
            }
        }
        // The pages container is the first child of the last top-level fragment, which is the nav
        // host; if it is not a PagesContainer, nothing moves.
        supportFragmentManager.fragments.lastOrNull()?.run {
            (childFragmentManager.fragments[0] as? PagesContainer)?.run {
                updatePagerWihoutSkipPageSelected(index)
            }
        }
        // The bookmark icon is refreshed only when that child is a PagesFragment and bookmarks are
        // enabled, so it matches the newly shown page.
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled) {
            supportFragmentManager.fragments.lastOrNull()?.run {
                (childFragmentManager.fragments[0] as? PagesFragment)?.run {
                    updateBookmarkIcon()
                }
            }
        }
    }

    /**
     * Slides the scrubber down if it is showing, then hides the action bar, section tab and bottom
     * navigation and sets the flag. The toggle button is updated only when one is passed in.
     */
    open fun showPageViewInFullScreen(fullScreenViewController: View? = null) {
        val autoDisappear = getFullscreenToggleButtonAutoDisappear()

        mThumbnailPageViewController?.let {
            if (it.hasShown()) {
                it.slideDown(thumbnailNavigationBarView as? View)
            }
        }

        supportActionBar?.hide()
        findViewById<View?>(R.id.pageViewSectionTab)?.visibility = View.GONE
        findViewById<View?>(R.id.reader_bottom_navigation)?.visibility = View.GONE
        pageViewHasShownInFullScreen = true

        (fullScreenViewController as? FullScreenToggleButton)?.apply {
            setAutoDisappearEnabled(autoDisappear)
            setBackgroundResource(R.drawable.full_screen_close)
        }
    }


    /**
     * Shows the action bar and bottom navigation again. The section tab returns only if its
     * setting is on, and the toggle always loses auto-hide.
     */
    open fun showPageViewInNormal(fullScreenViewController: View? = null) {
        supportActionBar?.show()
        findViewById<View?>(R.id.pageViewSectionTab)?.visibility =
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDisplayPageViewSectionBar) View.VISIBLE else View.GONE

        findViewById<View?>(R.id.reader_bottom_navigation)?.visibility =
            View.VISIBLE

        pageViewHasShownInFullScreen = false

        (fullScreenViewController as? FullScreenToggleButton)?.apply {
            setAutoDisappearEnabled(false)
            setBackgroundResource(R.drawable.full_screen_open)
        }
    }


    /**
     * In full screen, back exits full screen instead of leaving the activity. showPageViewInNormal
     * gets null here, so the button's icon and visibility are reset directly below.
     */
    override fun onBackPressed() {
        if (pageViewHasShownInFullScreen) {
            showPageViewInNormal(null)
            val fullscreenToggleButton =
                findViewById<FullScreenToggleButton>(R.id.full_screen_toggle_button)
            if (fullscreenToggleButton != null) {
                fullscreenToggleButton.setBackgroundResource(R.drawable.full_screen_open)
                fullscreenToggleButton.setVisibilityWithAutoDisappearance(View.VISIBLE, false)
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Ignores calls within the debounce window. It then resolves the widget's HTML file from the
     * issue and opens it with the widget's width and height. Missing widgets, missing resources
     * and thrown exceptions are only logged.
     */
    override fun tryToShowWidget(widgetId: String) {
        val now = System.currentTimeMillis()
        if (now - widgetLaunchTimestamp < WIDGET_LAUNCH_DEBOUNCE_MS) {
            Timber.w(TimberUtils.processTimberLogMessage("Ignored duplicate widget launch for id=$widgetId"))
            return
        }
        // The timestamp is updated before the lookup, so a failed lookup still blocks another
        // attempt for 500 ms.
        widgetLaunchTimestamp = now

        try {
            val widget = issue.getWidgetById(widgetId)
            if (widget != null) {
                // Null when the widget has no HTML resource, which the isNullOrEmpty check below
                // turns into an early return.
                val htmlPath = widget.htmlResource?.let { resource ->
                    issue.getFile(resource).absolutePath
                }
                if (htmlPath.isNullOrEmpty()) {
                    Timber.w(TimberUtils.processTimberLogMessage("Widget resource missing for id=$widgetId"))
                    return
                }
                val intent = Intent(this, WidgetWebViewActivity::class.java).apply {
                    putExtra("extra_widget_html_path", htmlPath)
                    putExtra(WidgetWebViewActivity.EXTRA_WIDGET_WIDTH, widget.objectWidth)
                    putExtra(WidgetWebViewActivity.EXTRA_WIDGET_HEIGHT, widget.objectHeight)
                    // SINGLE_TOP reuses an existing widget screen already at the top of the task
                    // instead of stacking another one.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(intent)
            } else {
                Timber.w(TimberUtils.processTimberLogMessage("Widget not found for id=$widgetId"))
            }
        } catch (e: Exception) {
            TimberUtils.logExceptionWithMessage(e, "Widget lookup failed for id=$widgetId")
        }
    }


    /*********************************************************
     * Reader Delegate
     */
    override fun startIssueDownloadAndOpenIssue(issueUrl: String) {
        // Downloads the issue at the given URL and shows it in the reader. It passes a weak
        // reference to this activity and a fixed view action.
        IssueViewManager.getInstance()
            .startIssueDownloadAndShowIssueInReaderView(
                issueUrl,
                java.lang.ref.WeakReference<Activity>(this),
                "com.valtalia.enewsportal.action.VIEW"
            )
    }

    override fun showArticleView(pSkipSetCurrentPage: Boolean, pHasArticleId: Boolean) {
        // Opens the article screen for this issue. CLEAR_TOP with SINGLE_TOP brings an existing
        // instance forward and removes the activities above it, instead of creating a new one.
        NewArticlePageActivity_.intent(this)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .issueId(issue.id)
            .parentActivity(this.parentActivity)
            .start()
    }

    /**
     * A tap outside clickable content brings back a hidden toggle button. It auto-hides again only
     * while in full screen; the early return leaves an already visible button alone.
     */
    override fun tapOnNonClickableArea() {
        // show the full screen toggle button
        findViewById<View>(R.id.full_screen_toggle_button)?.run {
            if (this.visibility == View.VISIBLE) return
            (this as FullScreenToggleButton).setVisibilityWithAutoDisappearance(
                View.VISIBLE,
                pageViewHasShownInFullScreen
            )
        }
    }

    /**
     * Converts the landscape index to a portrait index. A page that fills the whole sheet needs
     * only its own resources; otherwise pages p and p+1 both need them, so index p+1 must exist.
     */
    override fun hasResourcesForLandscapePage(landscapePageIndex: Int): Boolean {
        val portraitIndex =
            PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(
                issue, landscapePageIndex
            )

        val page = issue.pages[portraitIndex]

        return if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(issue, page)) {
            issue.hasResourcesForPage(page)
        } else {
            val page2 = issue.pages[portraitIndex + 1]
            issue.hasResourcesForPage(page) && issue.hasResourcesForPage(
                page2
            )
        }
    }

    /**
     * Scans spans and their pages in order and jumps to the first page whose id matches; an
     * unknown id does nothing.
     */
    override fun gotoPage(pageId: String) {
        for (spanIndex in 0 until issue.spans.size) {
            val span: PageSpan = issue.spans.get(spanIndex) as PageSpan
            for (pageIndex in 0 until span.size()) {
                val page: Page = span.getPage(pageIndex)
                if (pageId == page.id) {
                    doJump(page)
                    return
                }
            }
        }
    }

    /**
     * Resolves the thumbnail through the container's physical issue. Only a real, non-interstitial
     * page becomes current. Analytics on page change stay off while the pager moves, so the jump
     * is reported once as a scrubber click instead of also as a page change.
     */
    override fun onThumbnailClicked(thumbnailIndex: Int) {
        val fragmentChild =  supportFragmentManager.fragments.lastOrNull()?.childFragmentManager?.fragments?.get(0)
        val physicalSpan =
            (fragmentChild as? PagesContainer)?.physicalIssueFromContainer?.getPhysicalSpan(thumbnailIndex)
        var page = physicalSpan?.getPage(0)

        if (page != null && !page.isDummy && !issue.isInterstitialPage(page)) {
            issue.currentPage = page
        }
        // The container must also be a PagesFragment for the update to run; otherwise only an
        // error is logged.
        val fragment = (fragmentChild as? PagesContainer) as? PagesFragment
        if (fragment != null) {
            fragment.isAnalyticOnPageChangeAllowed = false
            reportThumbnailClickEvent(
                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                CCIEventActionEnum.CCIEventActionEventKitScrubberViewPageClicked
            )
            fragment.updatePageNavigationHistoryItem()
            updatePagerWithIndex(thumbnailIndex)
            fragment.isAnalyticOnPageChangeAllowed = true
        } else {
            Log.e("PagesFragment", "fragmentchild is not a PagesFragment Class")
        }
    }

    /**
     * Sends a page event with value -1 and no extra parameters. The issue id is passed in two
     * positions, alongside the issue's publication, name, zone, edition, date, objects URL and
     * internal id.
     */
    private fun reportThumbnailClickEvent(
        eventContextEnum: CCIEventContextEnum,
        eventActionEnum: CCIEventActionEnum
    ) {
        val eventPageInformation = getEventPageInformation()
        Notifier.readingEventOccurred(
            CCIPageEvent(
                eventContextEnum,
                eventActionEnum,
                eventPageInformation.mPage,
                -1f,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(context!!),
                EventIssueInformation(
                    issue.publicationName,
                    issue.issueName,
                    issue.zoneCont,
                    issue.editionCont,
                    issue.date,
                    issue.dataState.cCIObjectsJsonUrl,
                    issue.id,
                    issue.id,
                    issue.issueInternalId
                ),
                eventPageInformation
            )
        )
    }

    /**
     * Finishes the activity; the finish receiver is one path that can lead here.
     */
    override fun closeUI() {
        finish()
    }

    override fun shouldShowBookmarkSelectionView(shouldShow: Boolean) {
        if( CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBottomNavigation){
        }
    }

    /**
     * Runs on the UI thread because it touches fragments. If already on that thread, runOnUiThread
     * executes at once. Navigation history is updated before the pager moves to the page's index.
     */
    override fun doJump(page: Page) {
        runOnUiThread {
            (IssueManager.getInstance() as IssueManager).navigationHistoryController.updateNavigationHistory()
            supportFragmentManager.fragments.lastOrNull()?.run {
                (childFragmentManager.fragments[0] as? PagesContainer)?.run {
                    updatePager(page.index)
                }
            }
        }
    }

    //endregion

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The scroll offset is recalculated before super handles the new configuration.
        mThumbnailPageViewController?.calculateScrollOffSet()
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Removes the exact listener instance that was added and unregisters the receiver. It then
     * drops the scrubber and bar references before super.onDestroy.
     */
    override fun onDestroy() {
        accessibilityManager?.let { notNullManager ->
            accessibilityStateChangeListener?.let {
                notNullManager.removeAccessibilityStateChangeListener(it)
            }
        }
        unregisterFinishReceiver(finishReceiver, this)
        accessibilityStateChangeListener = null
        accessibilityManager = null
        mThumbnailPageViewController = null
        thumbnailNavigationBarView = null
        super.onDestroy()
    }

    /**
     * Back-button and title visibility come from the settings. With top-menu navigation, the
     * toolbar menu is inflated, the articles and bookmark items follow the same rules as the
     * bottom bar, and the current destination id is passed to MenuHelper.disableMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBackButtonInReader)
            supportActionBar.setHomeButtonEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowBackButtonInReader)
            supportActionBar.setDisplayShowTitleEnabled(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShouldShowTitleInReader)
        }

        if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu) {

            (findViewById<View>(R.id.reader_toolbar) as Toolbar).inflateMenu(R.menu.reader_bottom_navigation_menu)

            menu?.findItem(R.id.navigation_bookmark)?.apply {
                isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabledInReaderView
            }

            menu?.findItem(R.id.navigation_articles)?.apply {
                // The == true comparison treats a null article list the same as an empty one.
                isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isArticlesEnabled
                        && issue.articles?.isNotEmpty() == true
            }

            val hostFragment =
                findNavController(R.id.reader_nav_host_fragment)
            // Null when the back stack has no current entry, and then the menu is left as it is.
            val selectedItemId: Int? = hostFragment.currentBackStackEntry?.destination?.id
            if (selectedItemId != null) {
                MenuHelper.disableMenu(context!!, menu, selectedItemId)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home finishes the activity instead of navigating up. Top-menu navigation items repeat the
     * bottom bar's scrubber handling, navigation options and analytics. Every non-home item still
     * returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        return if (itemId == android.R.id.home) {
            finish()
            true
        } else {

            if(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableReaderNavigationInTopMenu && isNavigationMenu(item.itemId)) {
                // Pages brings back the full-screen toggle; any other destination slides a visible
                // scrubber down and lowers its elevation after 700 ms.
                if (item.itemId == R.id.navigation_pages) {
                    findViewById<View>(R.id.full_screen_toggle_button)?.apply {
                        visibility = View.VISIBLE
                    }
                } else {
                    mThumbnailPageViewController?.apply {
                        if (hasShown()) {
                            slideDown(thumbnailNavigationBarView as? View)
                            (thumbnailNavigationBarView as? View)?.apply {
                                postOnAnimationDelayed({ setElevation(-1f) }, 700)
                            }
                        }
                    }
                }

                val navContainer = findNavController(R.id.reader_nav_host_fragment)
                val args = Bundle()
                args.putString("issueId", issueId)
                args.putString("parentActivity", parentActivity)
                navContainer.navigate(
                    item.itemId,
                    args,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(item.itemId, true)
                        .build()
                )
                reportNavigationEvent(item.itemId)
            }
            super.onOptionsItemSelected(item)
        }
    }
}
