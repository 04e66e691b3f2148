/*
 * Shows an issue's pages in a horizontal ViewPager and keeps the pager, the thumbnails, the
 * section tabs, the navigation history, the menu items and analytics events in step with it. The
 * flow is setupViews, then setup, then furtherSetup. That builds a PhysicalIssue from the issue,
 * the orientation and the single-page mode, wraps it in a HorizontalPageViewPagerAdapter and
 * installs the page-change listeners. After that, download callbacks are registered so pages
 * reload as their files arrive. Orientation changes and fit-to-width toggles rebuild both the
 * PhysicalIssue and the adapter, and translate the current position between portrait and landscape
 * index spaces. The shared flags skipOnPageSelected, isNonSwipePageChange,
 * skipOnTabSelectedListener and skipOnPageSelectedListener are set around programmatic moves so
 * that listener callbacks fired during those moves take a different path. The lateinit views
 * pager, indicator and pageViewSectionTab must be assigned before setupViews runs.
 */
package com.valtalia.enews.reader

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.valtalia.bookmark.repo.BookmarkRepository
import com.valtalia.enews.activities.archive.BookmarkHelper
import com.valtalia.enews.activities.pageview.NonInterceptingViewPager
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil
import com.valtalia.enews.activities.pageview.digital.HorizontalPageViewPagerAdapter
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator
import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.EnvironmentInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.FileDownloadedListener
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.events.notification.PageDownloadedListener
import com.valtalia.enews.features.CropFeatureConfig
import com.valtalia.enews.features.ICropFeature
import com.valtalia.enews.features.SdkContextInfo
import com.valtalia.enews.features.internal.FeaturesController
import com.valtalia.enews.manager.AnalyticsServiceManager
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.manager.CCIPageManager
import com.valtalia.enews.manager.CCIPageViewSectionManager
import com.valtalia.enews.manager.PageSharingManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.IssueDownloadState
import com.valtalia.enews.model.Page
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.settings.CCIEmbedKitSettings
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.AnalyticsService
import com.valtalia.enews.util.Device
import com.valtalia.enews.util.FileBatchIO
import com.valtalia.enews.util.SystemInformationUtil
import com.valtalia.enews.util.logger.TimberUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import io.reactivex.Observable
import io.reactivex.Observer

import io.reactivex.android.schedulers.AndroidSchedulers

import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.MenuIds
import app.resources.StringIds
import app.resources.ViewIds

import timber.log.Timber

/**
 * Implements both download listener interfaces so pages can be reloaded as their content arrives.
 * It is also the PagesContainer handed to the pager, which can then query the view mode and ask
 * for moves or touch interception. It is open, so subclasses may override furtherSetup,
 * populatePageImageUri and the menu handlers.
 */
