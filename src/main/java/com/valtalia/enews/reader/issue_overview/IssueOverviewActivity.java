/*
 * Shows the pages of a non-digital issue as a grid of thumbnails grouped under section headers,
 * with a section tab strip and a floating button menu. The issue field must be loaded through
 * setCurrentIssue before onCreate and setup run, because both read it. setup builds the tabs, the
 * thumbnail grid and the buttons, in that order, then scrolls to the current page. Tab selection
 * and scroll-idle events each drive the other, and the two skip flags stop one from re-triggering
 * the other. Page-image download notifications refresh single thumbnails in place, and taps and
 * scrolls are reported as reading events through Notifier.
 */
package com.valtalia.enews.reader.issue_overview;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.activities.narticleview.NewArticleViewActivity_;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.FileDownloadedListener;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.CCIPageViewSectionManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueDownloadState;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueDownloadCallback;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.Device;
import com.valtalia.enews.util.SystemInformationUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.resources.DimenRes;
import app.resources.DrawableIds;
import app.resources.IntegerIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implements FileDownloadedListener so that Notifier can call fileDownloaded. It is registered in
 * onCreate and onStart and removed in onStop and onDestroy.
 */
@Deprecated
public class IssueOverviewActivity extends AppCompatActivity
        implements FileDownloadedListener {

    private static final String TAG = IssueOverviewActivity.class.getName();
    /**
     * Used as the intent action for up navigation and passed on to the article view, so it must
     * name an action that resolves inside this package.
     */
    protected String parentActivity;
    /**
     * Key that setCurrentIssue uses to look up the issue in IssueManager.
     */
    protected String issueId;
    /**
     * Both views are dereferenced throughout setup and its helpers, so they must refer to laid-out
     * views before setup runs.
     */
    protected RecyclerView thumbnailRecyclerView;
    protected SectionTabLayout thumbnailViewSectionTab;
    /**
     * Set only while a tab-driven scrollToSection call runs, so the scroll-idle handler does not
     * re-select a tab during it.
     */
    private boolean mSkipOnScrollListener;
    /**
     * Set while a scroll selects a tab, so the tab listener does not scroll the grid back again.
     */
    private boolean mSkipOnTabSelectedListener;
    private Issue issue;
    private final int DEFAULT_MAX_NUMBER_OF_THUMBNAIL = 1;
    /**
     * Column count of the grid and the span of section headers. It stays at one until
     * setUpThumbnailViews reads the orientation resource.
     */
    private int mNumberOfMaxThumbnailInRow = DEFAULT_MAX_NUMBER_OF_THUMBNAIL;
    /**
     * Computed once in onCreate and read by hideAllFloatingButtons to decide whether the
     * article-list button may appear.
     */
    private boolean mHasArticleList;

    /**
     * Up navigation sends an implicit intent limited to this app's package with the parentActivity
     * action. CLEAR_TOP with SINGLE_TOP reuses an existing instance of that activity and drops the
     * ones above it. Returning true consumes every menu item, home or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            intent.setAction(parentActivity);
            intent.setPackage(getApplicationContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deterMineIfHasArticleList reads issue, so the issue must already be set at this point.
        this.mHasArticleList = deterMineIfHasArticleList();
        // Registration happens here and again in onStart. Removal happens in both onStop and
        // onDestroy.
        Notifier.addFileDownloadListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no download callback reaches a destroyed
        // activity.
        Notifier.removeFileDownloadListener(this);
        AnalyticsService.INSTANCE.activityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Notifier.addFileDownloadListener(this);
        AnalyticsService.INSTANCE.activityStart(this);
    }

    @Override
    public void onStop() {
        // Removed before super.onStop, so download callbacks stop while the activity is not
        // visible.
        Notifier.removeFileDownloadListener(this);
        AnalyticsService.INSTANCE.activityStop(this);
        super.onStop();
    }

    /**
     * Uses back navigation rather than the parent-action intent built in onOptionsItemSelected.
     */
    public void homeSelected() {
        onBackPressed();
    }

    /**
     * The order matters. The tabs must exist before scrollToSection selects one, and the adapter
     * must be set before scrollToSection and the current-page lookup cast it. Digital issues get
     * only the toolbar.
     */
    public void setup() {
        setSupportActionBar((Toolbar)findViewById(ViewIds.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isShowCustomHomeButton()) {
            getSupportActionBar().setHomeAsUpIndicator(DrawableIds.home_icon_with_tint);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        try {
            if (!issue.isDigital()) {
                setupSectionTab();
                setUpThumbnailViews();
                setupFloatingActionButtons();
                Page currentPage = issue.getCurrentPage();
                // A scroll happens only when there is a current page and at least one group. The
                // group position comes from the page id, and the grid position comes from the
                // adapter's mapping of the page index.
                if (currentPage != null && issue.getCCIArticleJsonModel().getGroupNames().size() > 0) {
                    scrollToSection(
                            CCIPageViewSectionManager.INSTANCE.getGroupPosByPageId(issue, currentPage.getId()),
                            ((IssueOverviewItemAdapter) thumbnailRecyclerView.getAdapter()).getItemPosForPageIndex(currentPage.getIndex()));
                }
            }
        } catch (NullPointerException e) {
            // The message names whichever value was missing. If issueId is "A1" and issue is null,
            // errorMsg is "IssueA1 is null in NewArticleViewActivity". If issueId is null,
            // errorMsg is "IssueId is null in NewArticleViewActivity". If issue is non-null, the
            // publication name and date appear instead.
            String errorID = issueId == null ? "IssueId" : "Issue";
            String errorMsg = errorID + (issue == null ? issueId != null ? issueId : "" :
                    issue.getPublicationName() + " Date : " + issue.getDate())
                    + " is null in NewArticleViewActivity";
            Log.e(TAG, errorID + " is null", e);
            AnalyticsService.INSTANCE.onCustomEventFromCCISdk("0", errorMsg, e);
            // Rethrown after logging and analytics reporting, so the crash still reaches the
            // caller.
            throw e;
        }
    }

    /**
     * Sends an issue-level event through Notifier.readingEventOccurred. The issue name fills the
     * event's label and the id is placed in two slots of the issue information.
     */
    private void reportEvent(final Issue issue, final CCIEventContextEnum context, final CCIEventActionEnum action, final float value) {

        final EventIssueInformation issueInformation = new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(),
                issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId());

        final CCIIssueEvent cciIssueEvent = new CCIIssueEvent(context, action, issue.getIssueName(), -1, Collections.EMPTY_MAP,
                SystemInformationUtil.getEnvironmentInformation(getBaseContext()), issueInformation);

        Notifier.readingEventOccurred(cciIssueEvent);
    }

    /**
     * Sends a page-level event for the issue's current page. When there is no current page, every
     * page field is an empty string. Callers pass a page index or a scroll offset as the value.
     */
    private void reportEvent(final CCIEventContextEnum context, final CCIEventActionEnum action, final float value) {
        final Page currentPage = issue.getCurrentPage();
        final EventPageInformation pageInformation;
        if (currentPage != null)
            pageInformation = new EventPageInformation(
                    currentPage.getSectionName(),
                    currentPage.getLayoutDesk(),
                    currentPage.getId(),
                    currentPage.getPageNo(),
                    currentPage.getName());
        else
            pageInformation = new EventPageInformation("", "", "", "", "");
        final CCIPageEvent cciPageEvent = new CCIPageEvent(context, action, pageInformation.mPage, value, Collections.EMPTY_MAP,
                SystemInformationUtil.getEnvironmentInformation(this),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(),
                        issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()),
                pageInformation);
        Notifier.pageViewed(cciPageEvent);
    }

    /**
     * The root button's tag holds its state as a string resource. The collapsed tag switches to
     * the close icon, marks the button open and shows the child buttons. Any other tag collapses
     * them again through initFloatingButtonState.
     */
    private void setupFloatingActionButtons() {
        final FloatingActionButton floatingButton = findViewById(ViewIds.floating_root_button);
        floatingButton.setVisibility(View.VISIBLE);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getString(StringIds.floating_button_collapsed).equals(floatingButton.getTag())) {
                    floatingButton.setImageDrawable(ContextCompat.getDrawable(IssueOverviewActivity.this, DrawableIds.ic_closeplus));
                    floatingButton.setTag(getString(StringIds.floating_button_open));
                    hideAllFloatingButtons(false);
                } else {
                    initFloatingButtonState(floatingButton);
                }
            }
        });

        // Children are hidden at start only when the layout's tag already reads collapsed. With
        // any other tag, they keep their layout visibility.
        if (getString(StringIds.floating_button_collapsed).equals(floatingButton.getTag())) {
            hideAllFloatingButtons(true);
        }
        bindListenersForFloatingButtons();
    }

    private void hideAllFloatingButtons(boolean hide) {
        final View floatingPageView = findViewById(ViewIds.floating_page_view);
        final View floatingThumbnailView = findViewById(ViewIds.floating_thumbnail);
        final View floatingArticleListView = findViewById(ViewIds.floating_article_list);
        floatingPageView.setVisibility(hide ? View.GONE : View.VISIBLE);
        floatingThumbnailView.setVisibility(hide ? View.GONE : View.VISIBLE);
        // The article-list button appears only when the menu is open and mHasArticleList is true.
        // Hiding always hides it.
        floatingArticleListView.setVisibility(mHasArticleList && !hide ? View.VISIBLE : View.GONE);
    }

    private void bindListenersForFloatingButtons() {
        final FloatingActionButton floatingThumbnailView = findViewById(ViewIds.floating_thumbnail);
        final FloatingActionButton floatingViewView = findViewById(ViewIds.floating_page_view);
        final FloatingActionButton floatingArticleListView = findViewById(ViewIds.floating_article_list);
        // The thumbnail button is disabled and given no listener. Only the article-list and
        // page-view buttons act.
        floatingThumbnailView.setEnabled(false);

        floatingArticleListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList, -1);
                // REORDER_TO_FRONT brings an existing article view forward instead of stacking a
                // new one. The menu collapses right after the launch, so it is closed on return.
                NewArticleViewActivity_.intent(IssueOverviewActivity.this)
                        .flags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        .issueId(issue.getId())
                        .parentActivity(parentActivity)
                        .start();
                initFloatingButtonState(findViewById(ViewIds.floating_root_button));
            }
        });

        floatingViewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView, CCIEventActionEnum.CCIEventActionEmbedKitShowAllPages, -1);

                // Finishing returns to whichever activity started this screen.
                finish();
            }
        });
    }

    /**
     * Resets the root button to the plus icon with the collapsed tag and hides its children. This
     * is the state the click handler checks first.
     */
    private void initFloatingButtonState(FloatingActionButton floatingActionButton) {
        floatingActionButton.setImageDrawable(ContextCompat.getDrawable(IssueOverviewActivity.this, DrawableIds.ic_plus));
        floatingActionButton.setTag(getString(StringIds.floating_button_collapsed));
        hideAllFloatingButtons(true);
    }

    /**
     * Builds one tab per group name. Old listeners are cleared first so repeated setup calls do
     * not stack handlers.
     */
    private void setupSectionTab() {
        thumbnailViewSectionTab.setVisibility(View.VISIBLE);
        thumbnailViewSectionTab.createSectionTabsWithGroups(CCIPageViewSectionManager.INSTANCE.getGroupNames(issue));
        thumbnailViewSectionTab.clearOnTabSelectedListeners();

        thumbnailViewSectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag carries its group name. The branch below uses it to find that
                // group's articles.
                String selectedGroupName = (String) tab.getTag();
                // When the group has articles, its first article becomes current and
                // last-selected. Otherwise the current page is taken from the section at the tab's
                // position. In both cases the lines after the branch then set the last-selected
                // info and current page from the group's first page.
                if ((issue.getCCIArticleJsonModel() != null) && ((issue.getCCIArticleJsonModel().getArticles().size() > 0)
                        && (issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(selectedGroupName) != null))) {
                    Article nArticle = issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(selectedGroupName).get(0);
                    CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(nArticle.getId());
                    issue.setCurrentArticle(nArticle);
                } else { //Without Articles
                    // The tab position indexes the list of layout-desk sections directly, and the
                    // first page id of that section is used.
                    String pageId = issue.getPagesByLayoutDeskCont().get(tab.getPosition()).getValue().get(0);
                    CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo(issue, tab.getPosition(), issue.getPageById(pageId).getIndex());
                    issue.setCurrentPage(issue.getPageById(pageId));
                }
                String pageId = CCIPageViewSectionManager.INSTANCE.getFirstPageIdByGroupPosition(issue, tab.getPosition());
                CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo(issue, tab.getPosition(), issue.getPageById(pageId).getIndex());
                issue.setCurrentPage(issue.getPageById(pageId));

                // When the selection came from a scroll (skip flag set), no scroll follows.
                // Otherwise the grid jumps to the section header, with mSkipOnScrollListener held
                // true only for the length of that call.
                if (!mSkipOnTabSelectedListener) {
                    mSkipOnScrollListener = true;
                    scrollToSection(tab.getPosition(), -1);
                    mSkipOnScrollListener = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void fileDownloaded(final String issueId, final String pageImageFileName) {
        // Notifications for other issues, or those arriving while finishing, are ignored.
        if (this.issue.getId().equals(issueId) && !isFinishing()) {
            final IssueOverviewItemAdapter adapter = (IssueOverviewItemAdapter) thumbnailRecyclerView.getAdapter();
            // Maps the downloaded file name to its grid position. A position of -1, or a missing
            // adapter, means there is nothing to refresh.
            final int itemPos = adapter == null ? -1 : adapter.getItemPosForThumbnail(pageImageFileName);
            if (itemPos != -1) {
                // The adapter update is posted to the RecyclerView, so it runs on the UI thread
                // whichever thread sent the notification.
                thumbnailRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyChanges(itemPos, getResources());
                    }
                });
            }
            // Once the whole issue is downloaded no more files are expected, so the listener
            // unregisters itself.
            if (this.issue.getDataState().getDownloadState() == IssueDownloadState.DOWNLOADED)
                Notifier.removeFileDownloadListener(this);
        }
    }

    /**
     * Builds the flat list the grid shows: a header item for each section, then one item per page.
     * listItemPos counts positions across headers and pages alike. For a first section with two
     * pages and a second with one, the positions are header 0, pages 1 and 2, header 3 and page 4.
     * That numbering is what the scroll and span logic index into.
     */
    private ArrayList<ThumbnailItem> prepareThumbnailData() {
        ArrayList<ThumbnailItem> thumbnailItems = new ArrayList<>();
        List<Map.Entry<String, List<String>>> pagesMapByLayoutDeskCont = this.issue.getPagesByLayoutDeskCont();
        if (pagesMapByLayoutDeskCont != null && pagesMapByLayoutDeskCont.size() > 0) {
            int listItemPos = 0, currentPageNo = 1;
            for (int sectionPos = 0; sectionPos < pagesMapByLayoutDeskCont.size(); sectionPos++) {
                String layoutDeskCont = pagesMapByLayoutDeskCont.get(sectionPos).getKey();
                ThumbnailItem item = ThumbnailItem.newSection(layoutDeskCont, listItemPos++, sectionPos);
                thumbnailItems.add(item);
                // Page ids come from the section position rather than from the map entry's value
                // list.
                List<String> pageIds = this.issue.getPageIdsBySectionPos(sectionPos);
                if (pageIds != null) {
                    for (int pagePos = 0; pagePos < pageIds.size(); pagePos++) {
                        Page page = this.issue.getPageById(pageIds.get(pagePos));
                        String currentPageNoStr = Integer.toString(currentPageNo);
                        if (page.isSpread()) {
                            currentPageNoStr += "-" + Integer.toString(currentPageNo + 1);
                            currentPageNo++;
                        }
                        currentPageNo++;
                        // The label uses the page's own page number through the
                        // thumbnail_page_info format string.
                        String descriptor = String.format(getString(StringIds.thumbnail_page_info), "" + page.getPageNo());
                        // The bitmap is loaded synchronously for every page while the list is
                        // built, sized by the thumbnail height dimension.
                        Bitmap thumbnailBitmap =
                                ThumbnailHelper.getThumbnailBitmap(this.issue, page.getIndex(), (int) getResources().getDimensionPixelSize(DimenRes.thumbnail_item_height_factor));
                        ThumbnailItem thumbnailItem =
                                ThumbnailItem.newItem(
                                        descriptor, listItemPos++, ThumbnailHelper.getThumbnailFileName(this.issue, page.getIndex()),
                                        thumbnailBitmap, page.isSpread(), page.getIndex(), sectionPos, false
                                );
                        thumbnailItems.add(thumbnailItem);
                    }
                }
            }
        }
        return thumbnailItems;
    }

    /**
     * Each tap reports a page-click event and sets the tapped page as current through openIssue.
     * The span lookup reads the adapter through a closure, and the scroll listener keeps the tab
     * strip in sync.
     */
    private void setUpThumbnailViews() {
        final IssueOverviewItemAdapter adapter = new IssueOverviewItemAdapter(this.issue, prepareThumbnailData(),
                new IssueOverviewItemAdapter.ThumbnailItemAdapterListener() {
                    @Override
                    public void onItemClicked(ThumbnailItem thumbnailItem, int position) {
                        reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView,
                                CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewPageClick,
                                thumbnailItem.getPageIndex());
                        openIssue(thumbnailItem.getPageIndex());
                    }
                });
        mNumberOfMaxThumbnailInRow = getMaxNumberOfItemsInRow();
        final GridLayoutManager layoutManager = new GridLayoutManager(IssueOverviewActivity.this, mNumberOfMaxThumbnailInRow);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getSpanSizeForThumbnailItem(position, adapter);
            }
        });
        thumbnailRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Syncing and reporting run only once scrolling has settled, and not while a
                // tab-driven scroll is marked. The vertical scroll offset in pixels is reported as
                // the event value.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (!mSkipOnScrollListener)) {
                    selectSectionForThumbnailViewScroll();
                    reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitIssueOverviewView,
                            CCIEventActionEnum.CCIEventActionEmbedKitIssueOverviewDragView,
                            recyclerView.computeVerticalScrollOffset());
                }
            }

        });
        thumbnailRecyclerView.setAdapter(adapter);
        thumbnailRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Column counts come from integer resources, with one value for portrait and one for
     * everything else.
     */
    private int getMaxNumberOfItemsInRow() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ?
                getResources().getInteger(IntegerIds.max_col_for_thumbnail_in_row_portrait) : getResources().getInteger(IntegerIds.max_col_for_thumbnail_in_row_landscape);
    }

    /**
     * Headers fill the whole row, spreads take two columns and single pages take one. With three
     * columns, a header uses 3, a spread 2 and a single 1, so a spread and a single share a row.
     */
    private int getSpanSizeForThumbnailItem(int position, IssueOverviewItemAdapter adapter) {
        if (adapter.getItemViewType(position) == IssueOverviewItemAdapter.ItemType.SECTION.ordinal()) {
            return mNumberOfMaxThumbnailInRow;
        }
        return adapter.getItemAtPos(position).isSpreadItem() ? 2 : 1;
    }

    /**
     * The skip flag stops the tab listener from scrolling back while the tab follows the grid.
     * When the first visible item is a page, its parent section header supplies the section
     * position.
     */
    private void selectSectionForThumbnailViewScroll() {
        mSkipOnTabSelectedListener = true;
        int currentItemPos = ((GridLayoutManager) thumbnailRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        IssueOverviewItemAdapter adapter = (IssueOverviewItemAdapter) thumbnailRecyclerView.getAdapter();
        ThumbnailItem itemAtPos = adapter.getItemAtPos(currentItemPos);
        if (itemAtPos.getType().ordinal() != IssueOverviewItemAdapter.ItemType.SECTION.ordinal()) {
            itemAtPos = adapter.getParentSectionOfItemAtPos(currentItemPos);
        }
        Log.d(TAG, "Item pos : " + Long.toString(itemAtPos.getSectionPos()));
        thumbnailViewSectionTab.selectTabByPos(itemAtPos.getSectionPos());
        mSkipOnTabSelectedListener = false;
    }

    /**
     * Does nothing if the adapter has no header for sectionPos. A pagePos of -1 means scroll to
     * the section header's id. Otherwise it scrolls to the given grid position, placed at the top
     * with a zero offset. The GridLayoutManager is a LinearLayoutManager, so the cast holds.
     */
    private void scrollToSection(int sectionPos, int pagePos) {
        IssueOverviewItemAdapter adapter = (IssueOverviewItemAdapter) thumbnailRecyclerView.getAdapter();
        ThumbnailItem item = adapter.getSectionItemOfPosition(sectionPos);
        if (item != null) {
            if (thumbnailViewSectionTab.getSelectedTabPosition() != sectionPos) {
                thumbnailViewSectionTab.selectTabByPos(sectionPos);
            }
            if (pagePos != -1) {
                ((LinearLayoutManager) thumbnailRecyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(pagePos, 0);
            } else {
                ((LinearLayoutManager) thumbnailRecyclerView.getLayoutManager()).
                        scrollToPositionWithOffset((int) item.getId(), 0);
            }
        }
    }

    /**
     * True only when the issue has articles and either it is not digital, or its article index is
     * enabled on a non-tablet screen. For example, a digital issue with the index enabled on a
     * tablet gives false.
     */
    private boolean deterMineIfHasArticleList() {
        return (this.issue.getArticles().size() > 0) && ((this.issue.enabledArticleIndex() && !Device.tabletScreenMode(this)) || !this.issue.isDigital());
    }

    private void resumeDownloading(final int pIndex) {

        // Only two callbacks act. downloadStarted sets the requested page as current, and the
        // two-argument downloadInitializationFailed logs the error details.
        IssueManager.getInstance().resumeDownloading(issue.getId(), new IssueDownloadCallback() {
            @Override
            public void downloadCompleted(Issue issues) {

            }

            @Override
            public void downloadFailed(String issueId, CCIeNewsErrorInformation errorInformation) {

            }

            @Override
            public void issueDownloadProgress(final String issueId, final double percentageDownloaded) {

            }

            @Override
            public void downloadRequested(String issueId) {

            }

            @Override
            public void openIssue(Issue issue) {

            }

            @Override
            public void downloadInitialized(Issue issue) {

            }

            @Override
            public void downloadStarted(String issueId) {

                // The name issue here refers to the activity's field, because this callback has no
                // issue parameter.
                issue.setCurrentPage(pIndex);
            }

            @Override
            public void downloadInitializationFailed(String issueId) {
            }

            @Override
            public void downloadInitializationFailed(String issueId, CCIeNewsErrorInformation error) {
                Log.e(TAG, "Download started failed, Description : " + error.getErrorDescription() +
                        " . Reason : " + error.getErrorReason() +
                        " . Recovery suggestion : " + error.getRecoverySuggestion()
                );
            }
        });
    }


    /**
     * Must run after issueId is set and before onCreate and setup, since both read the issue.
     */
    public void setCurrentIssue() {
        issue = IssueManager.getInstance().get(issueId);
    }

    /**
     * Does nothing without an issue. A suspended download is resumed and the page is applied when
     * it starts. Otherwise the page becomes current at once. No activity is launched here.
     */
    private void openIssue(int pageIndex) {
        if (this.issue != null) {
            if (this.issue.getDataState().getDownloadState() == IssueDownloadState.SUSPENDED) {
                resumeDownloading(pageIndex);
            } else {
                this.issue.setCurrentPage(pageIndex);
            }
        }
    }


}
