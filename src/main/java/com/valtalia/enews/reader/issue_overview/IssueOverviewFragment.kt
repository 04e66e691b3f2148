/*
 * Shows an issue's pages as a grid of thumbnails grouped under section headers, with a section tab
 * bar kept in step with the grid. setup pulls the issue from the hosting ReaderActivity, builds
 * the tabs and then the grid, and scrolls to the section that holds the issue's current page.
 * Tapping a thumbnail sets the current page and navigates to the page reader, resuming a suspended
 * download first. Scrolling the grid selects the matching tab, and selecting a tab scrolls the
 * grid. The two skip flags stop each of these from triggering the other. File-download
 * notifications refresh single thumbnails until the issue is fully downloaded.
 */
package com.valtalia.enews.reader.issue_overview

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtalia.enews.R
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.CCIeNewsErrorInformation
import com.valtalia.enews.events.EventIssueInformation
import com.valtalia.enews.events.EventPageInformation
import com.valtalia.enews.events.notification.FileDownloadedListener
import com.valtalia.enews.events.notification.Notifier
import com.valtalia.enews.manager.CCIArticleManager
import com.valtalia.enews.manager.CCIPageViewSectionManager
import com.valtalia.enews.model.Issue
import com.valtalia.enews.model.IssueDownloadState
import com.valtalia.enews.protocol.internal.IssueDownloadCallback
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.reader.ReaderActivity
import com.valtalia.enews.reader.SectionTabLayout
import com.valtalia.enews.util.AnalyticsService
import com.valtalia.enews.util.Device
import com.valtalia.enews.util.SystemInformationUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout

/**
 * Registers itself with Notifier as a FileDownloadedListener at the end of setup, so a thumbnail
 * can be redrawn when its file arrives. thumbnailViewSectionTab and thumbnailRecyclerView must
 * already be assigned before setup runs, because setup and every grid or tab method read them.
 */
open class IssueOverviewFragment : Fragment(), FileDownloadedListener {
    val TAG: String = IssueOverviewFragment::class.simpleName!!
    val args: IssueOverviewFragment_Args by navArgs()
    lateinit var issue: Issue
    lateinit var thumbnailViewSectionTab: SectionTabLayout
    lateinit var thumbnailRecyclerView: RecyclerView

    /**
     * Column count used only until setUpThumbnailViews replaces it with the orientation-specific
     * value from resources.
     */
    private val DEFAULT_MAX_NUMBER_OF_THUMBNAIL = 1
    private var mHasArticleList = false
    private var mNumberOfMaxThumbnailInRow = DEFAULT_MAX_NUMBER_OF_THUMBNAIL
    /**
     * True while a tab selection scrolls the grid; the scroll-state listener then skips its own
     * tab selection and drag report.
     */
    private var mSkipOnScrollListener = false
    /**
     * True while a grid scroll selects a tab; onTabSelected then still updates the current page
     * but skips the section report and the scroll.
     */
    private var mSkipOnTabSelectedListener = false