open class PagesFragment :
    Fragment(),
    PageDownloadedListener,
    FileDownloadedListener,
    PagesContainer {
    /**
     * Built from PagesFragment::class rather than the runtime class, so subclasses log under the
     * same tag.
     */
    val TAG: String = PagesFragment::class.simpleName!!
    var isAnalyticOnPageChangeAllowed = true

    /**
     * Read lazily from the fragment arguments through the navigation args delegate. issueId is
     * used to scope page sharing and to decide whether navigation history is kept.
     */
    val args: PagesFragment_Args by navArgs()
    lateinit var pageViewWrapper: ViewGroup
    /**
     * True when each pager item shows one page. It is recomputed as portrait-or-fit-to-width in
     * onCreate, handleOrientation and resetViews. toggleFitToWidthMenuSelected sets it from the
     * fit-to-width setting alone.
     */
    var singlePageViewMode = true
    /**
     * Replaced every time the PhysicalIssue is rebuilt and set to null in onDestroyView. Callers
     * therefore use safe calls and do nothing while it is null.
     */
    var pagerAdapter: HorizontalPageViewPagerAdapter? = null
    lateinit var pager: NonInterceptingViewPager
    lateinit var indicator: UnderlinePageIndicator
    /**
     * True only while updatePagerWihoutSkipPageSelected moves the pager. The main listener still
     * runs its full page-selected logic during that move but does not report a swipe event.
     */
    var isNonSwipePageChange = false

    lateinit var mAddBookmarkMenuItem: MenuItem
    var mHasArticleList = false

    lateinit var mContentShareMenuItem: MenuItem
    lateinit var mToggleFitToWidthMenuItem: MenuItem


    /**
     * Copied from the hosting ReaderActivity in setup. Almost every method reads it, so none of
     * them may run before setup.
     */
    lateinit var issue: Issue

    // Skip flag for select/unselect event on page view section tab
    var skipOnTabSelectedListener = false
    /**
     * Set while a section tab drives navigation, so the section-tab page listener does not
     * reselect a tab for the page being moved to.
     */
    var skipOnPageSelectedListener = false
    lateinit var pageViewSectionTab: SectionTabLayout
    lateinit var physicalIssue: PhysicalIssue

    var mIsActionbarShowing = true
    var mIsScrubberShowing = true
    /**
     * Holds the result of the last scan of script.js. When the file is missing or empty, the
     * previous value is kept.
     */
    var hasFitToWidthScript = false
    /**
     * Mirrors the last value passed to showFitToWidthMenu.
     */
    var hasPdf = false
    lateinit var mNavigationHistoryBackButton: MenuItem

    var isPortrait = false
    /**
     * True while updatePager or notifyPagesChanged changes the pager from code. The main listener
     * then takes its short branch, which reports an interstitial page view and disables the
     * bookmark item.
     */
    var skipOnPageSelected = false
    /**
     * The last pager position seen while in single-page mode, or -1 until one is seen. It survives
     * recreation through the saved state. handleOrientation uses it to return to the same portrait
     * page.
     */
    private var portraitPageIndex = -1
    /**
     * The last pager position. It is read as a portrait or a landscape index depending on the mode
     * at the time, and it is saved and restored with the instance state.
     */
    private var currentViewSlot = 0

    /**
     * Created once in onCreate. Later bookmark code dereferences it with !!, so those paths need
     * onCreate to have run.
     */
    private var mRepository: BookmarkRepository? = null

    /**
     * Inflates the page-view menu and sets each item's visibility from the embed-kit settings. It
     * reads issue.currentPage and mRepository, so setup and onCreate must already have run. It
     * also initialises the lateinit menu items that later handlers touch.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MenuIds.n_pageview, menu)
        mAddBookmarkMenuItem = menu.findItem(ViewIds.addBookmark)
        val toggleScrubberMenu = menu.findItem(ViewIds.toggleScrubber)
        // The scrubber toggle is shown only when the scrubber is enabled in settings; the crop and
        // bookmark items below follow their own flags the same way.
        val isScrubberEnabled = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isScrubberEnabled
        toggleScrubberMenu.isVisible = isScrubberEnabled

        val cropPageMenuItem = menu.findItem(ViewIds.cropPageImage)
        cropPageMenuItem.isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableCrop

        mAddBookmarkMenuItem.isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled

        mNavigationHistoryBackButton = menu.findItem(ViewIds.backButton)
        // The back button appears only while the navigation history controller reports stored
        // history.
        mNavigationHistoryBackButton.isVisible = (IssueManager.getInstance() as IssueManager).navigationHistoryController.hasHistory()

        mContentShareMenuItem = menu.findItem(ViewIds.contentShare)
        mContentShareMenuItem.isVisible = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isContentShareEnabled()

        mToggleFitToWidthMenuItem = menu.findItem(ViewIds.toggleFitToWidthMenu)
        // By operator precedence, the item is hidden when the setting is off and either the page
        // has a PDF or no fit-to-width script is found. Example: setting off and no PDF but a
        // script present, so the item is shown. Because of short-circuiting, the script is scanned
        // only when the setting is off.
        if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowToggleFitToWidthMenu &&
            (!issueHasJSMethodForFitToWidth() && !this.issue.currentPage.hasPdf || this.issue.currentPage.hasPdf)
        ) {
            mToggleFitToWidthMenuItem.isVisible = false
        } else {
            mToggleFitToWidthMenuItem.isVisible = true
            // The item offers the opposite of the current mode: while pages fit to width it reads
            // fit to height, and the other way round.
            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                mToggleFitToWidthMenuItem.setTitle(resources.getString(StringIds.fit_to_height))
                mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_height)
            } else {
                mToggleFitToWidthMenuItem.setTitle(resources.getString(StringIds.fit_to_width))
                mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_width)
            }
        }
        // Picks the filled or the outline icon depending on whether the current page id is already
        // stored as a bookmark.
        if (mAddBookmarkMenuItem.isVisible) {
            if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, issue.currentPage.id)) {
                mAddBookmarkMenuItem.setIcon(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        DrawableIds.article_top_filled_bookmark,
                    ),
                )
            } else {
                mAddBookmarkMenuItem.setIcon(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        DrawableIds.article_top_menu_add_bookmark,
                    ),
                )
            }
        }
    }

    /**
     * Runs on configuration changes. It recomputes the mode, optionally rebuilds interstitial
     * spans, creates a new PhysicalIssue and refreshes the thumbnail bar. It then translates
     * currentViewSlot into the new index space and installs a fresh adapter before moving the
     * pager.
     */
    private fun handleOrientation() {
        val newOrientation = resources.configuration.orientation

        isPortrait = newOrientation == Configuration.ORIENTATION_PORTRAIT
        singlePageViewMode = isPortrait || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth
        if (requireActivity() is ReaderActivity && (requireActivity() as ReaderActivity).interstitialService != null) {
            issue.resetPageSpansWithInterstitials(resources.configuration.orientation)
        }
        // Issues flagged isSinglePages are laid out one page per slot here even in landscape
        // two-page mode.
        physicalIssue = PhysicalIssue(issue, resources.configuration.orientation, singlePageViewMode || issue.isSinglePages)
        if (requireActivity() is ReaderActivity) {
            val thumbnailNavigationBarView = (requireActivity() as ReaderActivity).thumbnailNavigationBarView
            if (thumbnailNavigationBarView != null) {
                thumbnailNavigationBarView.notifyFullChange()
            }
        }
        // Skipped under fit-to-width, because single-page mode then holds in both orientations and
        // the slot index does not change meaning.
        if (!CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth) {
            // Going into two-page landscape, currentViewSlot still holds a portrait index and is
            // converted to a landscape slot. Otherwise it is treated as a landscape slot and
            // converted back.
            if (!singlePageViewMode && !isPortrait) {
                currentViewSlot = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, currentViewSlot)
            } else {
                // Restores the remembered portrait position when it is the page right after the
                // current page, instead of using the converted slot. Example: portraitPageIndex 5
                // with current page index 4 gives currentViewSlot 5.
                if (portraitPageIndex == issue.currentPage.index + 1) {
                    currentViewSlot = portraitPageIndex
                } else {
                    currentViewSlot = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, currentViewSlot)
                }
            }
        }

        // A new adapter is needed because the adapter is built around the PhysicalIssue just
        // replaced. The hard cast means the host must be a ReaderActivity.
        pagerAdapter = HorizontalPageViewPagerAdapter(childFragmentManager, physicalIssue, (requireActivity() as ReaderActivity).mThumbnailPageViewController)
        // In single-page mode the adapter is told portrait even in landscape, so it lays out one
        // page per item.
        pagerAdapter!!.setOrientationInfo(if (singlePageViewMode) Configuration.ORIENTATION_PORTRAIT else resources.configuration.orientation)
        pager.setAdapter(pagerAdapter)
        // Uses the non-skip variant so the listener still updates thumbnails, history and
        // analytics, without reporting a swipe.
        updatePagerWihoutSkipPageSelected(currentViewSlot)
    }

    /**
     * True only for a landscape two-page slot that is neither the first nor the last physical
     * span, holds no spread or single-presented page, and is not under fit-to-width. Example: 10
     * spans, position 3, normal page gives true; positions 0 and 9 give false.
     */
    private fun isLandscapeAndSinglePage(
        pPosition: Int,
        page: Page,
    ): Boolean =
        resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                pPosition != 0 &&
                pPosition != physicalIssue.getPhysicalSpanCount(false) - 1 &&
                !page.isSpread &&
                !page.presentAsSingle &&
                !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth

    /**
     * Reads script.js and looks for the text isFitToWidth. A missing or empty file leaves
     * hasFitToWidthScript as it was. The file is read on the calling thread.
     */
    private fun issueHasJSMethodForFitToWidth(): Boolean {
        val jsFile = issue.getFile("script.js")
        if (jsFile != null && jsFile.exists()) {
            val jsString = FileBatchIO.readText(jsFile)
            if (!(jsString == null || jsString.length == 0)) {
                hasFitToWidthScript = jsString.contains("isFitToWidth")
            }
        }
        return hasFitToWidthScript
    }

    /**
     * Forwards a logical span index to the host's thumbnails. When the host is not a
     * ReaderActivity, the safe cast yields null and nothing happens.
     */
    private fun logicalSpanSelected(horizontalIndex: Int) {
        val readActivity = requireActivity() as? ReaderActivity
        if (readActivity != null) {
            readActivity.selectThumbnail(horizontalIndex)
        }
    }

    /**
     * Tells the interstitial service, if the host has one, which pages are now on screen.
     * Interstitial dummy pages pass true with the landscape flag, and their page list is null.
     * Landscape two-page slots pass two consecutive numbers with false. All other pages pass their
     * generated list with the portrait flag.
     */
    private fun notifyPageNavigated(
        page: Page,
        pPosition: Int,
    ) {
        if (page.isDummy && issue.isInterstitialPage(page)) {
            val interstitialService =
                (requireActivity() as ReaderActivity).interstitialService
            interstitialService?.onPageNavigated(true, generatePageNumberList(page), resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                pPosition ,
                page)
        } else if (isLandscapeAndSinglePage(pPosition, page)) {
            // Example: a calculated page number of 6 produces the list "6", "7".
            val pageNumberList: MutableList<String> = ArrayList()
            // only add 2 pages for landscape and not the interstitial
            var pageNo = PageViewIndexCalculationUtil.calculatePageNumberFromIndex(issue, page)
            pageNumberList.add(pageNo.toString())
            pageNo++
            pageNumberList.add(pageNo.toString())
            val interstitialService =
                (requireActivity() as ReaderActivity).interstitialService
            interstitialService?.onPageNavigated(false, pageNumberList, false, pPosition, page)
        } else {
            val interstitialService =
                (requireActivity() as ReaderActivity).interstitialService
            interstitialService?.onPageNavigated(false, generatePageNumberList(page), resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                pPosition,
                page)
        }
    }

    /**
     * Runs on an IO thread from contentShareSelected. Each selected index from PageSharingManager
     * must be a valid position in issue.pages. Pages without a temporary image URI are skipped, so
     * the result can be shorter than the selection.
     */
    private fun populateImageUrlsForSharing(): ArrayList<Uri> {
        Log.d(TAG, "creating scaled image task started....")
        val uris = ArrayList<Uri>()

        val pageIndexes = PageSharingManager.INSTANCE.getSelectedPageIndexes()
        for (pageIndex in pageIndexes!!) {
            val index = pageIndex.toInt()
            val page = issue.pages[index]
            val fileUri = PageSharingManager.INSTANCE.getTempImageUri(issue, page)
            if (fileUri != null) {
                uris.add(fileUri)
            }
        }
        return uris
    }

    /**
     * Returns null for dummy or interstitial pages. Otherwise it returns one page number, or two
     * for a spread. Example: a spread numbered 12 yields "12", "13".
     */
    private fun generatePageNumberList(page: Page): List<String>? {
        if (page.isDummy || issue.isInterstitialPage(page)) {
            return null
        } else {
            val pageNumberList: MutableList<String> = ArrayList()
            var pageNo: Int = PageViewIndexCalculationUtil.calculatePageNumberFromIndex(issue, page)
            pageNumberList.add(pageNo.toString())
            if (page.isSpread) {
                pageNo++
                pageNumberList.add(pageNo.toString())
            }
            return pageNumberList
        }
    }

    /**
     * Captures the pager bitmap on the main thread, because it reads views, then writes it out on
     * the IO dispatcher. It returns the writer's string result. cropPageImageSelected treats null
     * or empty as nothing to crop.
     */
    open suspend fun populatePageImageUri(): String? {
        val pageBitmap: Bitmap? = withContext(Dispatchers.Main) {
            PagerSnapshotProvider(this@PagesFragment)()
        }
        return withContext(Dispatchers.IO) {
            SnapshotImageWriter(pageBitmap, this@PagesFragment)()
        }
    }

    /**
     * Builds a reading event from the current page, the environment and the issue metadata, with
     * empty extras, and sends it through Notifier.readingEventOccurred. No caller in this class
     * passes a value, so it is always -1f.
     */
    private fun reportEvent(
        contextEnum: CCIEventContextEnum?,
        actionEnum: CCIEventActionEnum?,
        value: Float = -1f,
    ) {
        val eventPageInformation: EventPageInformation = getEventPageInformation()
        val mEventCode = eventPageInformation.mPage
        val extrasInfo: Map<String, String> = emptyMap()
        val environmentInformation: EnvironmentInformation? = SystemInformationUtil.getEnvironmentInformation(requireContext())
        val eventIssueInformation = EventIssueInformation(
            issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.editionCont, issue.getDate(),
            issue.dataState.cCIObjectsJsonUrl, issue.id,
            issue.id, issue.getIssueInternalId(),
        )

        val ccievent =
            CCIPageEvent(contextEnum, actionEnum, mEventCode, value, extrasInfo, environmentInformation, eventIssueInformation, eventPageInformation)
        Notifier.readingEventOccurred(ccievent)
    }

    /**
     * Same construction as reportEvent, but it accepts extras such as the swipe direction and is
     * delivered through Notifier.pageViewed.
     */
    private fun reportPageViewEvent(
        contextEnum: CCIEventContextEnum?,
        actionEnum: CCIEventActionEnum?,
        value: Float = -1f,
        extraInfoMap: Map<String, String?> = emptyMap(),
    ) {
        val eventPageInformation: EventPageInformation = getEventPageInformation()
        val mEventCode = eventPageInformation.mPage
        val environmentInformation: EnvironmentInformation? = SystemInformationUtil.getEnvironmentInformation(requireContext())
        val eventIssueInformation = EventIssueInformation(
            issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.editionCont, issue.getDate(),
            issue.dataState.cCIObjectsJsonUrl, issue.id,
            issue.id, issue.getIssueInternalId(),
        )

        val ccievent =
            CCIPageEvent(contextEnum, actionEnum, mEventCode, value, extraInfoMap, environmentInformation, eventIssueInformation, eventPageInformation)
        Notifier.pageViewed(ccievent)
    }

    /**
     * Section events use the current page's section name as the event code. The value is fixed at
     * -1f and the event goes to Notifier.sectionNavigated.
     */
    private fun reportSectionEvent(
        contextEnum: CCIEventContextEnum?,
        actionEnum: CCIEventActionEnum?,
    ) {
        val eventPageInformation: EventPageInformation = getEventPageInformation()
        val mEventCode: String? = issue.currentPage.sectionName
        val extrasInfo: Map<String, String> = emptyMap()
        val environmentInformation: EnvironmentInformation? = SystemInformationUtil.getEnvironmentInformation(requireContext())
        val eventIssueInformation = EventIssueInformation(
            issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.editionCont, issue.getDate(),
            issue.dataState.cCIObjectsJsonUrl, issue.id,
            issue.id, issue.getIssueInternalId(),
        )

        val ccievent = CCISectionEvent(
            contextEnum,
            actionEnum,
            mEventCode,
            -1f,
            extrasInfo,
            environmentInformation,
            eventIssueInformation,
            eventPageInformation,
        )
        Notifier.sectionNavigated(ccievent)
    }

    /**
     * Falls back to five empty strings when there is no current page, so events can still be
     * built.
     */
    private fun getEventPageInformation(): EventPageInformation {
        if (issue.currentPage != null) {
            val page = issue.currentPage
            return EventPageInformation(page.sectionName, page.layoutDesk, page.id, page.pageNo, page.name)
        }
        return EventPageInformation("", "", "", "", "")
    }

    /**
     * Unregisters both download listeners so no reload is attempted once the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        Notifier.removeFileDownloadListener(this)
        Notifier.removePageDownloadedListener(this)
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Refreshes the bookmark item after a page change. The isInitialized guard is needed because
     * page selection can happen before the options menu exists. The icon is based on the adapter's
     * bookmark data for the shown page. When that data or its id is null, the icon is left
     * unchanged.
     */
    private fun setBookmarkMenuIcon(enableBookmarkMenu: Boolean) {
        if (this::mAddBookmarkMenuItem.isInitialized) {
            mAddBookmarkMenuItem.setVisible(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled)
            mAddBookmarkMenuItem.setEnabled(enableBookmarkMenu)
            if (mAddBookmarkMenuItem.isVisible) {
                val bookmarkData = pagerAdapter?.prepareBookmarkData()
                if (bookmarkData?.id != null) {
                    if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, bookmarkData.id!!)) {
                        mAddBookmarkMenuItem.setIcon(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                DrawableIds.article_top_filled_bookmark,
                            ),
                        )
                    } else {
                        mAddBookmarkMenuItem.setIcon(
                            ContextCompat.getDrawable(
                                requireActivity(),
                                DrawableIds.article_top_menu_add_bookmark,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Turns on the options menu, creates the repository and sets the starting mode from the
     * orientation and the fit-to-width setting. It then restores the two saved positions under the
     * same keys that onSaveInstanceState writes.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        AnalyticsServiceManager.initiate()

        if (mRepository == null) {
            mRepository = BookmarkRepository(requireContext())
        }
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        singlePageViewMode = isPortrait || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth
        if (savedInstanceState != null) {
            // A missing key leaves currentViewSlot at its current value.
            currentViewSlot = savedInstanceState.getInt("currentViewSlot", currentViewSlot)
            portraitPageIndex = savedInstanceState.getInt("portraitPageIndex", -1)
        }
    }

    /**
     * Unregisters the download listeners and drops the adapter, so adapter calls become no-ops
     * until a new adapter is built.
     */
    override fun onDestroyView() {
        Notifier.removeFileDownloadListener(this)
        Notifier.removePageDownloadedListener(this)
        super.onDestroyView()
        pagerAdapter = null
    }

    /**
     * The keys must match those read back in onCreate.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentViewSlot", currentViewSlot)
        outState.putInt("portraitPageIndex", portraitPageIndex)
    }

    /**
     * The !! throws if the notifier passes a null issue id.
     */
    override fun pageDownloaded(
        issueId: String?,
        pageIndex: Int,
    ) {
        reloadPage(issueId!!, pageIndex)
    }

    /**
     * Ignores downloads for other issues. While the fragment is added, it hops to the main thread
     * and checks again that the activity is alive before reloading. Once the fragment is gone, it
     * unregisters both listeners so further notifications stop.
     */
    private fun reloadPage(
        pIssueId: String,
        pPageIndex: Int,
    ) {
        // Check if it is the same issueId we need to reload page
        if (pIssueId == issue.id) {
            // Check if the fragment is loaded before
            if (isAdded && !isRemoving &&
                !isDetached
            ) {
                Observable.just<String>("data")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        // Check if the activity is still alive
                        if (activity != null && activity?.isFinishing == false &&
                            !isDetached
                        ) {
                            reloadPage(pPageIndex)
                        } else {
                            Notifier.removeFileDownloadListener(this@PagesFragment)
                            Notifier.removePageDownloadedListener(this@PagesFragment)
                        }
                    }
            } else {
                Notifier.removeFileDownloadListener(this)
                Notifier.removePageDownloadedListener(this)
            }
        }
    }

    /**
     * Asks the PhysicalIssue for every physical coordinate that shows this page index in the
     * current mode and reloads each one. Nothing happens while the adapter is null.
     */
    private fun reloadPage(pPageIndex: Int) {
        val coordinates = physicalIssue.getAllPhysicalCoordinatesForPageIndex(pPageIndex, this.isPortrait || singlePageViewMode)
        for (each in coordinates) {
            pagerAdapter?.reloadPage(each)
        }
    }

    /// This code decide whether we should show the articlelist or even the article tabs.
    private fun deterMineIfHasArticleList(): Boolean = (issue.articles.size > 0) && (issue.enabledArticleIndex() && !Device.tabletScreenMode(context) || !issue.isDigital)

    /**
     * Public entry point. It marks the Pages item in the bottom navigation, if that view exists,
     * and then runs setup. The pager, the indicator and the section tab must already be assigned.
     */
    fun setupViews() {
        val bottomNavigationView: BottomNavigationView? = requireActivity().findViewById(ViewIds.reader_bottom_navigation)

        if (bottomNavigationView != null) {
            val menu = bottomNavigationView.menu
            val navPagesMenuItem = menu?.findItem(ViewIds.navigation_pages)
            navPagesMenuItem?.setChecked(true)
        }

        setup()
    }

    /*
     * This method is to set up the page view with most of the content in preparation
     */
    private fun setup() {
        // Scopes page sharing to this issue before any sharing code reads the selected pages.
        PageSharingManager.INSTANCE.initiate(args.issueId)
        issue = (activity as ReaderActivity).issue

        // The custom title is used unless it is null or blank after trimming spaces and control
        // characters. Example: "  " falls back to the publication name.
        var customTitle: CharSequence? = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getCustomPageViewTitle()
        if (customTitle != null) {
            if (customTitle.trim { it <= ' ' }.toString().isEmpty()) {
                customTitle = issue.getPublicationName()
            }
        } else {
            customTitle = issue.getPublicationName()
        }
        requireActivity().title = customTitle

        /*
         * Determine if this issue has display articles in a list
         */
        mHasArticleList = deterMineIfHasArticleList()

        // Only non-digital issues initialise the article manager. A NullPointerException is logged
        // to analytics, tagged IssueId when the argument is missing and Issue otherwise, and then
        // rethrown so the failure still surfaces.
        try {
            if (!issue.isDigital) {
                CCIArticleManager.initWithIssue(issue, CCIArticleManager.selectedGroupPos, CCIArticleManager.selectedArticleIndex)
            }
        } catch (e: NullPointerException) {
            val nullField = if (args.issueId == null) "IssueId" else "Issue"
            var issueInfo = ""
            if (issue == null) {
                issueInfo = if (args.issueId != null) {
                    args.issueId!!
                } else {
                    ""
                }
            } else {
                val publicationInfo =
                    issue.getPublicationName()
                issueInfo = publicationInfo + " Date : " + issue.getDate()
            }
            val errorInfo = "$nullField$issueInfo is null in $TAG"
            Log.e(TAG, "$nullField is null", e)
            AnalyticsService.onCustomEventFromCCISdk("0", errorInfo, e)
            throw e
        }

        // Navigation history is kept when it belongs to this same issue. Otherwise it is reset for
        // this issue with the enabled flag from settings. Its orientation flag is true only in
        // portrait single-page mode.
        if (args.issueId == (IssueManager.getInstance() as IssueManager).navigationHistoryController.navigationHistoryIssueId) {
            // keep the navigation history
            (IssueManager.getInstance() as IssueManager).navigationHistoryController.init()
        } else {
            val navigationHistoryEnabled: Boolean = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isNavigationHistoryEnabled
            (IssueManager.getInstance() as IssueManager).navigationHistoryController.reset(args.issueId, navigationHistoryEnabled)
        }
        (IssueManager.getInstance() as IssueManager).navigationHistoryController.setOrientation(isPortrait && singlePageViewMode)

        /*
         * Further set up
         */

        furtherSetup()
        // Registered after furtherSetup, so download callbacks find physicalIssue and the adapter
        // ready. They are removed again in onDestroyView and onDetach.
        Notifier.addPageDownloadedListener(this)
        Notifier.addFileDownloadListener(this)
    }

    /**
     * Sets the bookmark item's visibility, not its enabled state. It needs the options menu to
     * have been created.
     */
    override fun setBookmarkMenuItemEnable(pBookmarkMenuItemEnable: Boolean) {
        mAddBookmarkMenuItem.setVisible(pBookmarkMenuItemEnable)
    }

    private fun setUpLocationIndicator(pOnPageChangeListener: ViewPager.OnPageChangeListener) {
        indicator.setViewPager(pager)
        indicator.setOnPageChangeListener(pOnPageChangeListener)
        indicator.visibility = View.VISIBLE
    }

    /**
     * Hides the location indicator and attaches the listener straight to the pager.
     */
    private fun setupListener(listener: ViewPager.OnPageChangeListener) {
        indicator.visibility = View.GONE
        pager.addOnPageChangeListener(listener)
    }

    /**
     * Used only for non-digital issues. Its visibility follows the settings flag, but the tabs are
     * built from the issue's group names either way. It adds a page listener that selects the
     * matching tab, and a tab listener that jumps to a section's first page.
     */
    private fun setupPageViewSectionTab() {
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDisplayPageViewSectionBar) {
            pageViewSectionTab.visibility = View.VISIBLE
        } else {
            pageViewSectionTab.visibility = View.GONE
        }
        // Set up the section tab's titles
        val groupNames = CCIPageViewSectionManager.getGroupNames(issue)
        pageViewSectionTab.createSectionTabsWithGroups(groupNames)

        // Listening to new single page selected event to update the section tab
        pager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // Runs for every page change, including programmatic ones, unless a tab-driven
                // navigation has set skipOnPageSelectedListener.
                override fun onPageSelected(pPos: Int) {
                    Log.d("onPageSelected", pPos.toString())
                    if (!skipOnPageSelectedListener) {
                        val selectedPage = issue.currentPage
                        // Select the tab of the section containing the page

                        selectSectionTabForCurrentPage(pPos)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            },
        )
        // Clearing first keeps a repeated setup from stacking duplicate tab listeners.
        pageViewSectionTab.clearOnTabSelectedListeners()
        pageViewSectionTab.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // skipOnTabSelectedListener is set while code selects a tab, which stops a
                // tab-to-page-to-tab loop. skipOnPageSelectedListener is held on while ViewPager
                // delivers onPageSelected synchronously during the move, then released.
                override fun onTabSelected(pTab: TabLayout.Tab) {
                    if (!skipOnTabSelectedListener) {
                        skipOnPageSelectedListener = true
                        // Select first page for selected section
                        showFirstPageForSelectedSection(pTab.position)

                        // Report event
                        reportSectionEvent(
                            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                            CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation,
                        )
                        // Re-enable the page selected listener
                        skipOnPageSelectedListener = false
                    }
                }

                override fun onTabUnselected(pTab: TabLayout.Tab) {
                }

                override fun onTabReselected(pTab: TabLayout.Tab) {
                }
            },
        )
    }

    /**
     * when section pager is selected, we select the first page that has this group
     */
    private fun showFirstPageForSelectedSection(pPos: Int) {
        val firstPageId = CCIPageViewSectionManager.getFirstPageIdByGroupPosition(issue, pPos)
        val selectedPage = issue.getPageById(firstPageId)
        if (selectedPage != null && !selectedPage.isDummy || issue.isInterstitialPage(selectedPage)) {
            issue.currentPage = selectedPage
        }
        var selectedIndex = getPageIndexById(firstPageId)
        // An id that matches no page leaves the pager where it is.
        if (selectedIndex == -1) {
        } else {
            if (!issue.isDigital && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth && !isPortrait) {
                selectedIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, selectedIndex)
            }
            val page = issue.getPageById(firstPageId)
            val groupName = CCIPageViewSectionManager.getGroupNameByPageId(issue, page.id)
            // With real articles and a non-empty article model, the first article of the group is
            // remembered. Pages without real articles record the section position and index
            // instead.
            if (CCIPageManager.INSTANCE.pageHasRealArticles(page) && issue.cciArticleJsonModel != null && issue.cciArticleJsonModel.articles.size > 0) {
                val articlesInGroupByGroupName = issue.cciArticleJsonModel.getArticlesInGroupByGroupName(groupName)
                val article = articlesInGroupByGroupName?.get(0)
                CCIArticleManager.setLastSelectedArticleInfo(article?.id)
            } else if (!CCIPageManager.INSTANCE.pageHasRealArticles(page)) {
                CCIPageViewSectionManager.setLastSelectedInfo(issue, pPos, selectedIndex)
            }
            updatePageNavigationHistoryItem()

            // Dummy and interstitial pages are moved with updatePager, so the listener takes its
            // short branch. Other pages use the variant that keeps the full listener logic.
            if (page.isDummy || issue.isInterstitialPage(page)) {
                updatePager(selectedIndex)
            } else {
                updatePagerWihoutSkipPageSelected(selectedIndex)
            }
        }
    }

    /**
     * Returns the index of the page with the given id, or -1 if it's not found
     */
    private fun getPageIndexById(pPageId: String): Int {
        for (eachPage in issue.pages) {
            if (eachPage.id == pPageId) {
                return eachPage.index
            }
        }
        return -1
    }

    /**
     * Whenever a new single page selected, we will select the section which contains this page
     */
    private fun selectSectionTabForCurrentPage(pPosition: Int) {
        var selectedPage = issue.currentPage
        if (singlePageViewMode || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (pPosition < issue.pages.size) {
                selectedPage = issue.pages[pPosition]
            } else {
                selectedPage = issue.pages[issue.pages.size - 1]
            }
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val portraitIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, pPosition)
            selectedPage = issue.pages[portraitIndex]
            issue.currentPage = selectedPage
        }
        // Notify the interstitial service about the selected page
        notifyPageNavigated(selectedPage, pPosition)
        if (selectedPage!!.isDummy && issue.isInterstitialPage(selectedPage)) {
            Log.d(TAG, "Interstitials page with id : " + selectedPage.id)
            return
        } else {
            var tabId = CCIPageViewSectionManager.getGroupPosByPageId(issue, selectedPage.id)
            val groupName = CCIPageViewSectionManager.getGroupNameByPageId(issue, selectedPage.id)
            Log.d(TAG, " Page id : " + selectedPage.id + " Section pos : " + tabId.toString())

            // -- If it is -1, we keep the last selected position
            if (tabId == -1) {
                tabId = CCIPageViewSectionManager.selectedGroupPos
            }
            if (tabId != -1) {
                // -- Skip the tab selected listener while selecting the tab
                skipOnTabSelectedListener = true
                // Real-article pages remember the group's first article. Other pages record the
                // section and reset the article choice to the group's first.
                if (CCIPageManager.INSTANCE.pageHasRealArticles(selectedPage)) {
                    if (issue.cciArticleJsonModel != null) {
                        val articlesInGroupByGroupName = issue.cciArticleJsonModel.getArticlesInGroupByGroupName(groupName)
                        if (articlesInGroupByGroupName != null) {
                            val article = articlesInGroupByGroupName.get(0)
                            CCIArticleManager.setLastSelectedArticleInfo(article.id)
                        }
                    }
                } else {
                    CCIPageViewSectionManager.setLastSelectedInfo(issue, tabId, selectedPage.index)
                    CCIArticleManager.setLastSelectedArticleInfo(tabId, 0) // this is to reset the article to the first article on group selected.
                }
                // The tab listener sees skipOnTabSelectedListener and does not navigate back.
                pageViewSectionTab.selectTabByPos(tabId)
                // -- Re-enable the tab selected listener
                skipOnTabSelectedListener = false
            }
        }
    }

    /**
     * This sets up the call to where the "real stuffs" are set up (such as PagerAdapter, listeners etc.
     */
    open fun furtherSetup() {
        physicalIssue = PhysicalIssue(issue, resources.configuration.orientation, singlePageViewMode)

        /*
         * Set the array adapter - this is where the pagers are loaded
         */
        pagerAdapter = HorizontalPageViewPagerAdapter(childFragmentManager, physicalIssue, (requireActivity() as ReaderActivity).mThumbnailPageViewController)
        pagerAdapter!!.setOrientationInfo(if (singlePageViewMode) Configuration.ORIENTATION_PORTRAIT else resources.configuration.orientation)
        pager.setAdapter(pagerAdapter)

        /*
         * Set the current view slot from the current page
         */
        if (singlePageViewMode || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentViewSlot = issue.currentPage.index
        } else {
            currentViewSlot = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, issue.currentPage.index)
        }

        pager.setOffscreenPageLimit(1)

        setupListener(
            object : ViewPager.OnPageChangeListener {
                // Tracks the pager's scroll state, so prevPos is only refreshed while the pager is
                // idle.
                private var currentState = 0
                // Starts at the pager's position when the listener is created and marks where a
                // swipe began.
                private var prevPos = pager.currentItem

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // While idle, the scrolled position is the resting page, so prevPos keeps the
                    // start of the next swipe.
                    if (currentState == ViewPager.SCROLL_STATE_IDLE) {
                        prevPos = position
                    }
                }

                // The main branch runs for user swipes and for updatePagerWihoutSkipPageSelected.
                // It updates the fit-to-width item, history, the PhysicalIssue position, the
                // interstitial thumbnails and the logical thumbnails, then sends analytics and
                // refreshes the bookmark item.
                override fun onPageSelected(pPos: Int) {
                    Log.d(TAG, "onPageSelected: $pPos")

                    if (!skipOnPageSelected) {
                        val page = issue.currentPage
                        if (page != null) {
                            // The fit-to-width item is shown only when the setting allows it and
                            // the page has a PDF or the script flag is set.
                            showFitToWidthMenu(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowToggleFitToWidthMenu && (page.hasPdf() || hasFitToWidthScript))
                        }

                        updatePageNavigationHistoryItem()

                        // Updates the PhysicalIssue with the new horizontal slot and the in-span
                        // index, using 0 when the adapter is null. The result drives the refresh
                        // and thumbnail updates below.
                        val changeResult = physicalIssue.swipeTo(
                            pPos,
                            pagerAdapter?.getCurrentIndexInSpan(pPos) ?: 0,
                            PhysicalIssue.Axis.horizontal,
                            this@PagesFragment.isPortrait || singlePageViewMode,
                        )
                        // Remembered only in single-page mode, for handleOrientation to restore
                        // later.
                        if (singlePageViewMode) {
                            portraitPageIndex = pPos
                        }
                        currentViewSlot = pPos
                        // An interstitial frequency of -1 skips all interstitial handling.
                        if (issue.interstitialsFrequency == -1) {
                            //The interstitials features is off.
                        } else {
                            val interstitialsCoordinate = physicalIssue.getInterstitialsCoordinate(pPos, pagerAdapter?.getCurrentIndexInSpan(pPos) ?: 0)
                            val interstitialPage = physicalIssue.interstitialPage
                            if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled) {
                                if (requireActivity() is ReaderActivity) {
                                    val fragment = (requireActivity() as ReaderActivity).mThumbnailPageViewController
                                    if (fragment != null) {
                                        fragment.notifyInterstitialsUpdate(
                                            interstitialPage,
                                            interstitialsCoordinate,
                                            true,
                                            singlePageViewMode || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
                                        )
                                    }
                                }
                            }
                            if (interstitialPage != null) {
                                Timber.w(
                                    TimberUtils.processTimberLogMessage(
                                        "interstitialsCoordinate.horizontal : " +
                                                interstitialsCoordinate.horizontal + " , main horizontal index: " + pPos,
                                    ),
                                )
                                logicalSpanSelected(interstitialsCoordinate.horizontal)
                            }
                        }
                        // The adapter is refreshed only when the physical layout changed for a
                        // frequency-based issue with a valid view. notifyPagesChanged sets
                        // skipOnPageSelected around the refresh so it does not re-enter this
                        // branch.
                        if (changeResult!!.physicalUpdate &&
                            physicalIssue.issue!!.isFrequencyBased &&
                            physicalIssue.isValidView()
                        ) {
                            notifyPagesChanged()
                        }

                        val logicalCoordinates = changeResult.logicalCoordinates
                        if (logicalCoordinates != null) {
                            Timber.w(
                                TimberUtils.processTimberLogMessage(
                                    "issueChange.logicalCoordinates.horizontal : " +
                                            logicalCoordinates.horizontal + " , main horizontal index: " + pPos,
                                ),
                            )
                            logicalSpanSelected(changeResult.logicalCoordinates.horizontal)
                            logicalPageSelected(changeResult.logicalCoordinates.vertical)
                        }
                        pagerAdapter?.notifyAnalyticsServiceForPageView()

                        // A swipe is reported only when the position changed through user input.
                        // pPos greater than prevPos gives right; for example, 3 to 4 is right and
                        // 4 to 3 is left.
                        if (prevPos != pPos && !isNonSwipePageChange) {
                            val extraInfoMap: MutableMap<String, String?> = HashMap()
                            extraInfoMap["direction"] = if (prevPos != pPos && pPos > prevPos) {
                                "right"
                            } else {
                                "left"
                            }
                            reportPageViewEvent(
                                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                                CCIEventActionEnum.CCIEventActionEmbedKitPageSwipe,
                                extraInfoMap = extraInfoMap,
                            )
                        }

                        // Equivalent to (physicalUpdate and injected) or a non-null interstitial
                        // page. Interstitial slots send a reading event and disable bookmarking;
                        // other slots send a normal page view.
                        val interstitialInjected = changeResult.physicalUpdate && physicalIssue.interstitialsInjected() || physicalIssue.interstitialPage != null
                        if (interstitialInjected) {
                            // bookmarking is disabled for pages with interstitials
                            reportEvent(
                                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                                CCIEventActionEnum.CCIEventActionEmbedKitPagesInterstitialPageView,
                            )
                        } else {
                            reportPageViewEvent(
                                CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                                CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView,
                            )
                        }

                        setBookmarkMenuIcon(!interstitialInjected)
                    } else {
                        val interstitialInjected = true
                        reportPageViewEvent(
                            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
                            CCIEventActionEnum.CCIEventActionEmbedKitPagesInterstitialPageView,
                        )
                        setBookmarkMenuIcon(!interstitialInjected)
                    }
                    // Updated on both branches so the next swipe direction compares against this
                    // position.
                    prevPos = pPos
                }

                override fun onPageScrollStateChanged(pState: Int) {
                    Log.d(TAG, "onPageScrollStateChanged: $pState")
                    currentState = pState
                }

                fun getCurrentState(): Int = currentState

                fun setCurrentState(currentState: Int) {
                    this.currentState = currentState
                }

                fun getPrevPos(): Int = prevPos

                fun setPrevPos(prevPos: Int) {
                    this.prevPos = prevPos
                }
            },
        )

        // The view hierarchy will not save or restore the pager's position; the fragment saves its
        // own slot instead.
        pager.setSaveEnabled(false)

        /*
         * Set up the views
         */
        if (!issue.isDigital) {
            setupPageViewSectionTab()
        }
        // updatePager sets skipOnPageSelected, so the listener does not send a normal page view
        // for this move. The explicit report below covers it.
        updatePager(currentViewSlot)
        reportPageViewEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
            CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView,
        )

        // Registers this fragment with the pager as its PagesContainer.
        pager.setPagesContainer(this)
    }

    override fun notifyAnalyticsServiceForPageView() {
        if (pagerAdapter != null) {
            pagerAdapter!!.notifyAnalyticsServiceForPageView()
        }
    }

    /**
     * Any page selection that fires while the adapter refreshes takes the listener's short branch.
     */
    override fun notifyPagesChanged() {
        skipOnPageSelected = true
        if (pagerAdapter != null) {
            pagerAdapter!!.notifyDataSetChanged()
        }
        skipOnPageSelected = false
    }

    /**
     * Called only when the activity handles the configuration change itself rather than being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleOrientation()
    }

    override val isSinglePageViewMode: Boolean get() = singlePageViewMode

    /**
     * Only digital issues forward the vertical index to the sub-thumbnail strip.
     */
    override fun logicalPageSelected(verticalIndex: Int) {
        if (physicalIssue.issue!!.isDigital) {
            val readActivity = requireActivity() as? ReaderActivity
            if (readActivity != null) {
                readActivity.selectSubThumbnail(verticalIndex)
            }
        }
    }

    override val physicalIssueFromContainer: PhysicalIssue? get() = physicalIssue

    /**
     * When closing on outside touch is enabled and the scrubber is open, the touch closes it
     * through toggleScrubberSelected and is consumed by returning true. In every other case it
     * returns false.
     */
    override fun needToInterceptTouchEvents(event: MotionEvent?): Boolean {
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isScrubberShouldCloseOnOutsideTouch) {
            if (requireActivity() is IReaderView) {
                val readerView: IReaderView? =
                    requireActivity() as IReaderView?
                if (readerView!!.scrubberHasShown()) {
                    toggleScrubberSelected()
                    return true
                }
            }
        }
        return false
    }

    /**
     * Converts to a landscape span only for a non-digital, portrait-off, non-fit-to-width view,
     * then moves with updatePager. backButtonSelected uses it.
     */
    private fun updatePagerWithIndex(index: Int) {
        var tempIndex = index

        // Converts to a landscape span only for a non-digital, two-page landscape view.
        tempIndex = if (!issue.isDigital && !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth && !isPortrait) {
            PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, tempIndex)
        } else {
            tempIndex
        }

        updatePager(tempIndex)
    }

    /**
     * Moves the pager to the given page index and notifies about the navigation.
     *
     * @param pageIndex
     */
    override fun updatePager(pageIndex: Int) {
        val selectedPage = issue.currentPage
        notifyPageNavigated(selectedPage, pageIndex)
        val coordinates = physicalIssue.getPhysicalCoordinatesForPageIndex(
            pageIndex,
            singlePageViewMode || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
        )
        if (coordinates.horizontal != pager.getCurrentItem()) {
            skipOnPageSelected = true
            pager.setCurrentItem(coordinates.horizontal)
            skipOnPageSelected = false
            val index = physicalIssue.getLogicalHorizontalIndex(coordinates.horizontal)
            Timber.w(
                TimberUtils.processTimberLogMessage(
                    "issue.currentPage.id = " + issue.currentPage.id + ", index = " + index +
                            ", coordinates.horizontal = " + coordinates.horizontal + ", pageIndex = " + pageIndex,
                ),
            )
            logicalSpanSelected(index)
        }
        pagerAdapter?.updatePager(coordinates)
    }

    /**
     * Same as updatePager, except it holds isNonSwipePageChange, so the listener runs its full
     * logic but reports no swipe.
     */
    override fun updatePagerWihoutSkipPageSelected(pageIndex: Int) {
        val selectedPage = issue.currentPage
        notifyPageNavigated(selectedPage, pageIndex)
        val coordinates = physicalIssue.getPhysicalCoordinatesForPageIndex(
            pageIndex,
            singlePageViewMode || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT,
        )
        if (coordinates.horizontal != pager.getCurrentItem()) {
            isNonSwipePageChange = true
            pager.setCurrentItem(coordinates.horizontal)
            isNonSwipePageChange = false
            val index = physicalIssue.getLogicalHorizontalIndex(coordinates.horizontal)
            Timber.w(
                TimberUtils.processTimberLogMessage(
                    "issue.currentPage.id = " + issue.currentPage.id + ", index = " + index +
                            ", coordinates.horizontal = " + coordinates.horizontal + ", pageIndex = " + pageIndex,
                ),
            )
            logicalSpanSelected(index)
        }
        pagerAdapter?.updatePager(coordinates)
    }

    /**
     * Flips the shared fit-to-width setting and makes single-page mode follow it. In landscape the
     * layout is rebuilt through resetViews. In portrait the adapter toggles in place once the page
     * is ready; until then a snackbar asks the user to wait.
     */
    open fun toggleFitToWidthMenuSelected() {
        CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth = !CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth
        singlePageViewMode = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth
        physicalIssue.setSinglePageViewMode(singlePageViewMode)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resetViews()
            // A title of fit to height means the view was fit-to-width. The item then switches to
            // offering fit to width, and a fit-to-height event is reported.
            if (mToggleFitToWidthMenuItem.title == getString(StringIds.fit_to_height)) {
                mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_width)
                mToggleFitToWidthMenuItem.setTitle(getString(StringIds.fit_to_width))
                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesFitToHeight)
            } else {
                mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_height)
                mToggleFitToWidthMenuItem.setTitle(getString(StringIds.fit_to_height))
                reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesFitToWidth)
            }
        } else {
            if ((pager.getAdapter() as HorizontalPageViewPagerAdapter).isPageReady) {
                (pager.getAdapter() as HorizontalPageViewPagerAdapter).toggleFitToWidth()
                if (mToggleFitToWidthMenuItem.title == getString(StringIds.fit_to_height)) {
                    mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_width)
                    mToggleFitToWidthMenuItem.setTitle(getString(StringIds.fit_to_width))
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesFitToHeight)
                } else {
                    mToggleFitToWidthMenuItem.setIcon(DrawableIds.menu_fit_to_height)
                    mToggleFitToWidthMenuItem.setTitle(getString(StringIds.fit_to_height))
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitPagesFitToWidth)
                }
            } else {
                Snackbar.make(requireView(), resources.getString(StringIds.wait_to_load_pages), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Regenerate the physicalIssue for orientation change scenario, it tries to calculate the proper page indexes
     */
    private fun resetViews() {
        val newOrientation = resources.configuration.orientation
        isPortrait = newOrientation == Configuration.ORIENTATION_PORTRAIT
        singlePageViewMode = isPortrait || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth
        if (requireActivity() is ReaderActivity && (requireActivity() as ReaderActivity).interstitialService != null) {
            issue.resetPageSpansWithInterstitials(resources.configuration.orientation)
        }
        physicalIssue = PhysicalIssue(issue, resources.configuration.orientation, singlePageViewMode)
        if (requireActivity() is ReaderActivity) {
            val thumbnailNavigationBarView = (requireActivity() as ReaderActivity).thumbnailNavigationBarView
            if (thumbnailNavigationBarView != null) {
                thumbnailNavigationBarView.notifyFullChange()
            }
        }
        // Going into two-page landscape, the current page index is converted to a landscape slot;
        // otherwise it is converted to a portrait index. The result is stored through
        // setCurrentPage.
        if (!singlePageViewMode && !isPortrait) {
            issue.setCurrentPage(PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, issue.currentPage.index))
        } else {
            issue.setCurrentPage(PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, issue.currentPage.index))
        }
        pagerAdapter = HorizontalPageViewPagerAdapter(childFragmentManager, physicalIssue, (requireActivity() as ReaderActivity).mThumbnailPageViewController)
        pagerAdapter!!.setOrientationInfo(if (singlePageViewMode) Configuration.ORIENTATION_PORTRAIT else resources.configuration.orientation)
        pager.setAdapter(pagerAdapter)
        updatePager(issue.currentPage.index)
    }

    /**
     * Stores the flag in hasPdf and sets the fit-to-width item's visibility from it.
     */
    open fun showFitToWidthMenu(show: Boolean) {
        hasPdf = show
        if (mToggleFitToWidthMenuItem != null) {
            mToggleFitToWidthMenuItem.isVisible = show
        }
    }

    /*
     * Navigates back to the last page in the navigation history
     */
    open fun backButtonSelected() {
        val navigationHistoryController = (IssueManager.getInstance() as IssueManager).navigationHistoryController
        if (navigationHistoryController.hasHistory()) {
            val pageIndex = navigationHistoryController.lastHistory
            updatePagerWithIndex(pageIndex)
        }
        mNavigationHistoryBackButton.isVisible = navigationHistoryController.hasHistory()
    }

    /**
     * Toggles the scrubber when the host implements IReaderView. The click event is reported
     * either way.
     */
    open fun toggleScrubberSelected() {
        if (requireActivity() is IReaderView) {
            val readerView: IReaderView? = requireActivity() as IReaderView?
            readerView!!.toggleScrubber()
        }
        reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
            CCIEventActionEnum.CCIEventActionEmbedKitPagesScrubberButtonClick,
        )
    }

    /**
     * Chooses the filled or outline icon from whether the current page id is bookmarked.
     */
    fun updateBookmarkIcon() {
        if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, issue.currentPage.id)) {
            mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_filled_bookmark))
        } else {
            mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_menu_add_bookmark))
        }
    }

    /**
     * Called on each full page selection and section jump. It records history and needs the
     * options menu, because it touches the back button.
     */
    override fun updatePageNavigationHistoryItem() {
        val navigationHistoryController = (IssueManager.getInstance() as IssueManager).navigationHistoryController
        navigationHistoryController.updateNavigationHistory()
        mNavigationHistoryBackButton.isVisible = navigationHistoryController.hasHistory()
    }

    open fun addBookmarkSelected() {
        generateBookmark()
        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitArticleBookmarkButtonClick)
    }

    /**
     * Toggles the bookmark of the shown page.
     * If it is already bookmarked, it is removed and a snack bar offers to undo.
     * If it is not bookmarked, it is added and a snack bar offers to delete it.
     */
    open fun generateBookmark() {
        // The item stays disabled while the toggle runs and is re-enabled at the end, whether or
        // not bookmark data was found.
        mAddBookmarkMenuItem.isEnabled = false
        var isCompleted = false
        val bookmarkData = pagerAdapter?.prepareBookmarkData()
        if (bookmarkData != null) {
            isCompleted = true
            // A bookmarked id is deleted with an undo action that saves the same data again.
            // Otherwise the data is saved with a delete action that removes it by id.
            if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository!!, bookmarkData.id!!)) { // already bookmarked, remove.
                BookmarkHelper.deleteBookmark(mRepository!!, BookmarkHelper.getBookmarkData(mRepository!!, bookmarkData.id ?: "")!!)
                mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_menu_add_bookmark))
                Snackbar.make(pager, getString(StringIds.text_bookmark_removed), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(requireContext(), ColorRes.snackbar_action_text_color))
                    .setAction(getString(StringIds.text_undo)) { _ ->
                        BookmarkHelper.saveBookmarkData(mRepository!!, bookmarkData)
                        mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_filled_bookmark))
                    }
                    .show()
            } else { // not bookmarked yet, add
                BookmarkHelper.saveBookmarkData(mRepository!!, bookmarkData)
                mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_filled_bookmark))
                Snackbar.make(pager, getString(StringIds.text_bookmark_added), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(requireContext(), ColorRes.snackbar_action_text_color))
                    .setAction(getString(StringIds.text_delete)) { _ ->
                        BookmarkHelper.deleteBookmark(mRepository!!, BookmarkHelper.getBookmarkData(mRepository!!, bookmarkData.id ?: ""))
                        mAddBookmarkMenuItem.setIcon(ContextCompat.getDrawable(requireActivity(), DrawableIds.article_top_menu_add_bookmark))
                    }
                    .show()
            }
        }
        // A toast is shown when the adapter had no bookmark data for the shown page.
        if (!isCompleted) {
            Toast.makeText(context, getString(StringIds.bookmarking_error), Toast.LENGTH_SHORT).show()
        }
        mAddBookmarkMenuItem.isEnabled = true
    }

    /**
     * Builds the image URI list on an IO thread and opens the share chooser on the main thread.
     * With an empty list, no stream extra is attached but the image type is still set. Errors are
     * ignored by the empty onError.
     */
    open fun contentShareSelected() {
        Log.d(TAG, "content share selected")
        val imagesUrls = Observable.fromCallable<ArrayList<Uri>> { populateImageUrlsForSharing() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        imagesUrls.subscribe(
            object : Observer<ArrayList<Uri>> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                }

                override fun onNext(uriList: ArrayList<Uri>) {
                    val share = Intent()
                    share.action = Intent.ACTION_SEND_MULTIPLE
                    if (!uriList.isEmpty()) {
                        share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
                    }

                    // The subject is the publication name. The text is share_text formatted with
                    // the publication date and name, followed by a newline and the custom link
                    // from settings.
                    share.putExtra(Intent.EXTRA_SUBJECT, issue.getPublicationName())
                    share.putExtra(
                        Intent.EXTRA_TEXT,
                        String.format(
                            getString(StringIds.share_text),
                            issue.getPublicationDate(),
                            issue.getPublicationName(),
                        ) +
                                "\n" +
                                CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getShareContentCustomLink(),
                    )
                    share.type = "image/*"
                    startActivity(Intent.createChooser(share, getString(StringIds.share)))
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            },
        )
    }

    /**
     * Reports the click first. When a crop feature is registered, it launches that feature with
     * the shown page's PDF path, or shows a toast if there is none, and stops there. Otherwise it
     * snapshots the pager and opens CropActivity.
     */
    @OptIn(com.valtalia.enews.features.ExperimentalFeatureAnnotation::class)
    fun cropPageImageSelected() {
        reportEvent(
            CCIEventContextEnum.CCIEventContextEmbedKitPageView,
            CCIEventActionEnum.CCIEventActionEmbedKitPagesCropButtonClick,
        )

        val cropFeature = FeaturesController.getFeatureOfType(ICropFeature::class.java) as? ICropFeature
        if (cropFeature != null) {
            var success = false
            val pdfUrl = pagerAdapter?.getShownPagePdfUrl()
            if (pdfUrl != null) {
                success = true
                val sdkContextInfo = SdkContextInfo(issue.id, issue.currentPage.id, mapOf(Pair("input_file_path", pdfUrl)))
                cropFeature.sdkContextInfo = sdkContextInfo
                val cropSettings: CCIEmbedKitSettings = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings()
                val cropFeatureConfig = CropFeatureConfig(
                    initialSelectionMarginPct = cropSettings.cropInitialSelectionMarginPct,
                    maxZoom = cropSettings.cropMaxZoom.coerceIn(1f, 15f),
                    selectionStrokeColor = cropSettings.cropSelectionBorderColor,
                    selectionStrokeWidth = cropSettings.cropSelectionBorderThickness,
                    selectionOuterColor = cropSettings.cropSelectionOuterColor,
                    drawSelectionGridLines = cropSettings.cropShouldDrawSelectionGridLines,
                    drawCornerResizingArrows = cropSettings.cropShouldDrawCornerResizingArrows,
                )
                cropFeature.launchCropperActivity(requireContext(), cropFeature.sdkContextInfo!!, cropFeatureConfig)
            }

            if (!success) {
                Toast.makeText(requireContext(), getString(StringIds.crop_error_no_pdf), Toast.LENGTH_SHORT).show()
            }

            return
        }

        // Runs in the view's lifecycle scope, so the work is cancelled when the view is destroyed.
        // The page id is read before suspending, so the crop refers to the page shown at the tap.
        // isAdded is checked again after the snapshot returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val pageId = issue.currentPage.id
            val imageUriString = populatePageImageUri()

            if (!isAdded) return@launch
            if (imageUriString == null || imageUriString.isEmpty()) {
                return@launch
            }

            val bundle = Intent()
            bundle.putExtra(CropActivity.ISSUE_ID_KEY, issue.id)
            bundle.putExtra(CropActivity.PARENT_CONTENT_TYPE_KEY, CropActivity.PARENT_CONTENT_TYPE_PAGE)
            bundle.putExtra(CropActivity.PARENT_CONTENT_ID_KEY, pageId)
            bundle.putExtra(CropActivity.CROPPED_IMAGE_URI_KEY, imageUriString)
            bundle.setClass(requireContext(), CropActivity::class.java)
            safeStartActivity(bundle)
        }
    }

    /**
     * Starts the activity only while the fragment is attached, and swallows IllegalStateException.
     */
    private fun safeStartActivity(intent: Intent) {
        if (isAdded && activity != null && !isDetached) {
            try {
                startActivity(intent)
            } catch (e: IllegalStateException) {
                // Fragment not attached, avoid crash
            }
        }
    }

    /**
     * Reloads only when the downloaded file is the current page's PDF and the fragment is still
     * attached and active. Once the whole issue is downloaded, the file listener is removed, while
     * the page listener stays registered.
     */
    override fun fileDownloaded(
        issueId: String,
        downloadedFile: String,
    ) {
        if (issueId == issue.id) {
            var pageIndex = -1
            if (downloadedFile == issue.currentPage.pagePdf) {
                pageIndex = issue.currentPage.index
            }
            if (pageIndex != -1) {
                // Only reload while the fragment is attached and the activity is alive
                if (!isDetached &&
                    !requireActivity().isFinishing &&
                    activity != null &&
                    isAdded &&
                    !isRemoving &&
                    !isDetached
                ) {
                    reloadPage(pageIndex)
                }
            }
            // quit trying to load pdf files after download complete.
            if (issue.dataState.downloadState == IssueDownloadState.DOWNLOADED) {
                Notifier.removeFileDownloadListener(this)
            }
        }
    }
}