    /**
     * Builds the item list, the adapter and the grid layout, then attaches all of them to the
     * recycler view. The click handler receives the ThumbnailItem and ignores the position
     * argument.
     */
    open fun setUpThumbnailViews() {
        // A click is reported with the page index as its value, then opens that page through
        // openIssue.
        val thumbnailItemClick: (ThumbnailItem, Int) -> Unit = { thumbnailItem, _ ->
            reportEvent(
                CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView,
                CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewPageClick,
                thumbnailItem.pageIndex.toFloat()
            )
            openIssue(thumbnailItem.pageIndex)
        }
        val thumbnailItems = prepareThumbnailData()
        val issueOverviewItemAdapter = IssueOverviewItemAdapter(
            this.issue,
            thumbnailItems,
            thumbnailItemClick
        )
        // Must be read before the span lookup runs, because section headers use this value to fill
        // a whole row.
        mNumberOfMaxThumbnailInRow = getMaxNumberOfItemsInRow()
        val gridLayoutManager = GridLayoutManager(requireContext(), mNumberOfMaxThumbnailInRow)
        // The lookup asks getSpanSizeForThumbnailItem for each position, so headers, spreads and
        // single pages take different widths.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return getSpanSizeForThumbnailItem(position, issueOverviewItemAdapter)
            }
        }
        thumbnailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling has come to rest, and not while a tab-driven scroll is
                // in progress. The drag event carries the grid's vertical scroll offset in pixels.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mSkipOnScrollListener) {
                    selectSectionForThumbnailViewScroll()
                    reportEvent(
                        CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView,
                        CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewDragView,
                        thumbnailRecyclerView.computeVerticalScrollOffset().toFloat()
                    )
                }
            }
        })
        thumbnailRecyclerView.adapter = issueOverviewItemAdapter
        thumbnailRecyclerView.layoutManager = gridLayoutManager
    }

    /**
     * sectionPos is a tab and section index. pagePos is an adapter position, or -1 to scroll to
     * the section header instead.
     */
    open fun scrollToSection(sectionPos: Int, pagePos: Int) {
        val issueOverviewItemAdapter = thumbnailRecyclerView.adapter as IssueOverviewItemAdapter
        // When no section item exists for sectionPos, neither the tab nor the scroll position
        // changes.
        val item = issueOverviewItemAdapter.getSectionItemOfPosition(sectionPos)
        item?.let {
            // Selecting the tab only when it differs avoids running onTabSelected again for a tab
            // that is already selected.
            if (thumbnailViewSectionTab.selectedTabPosition != sectionPos) {
                //select the section tab
                thumbnailViewSectionTab.selectTabByPos(sectionPos)
            }
            if (pagePos != -1) {  //if there is item position set offset by item position
                // This cast works with the GridLayoutManager set in setUpThumbnailViews, because
                // GridLayoutManager extends LinearLayoutManager. An offset of 0 places the target
                // item at the top edge.
                val layoutManager = thumbnailRecyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(
                    pagePos,
                    0
                )
            } else {    //set the offset by section header position
                val layoutManager = thumbnailRecyclerView.layoutManager as LinearLayoutManager
                // Uses the section's id as its adapter position. This holds because
                // prepareThumbnailData numbers items 0, 1, 2 and so on in list order.
                layoutManager.scrollToPositionWithOffset(
                    item.id.toInt(),
                    0
                )
            }
        }
    }

    /**
     * Flattens the issue's sections into one list of section headers, each followed by its
     * non-dummy pages. Ids run consecutively across the whole list. For two sections with 2 and 3
     * pages the ids are 0 (header), 1, 2, then 3 (header), 4, 5, 6, so each id equals the item's
     * index.
     */
    open fun prepareThumbnailData(): ArrayList<ThumbnailItem> {
        val itemList = arrayListOf<ThumbnailItem>()
        val pagesByLayoutDeskCont = issue.pagesByLayoutDeskCont
        // A null or empty section map yields an empty list, which gives an empty grid.
        if (pagesByLayoutDeskCont != null && pagesByLayoutDeskCont.size > 0) {
            // Starts at -1 so that the first increment gives the first header the id 0.
            var idCounter = -1L
            var pageNumber = 1
            for ((sectionPos, entry) in pagesByLayoutDeskCont.withIndex()) {
                val layoutDesk = entry.key
                idCounter++
                itemList.add(
                    ThumbnailItem.newSection(
                        layoutDesk,
                        idCounter,
                        sectionPos
                    )
                )
                // Page ids for this section come by position, so they line up with the header just
                // added. A null result leaves the header with no pages under it.
                val pageIdsBySectionPos = issue.getPageIdsBySectionPos(sectionPos)
                if (pageIdsBySectionPos != null) {
                    for (i in pageIdsBySectionPos.indices) {
                        val pageId = pageIdsBySectionPos[i]
                        val page = issue.getPageById(pageId)
                        // Missing and dummy pages are skipped without using up an id, so the ids
                        // stay gap-free.
                        if (page != null && !page.isDummy) {
                            pageNumber.toString()
                            if (page.isSpread) {
                                pageNumber.toString()
                                pageNumber += 1
                                (pageNumber).toString()
                            }
                            pageNumber += 1
                            val template = getString(R.string.thumbnail_page_info)
                            // The label shows the page's own pageNo formatted into the string
                            // resource, not a count kept in this loop.
                            val thumbnailName = String.format(template, "" + page.pageNo)
                            val thumbnailFileName = ThumbnailHelper.getThumbnailFileName(issue, page.index)
                            // The dimension resource is used as the target pixel height when
                            // loading the thumbnail bitmap.
                            val bitmapHeight = resources.getDimensionPixelSize(R.dimen.thumbnail_item_height_factor)
                            val thumbnailBitmap = ThumbnailHelper.getThumbnailBitmap(
                                this.issue,
                                page.index,
                                bitmapHeight
                            )
                            val isSpreadItem = page.isSpread
                            val pageIndex = page.index
                            idCounter++
                            itemList.add(
                                ThumbnailItem.newItem(
                                    thumbnailName,
                                    idCounter,
                                    thumbnailFileName,
                                    thumbnailBitmap,
                                    isSpreadItem,
                                    pageIndex,
                                    sectionPos,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }
        Log.d("size", itemList.size.toString())
        return itemList
    }

    /**
     * Finds the first visible grid item, resolves it to its section, and selects that section's
     * tab.
     */
    open fun selectSectionForThumbnailViewScroll() {
        mSkipOnTabSelectedListener = true    //don't set the page again when tab is selected as the user is already scrolling
        val layoutManager = thumbnailRecyclerView.layoutManager as GridLayoutManager
        // This is the item at the top of the grid, which may be a page partway through a section.
        val pos = layoutManager.findFirstVisibleItemPosition()
        val issueOverviewItemAdapter = thumbnailRecyclerView.adapter as IssueOverviewItemAdapter
        var item = issueOverviewItemAdapter.getItemAtPos(pos)
        // A header already carries its section position. For a page, the adapter looks up the
        // header the page belongs to.
        if (item.type.ordinal == IssueOverviewItemAdapter.ItemType.SECTION.ordinal) {
            //nothing to do
        } else {   //not section get the parent section of this pos if it's item view
            item = issueOverviewItemAdapter.getParentSectionOfItemAtPos(pos)
        }
        Log.d(TAG, "Item pos : ${item.sectionPos}")
        thumbnailViewSectionTab.selectTabByPos(item.sectionPos)
        // Reset right after the selection, so later taps on tabs scroll the grid again.
        mSkipOnTabSelectedListener = false
    }


    /**
     * Builds one tab per group name for the issue. The old selection listeners are cleared first,
     * so calling this again leaves exactly one listener in place.
     */
    open fun setupSectionTab() {
        thumbnailViewSectionTab.visibility = View.VISIBLE
        val groupPair = CCIPageViewSectionManager.getGroupNames(this.issue)
        thumbnailViewSectionTab.createSectionTabsWithGroups(groupPair)
        thumbnailViewSectionTab.clearOnTabSelectedListeners() //remove all tab selected listeners
        thumbnailViewSectionTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab's tag holds its group name and is cast straight to String.
                val groupName = tab.tag as String
                // When the article JSON has articles for this group, the group's first article
                // becomes the last selected article and the issue's current article. Otherwise the
                // first page of the section at the same position becomes the current page.
                if ((issue.cciArticleJsonModel != null &&
                            issue.cciArticleJsonModel.articles.size > 0) &&
                    issue.cciArticleJsonModel.getArticlesInGroupByGroupName(groupName) != null
                ) {  //we have the article json data for articles
                    val articles = issue.cciArticleJsonModel.getArticlesInGroupByGroupName(groupName)
                    // Takes the group's first article; a group with no articles fails at the
                    // non-null assertion.
                    val articleFound = articles?.get(0)
                    CCIArticleManager.setLastSelectedArticleInfo(articleFound!!.id)
                    //  change the current article
                    val article = issue.getArticle(articleFound.id)
                    if (article != null) {
                        issue.currentArticle = article
                    } else {
                        Log.w(
                            TAG, "onTabSelected: Article with " + articleFound.id
                                    + " not found"
                        )
                    }
                } else {  //get first pageId by layout desk position id
                    // Tab positions are used as indexes into pagesByLayoutDeskCont, so the tabs
                    // and the section map must be in the same order.
                    val firstPageId = issue.pagesByLayoutDeskCont[tab.position].value[0]
                    //set last viewed info
                    CCIPageViewSectionManager.setLastSelectedInfo(
                        issue,
                        tab.position,
                        issue.getPageById(firstPageId).index
                    )
                    issue.setCurrentPage(issue.getPageById(firstPageId))
                }
                //get the first pageId for the articlegroup
                val pageId = CCIPageViewSectionManager.getFirstPageIdByGroupPosition(
                    issue,
                    tab.position
                )
                // This runs after either branch, so the first page of the tab's group is what
                // remains as the last selected info and as the current page.
                CCIPageViewSectionManager.setLastSelectedInfo(
                    issue,
                    tab.position,
                    issue.getPageById(pageId).index
                )
                issue.setCurrentPage(issue.getPageById(pageId))

                // Skipped while a grid scroll is selecting the tab. That keeps the scroll position
                // the user reached and avoids a second navigation report.
                if (!mSkipOnTabSelectedListener) {   //skip reporting and scrolling
                    reportSectionEvent(
                        CCIEventContextEnum.CCIEventContextEmbedKitArticleListView,
                        CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation
                    )
                    // Scrolls to the section header (pagePos -1) with the scroll flag raised, so
                    // the grid does not select a tab again in response.
                    mSkipOnScrollListener = true   // tab is selected so don't do scrolling
                    //scroll to the particular page.
                    scrollToSection(tab.position, -1)
                    mSkipOnScrollListener = false    //reset skip scrolling.
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * Sends a page event describing the issue and its current page. value depends on the caller: a
     * page index for thumbnail clicks, a pixel offset for drags.
     */
    open fun reportEvent(
        contextEnum: CCIEventContextEnum,
        actionEnum: CCIEventActionEnum,
        value: Float
    ) {
        val eventPage = this.eventPageInformation
        // The inner mPage field and the whole EventPageInformation are passed in separate
        // arguments of the event.
        val eventPageInformation = eventPage.mPage

        Notifier.pageViewed(
            CCIPageEvent(
                contextEnum,
                actionEnum,
                eventPageInformation,
                value,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(requireContext()),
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
                eventPage
            )
        )
    }

    /**
     * Sends a section event whose section name comes from the issue's current page. The value is
     * always -1.
     */
    fun reportSectionEvent(
        contextEnum: CCIEventContextEnum,
        actionEnum: CCIEventActionEnum
    ) {
        val eventPage = this.eventPageInformation
        // Requires a current page. onTabSelected sets one before calling this.
        val currentPage = issue.currentPage!!
        val sectionName = currentPage.sectionName
        Notifier.sectionNavigated(
            CCISectionEvent(
                contextEnum,
                actionEnum,
                sectionName,
                -1f,
                emptyMap(),
                SystemInformationUtil.getEnvironmentInformation(requireContext()),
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
                eventPage
            )
        )
    }


    /**
     * Built again on each read from the issue's current page, so events always reflect the page
     * most recently set.
     */
    private val eventPageInformation: EventPageInformation
        private get() {
            val eventPageInfo: EventPageInformation
            val page = this.issue.currentPage
            eventPageInfo = if (page != null) {
                EventPageInformation(
                    page.sectionName,
                    page.layoutDesk,
                    page.id,
                    page.pageNo,
                    page.name
                )
            } else {
                // With no current page, every field is empty instead of null.
                EventPageInformation("", "", "", "", "")
            }
            return eventPageInfo
        }


    /**
     * Operator precedence groups this as: has articles AND ((article index enabled AND not tablet
     * mode) OR not digital). For example, a non-digital issue with articles gives true even in
     * tablet mode, and any issue with no articles gives false.
     */
    open fun deterMineIfHasArticleList(): Boolean {
        return this.issue.articles.size > 0 && (this.issue.enabledArticleIndex() && !Device.tabletScreenMode(
            requireContext()
        ) || !this.issue.isDigital)
    }

    /**
     * pPageIndex is a page index, not an adapter position. When the download is suspended,
     * navigation waits until resumeDownloading reports that the download has started.
     */
    open fun openIssue(pPageIndex: Int) {
        if (this.issue != null) {
            if (issue.dataState.downloadState == IssueDownloadState.SUSPENDED) { //if downloading is suspended try to resume downloading
                resumeDownloading(pPageIndex)
            } else {
                issue.setCurrentPage(pPageIndex)
                val pagesBundle = Bundle()
                // The pages destination receives the same issueId and parentActivity arguments
                // this fragment was opened with.
                pagesBundle.putString("issueId", args.issueId)
                pagesBundle.putString("parentActivity", args.parentActivity)

                val navController = Navigation.findNavController(
                    requireActivity(),
                    R.id.reader_nav_host_fragment
                )
                navController?.navigate(
                    R.id.action_overview_to_pages,
                    pagesBundle
                )
            }
        }
    }

    /**
     * Asks IssueManager to resume the issue's download. Only downloadStarted navigates, using the
     * same steps as openIssue.
     */
    open fun resumeDownloading(pageIndex: Int) {
        val issueManager = IssueManager.getInstance()
        issueManager.resumeDownloading(
            issue.id,
            object : IssueDownloadCallback {
                override fun downloadStarted(issueId: String) {
                    issue.setCurrentPage(pageIndex)
                    val pagesBundle = Bundle()
                    pagesBundle.putString("issueId", args.issueId)
                    pagesBundle.putString("parentActivity", args.parentActivity)

                    val navController = Navigation.findNavController(
                        requireActivity(),
                        R.id.reader_nav_host_fragment
                    )
                    navController?.navigate(
                        R.id.action_overview_to_pages,
                        pagesBundle
                    )
                }

                // Completion and per-file progress are handled by fileDownloaded, not by this
                // callback.
                override fun downloadCompleted(issue: Issue) {

                }

                // When the resume cannot start, the fragment only logs the error information and
                // stays on the overview.
                override fun downloadInitializationFailed(
                    issueUrl: String,
                    errorInformation: CCIeNewsErrorInformation?
                ) {
                    Log.e(
                        TAG,
                        "Download started failed, Description : ${errorInformation?.errorDescription} . Reason : ${errorInformation?.errorReason} . Recovery suggestion : ${errorInformation?.recoverySuggestion}"
                    )
                }

                override fun downloadFailed(
                    issueId: String?,
                    errorInformation: CCIeNewsErrorInformation?
                ) {
                }

                override fun openIssue(issue: Issue) {}

            })
    }

    /**
     * setHasOptionsMenu lets this fragment take part in the host's options menu.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        this.mHasArticleList = true
        this.setHasOptionsMenu(true)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }


    /**
     * Unregistered here and in onStop, so no download notification can reach a fragment whose
     * views are gone. Removing an already removed listener is left to Notifier.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Notifier.removeFileDownloadListener(this)
    }

    override fun onStop() {
        Notifier.removeFileDownloadListener(this)
        super.onStop()
    }


    /**
     * Acts only for this fragment's issue. The adapter locates the item whose thumbnail matches
     * the downloaded file, and a file with no matching item is ignored.
     */
    override fun fileDownloaded(issueId: String, downloadedFile: String) {
        if (this.issue.id == issueId && (this.isDetached || !requireActivity().isFinishing)) {
            val issueOverviewItemAdapter =
                thumbnailRecyclerView.adapter as IssueOverviewItemAdapter?
            val pos = issueOverviewItemAdapter?.getItemPosForThumbnail(downloadedFile) ?: -1
            if (pos != -1) {
                // The adapter update is posted to the recycler view, so it runs on the UI thread
                // after the current layout pass.
                thumbnailRecyclerView.post {
                    issueOverviewItemAdapter?.notifyChanges(pos, resources)
                }
            }
            // Once the whole issue is downloaded, no further thumbnails can change, so the
            // listener is removed.
            if (this.issue.dataState.downloadState === IssueDownloadState.DOWNLOADED) {
                Notifier.removeFileDownloadListener(this)
            }
        }
    }

    /**
     * Entry point that must run before any other method here, since it assigns issue. Steps run in
     * order: tabs, then grid, then the initial scroll, which needs the adapter the grid step
     * creates.
     */
    open fun setup() {
        val navigationView = requireActivity().findViewById<BottomNavigationView>(
            R.id.reader_bottom_navigation
        )
        // Marks the overview item as checked in the reader's bottom navigation, if that view and
        // item exist.
        val menuItem = navigationView?.menu?.findItem(R.id.navigation_overview)
        menuItem?.isChecked = true
        try {
            this.issue = (requireActivity() as ReaderActivity).issue
            // Only non-digital issues get tabs and a thumbnail grid. For digital issues, only the
            // download listener is registered.
            if (!this.issue.isDigital) {
                //for the selected article set the info of the article and pageId
                CCIArticleManager.initWithIssue(
                    issue,
                    CCIArticleManager.selectedGroupPos,
                    CCIArticleManager.selectedArticleIndex
                )
                setupSectionTab()
                setUpThumbnailViews()
                val initialPage = this.issue.currentPage
                // The initial scroll needs a current page and at least one group name. It targets
                // the page's own grid position inside its section.
                if (initialPage != null && issue.cciArticleJsonModel.groupNames.size > 0) {
                    val sectionPos = CCIPageViewSectionManager.getGroupPosByPageId(
                        issue,
                        initialPage.id
                    )
                    val issueOverviewItemAdapter =
                        thumbnailRecyclerView.adapter as IssueOverviewItemAdapter
                    scrollToSection(
                        sectionPos,
                        issueOverviewItemAdapter.getItemPosForPageIndex(initialPage.index)
                    )
                }
            }

        } catch (e: NullPointerException) {

            // Builds a description of what was null for the analytics report: the issue id from
            // the navigation arguments, or the publication name and date once issue is assigned.
            val issueString = if (args.issueId == null) "IssueId" else "Issue"
            val nullIssueId = if (!this::issue.isInitialized)
                if (args.issueId != null) args.issueId else ""
            else
                issue.publicationName + " Date : " + issue.date
            val nullIssueStr = "$issueString$nullIssueId is null in NewArticleViewActivity"
            Log.e(TAG, "$issueString is null", e)
            AnalyticsService.onCustomEventFromCCISdk(
                "0",
                nullIssueStr,
                e
            )
            // Rethrown after reporting, so the listener registration below is skipped.
            throw e
        }
        // Registration comes last, so notifications only arrive once the grid and adapter exist.
        Notifier.addFileDownloadListener(this)
    }

    /**
     * Returns the number of grid columns for the current orientation, taken from integer
     * resources.
     */
    open fun getMaxNumberOfItemsInRow(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resources.getInteger(R.integer.max_col_for_thumbnail_in_row_portrait)
        } else {
            resources.getInteger(R.integer.max_col_for_thumbnail_in_row_landscape)
        }
    }

    /**
     * A section header fills the whole row. A spread takes 2 columns and a single page takes 1.
     * With 4 columns, for example, one row holds a header alone, or two spreads, or a spread and
     * two single pages.
     */
    open fun getSpanSizeForThumbnailItem(
        position: Int,
        issueOverviewItemAdapter: IssueOverviewItemAdapter
    ): Int {
        // Header positions are found by view type before getItemAtPos is called, so only page
        // items reach the spread check.
        if (issueOverviewItemAdapter.getItemViewType(position) == IssueOverviewItemAdapter.ItemType.SECTION.ordinal) {
            return mNumberOfMaxThumbnailInRow
        }
        val item = issueOverviewItemAdapter.getItemAtPos(position)
        return if (item.isSpreadItem) {
            2
        } else {
            1
        }
    }
}
