/*
 * Shows an issue's pages in a horizontal ViewPager and keeps the rest of the screen in step with
 * it. furtherSetup builds a PhysicalIssue model from the issue and the current orientation, then a
 * HorizontalPageViewPagerAdapter on top of it, and registers a page-change listener. That listener
 * feeds each swipe back into the model and updates the thumbnail bar, bookmark menu item,
 * navigation history and analytics. For non-digital issues it also wires floating buttons and
 * section tabs to the pager in both directions; the skip flags stop one side's programmatic change
 * from echoing back through the other side's listener. A WebChromeClient lets page content show a
 * fullscreen custom view over the pager, and the static start methods choose which concrete
 * page-view activity to launch. Methods that read physicalIssue or pagerAdapter depend on
 * furtherSetup having run first.
 */
package com.valtalia.enews.activities.pageview.digital;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.bookmark.data.BookmarkData;

import com.valtalia.bookmark.repo.BookmarkRepository;
import com.valtalia.enews.activities.archive.BookmarkHelper;
import com.valtalia.enews.activities.npageview.NewCCIBothOrientationsPageViewActivity_;
import com.valtalia.enews.activities.npageview.NewCCILandscapePageViewActivity_;
import com.valtalia.enews.activities.npageview.NewCCIPortraitPageViewActivity_;
import com.valtalia.enews.activities.npageview.NewLightCCIBothOrientationsPageViewActivity_;
import com.valtalia.enews.activities.pageview.AbstractPageViewActivity;
import com.valtalia.enews.activities.pageview.NavigationHistoryController;
import com.valtalia.enews.activities.pageview.PageViewIndexCalculationUtil;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thirdparty.viewpagerindicator.UnderlinePageIndicator;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica.ReplicaThumbnailNavigationBarView;
import com.valtalia.enews.events.CCIEventActionEnum;
import com.valtalia.enews.events.CCIEventContextEnum;
import com.valtalia.enews.events.CCIIssueEvent;
import com.valtalia.enews.events.CCIPageEvent;
import com.valtalia.enews.events.EventIssueInformation;
import com.valtalia.enews.events.EventPageInformation;
import com.valtalia.enews.events.notification.Notifier;
import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.manager.CCIPageManager;
import com.valtalia.enews.manager.CCIPageViewSectionManager;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.IssueOrientation;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;
import com.valtalia.enews.reader.issue_overview.IssueOverviewActivity_;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.AnalyticsService;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.KillableRunable;
import com.valtalia.enews.util.SystemInformationUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import resources.R;

public abstract class PageViewActivity extends AbstractPageViewActivity {

    final int LEFT_MARGIN = 10;
    final int SEPARATOR = 3;
    protected View actionbarGestureDetector;
    protected UnderlinePageIndicator indicator;
    /**
     * Created in furtherSetup from the issue and the configuration orientation at that moment. It
     * maps page indices to pager coordinates, where horizontal is the pager item and vertical is
     * the position inside that span.
     */
    public PhysicalIssue physicalIssue;
    protected SectionTabLayout pageViewSectionTab;
    /**
     * Created lazily in onCreate and used by generateBookmark to look up, save and delete
     * bookmarks.
     */
    private BookmarkRepository mRepository;
    /**
     * Built in furtherSetup around physicalIssue; it is null until then.
     */
    private HorizontalPageViewPagerAdapter pagerAdapter;
    /**
     * True only while the code changes the pager itself (notifyPagesChanged, updatePager). The
     * main listener in furtherSetup then skips its swipe handling, so the model is not advanced
     * twice.
     */
    private boolean skipOnPageSelected = false;
    /**
     * True while fullscreenWebChromeClient has a custom view on screen; onBackPressed checks it to
     * close that view instead of leaving.
     */
    private boolean fullscreenMode = false;
    /**
     * Set while a section-tab selection is moving the pager, so the pager listener does not select
     * a tab again in return.
     */
    private boolean skipOnPageSelectedListener = false;
    /**
     * Set while selectSectionTabForCurrentPage selects a tab in code, so the tab listener does not
     * jump the pager to that section's first page.
     */
    private boolean skipOnTabSelectedListener = false;
    /**
     * Registered in onCreate for local "toggleMenuAction" broadcasts and unregistered in
     * onDestroy. Only digital issues react, by toggling the scrubber and menu bar.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (PageViewActivity.this.issue.isDigital()) {
                PageViewActivity.this.toggleScrubberAndMenubar();
            }
        }
    };

    /**
     * KillableRunable whose work is to hide the action bar. Its constructor is private, so only
     * code inside PageViewActivity can create one.
     */
    public class HideTopMenuAndBottomNavigation extends KillableRunable {
        private HideTopMenuAndBottomNavigation() {
        }

        @Override
        public void doWork() {
            hideActionBar();
        }
    }

    /**
     * Shows a page's fullscreen web content inside pageViewWrapper. The pager and gesture view are
     * hidden meanwhile, and the on/off state is kept in the outer fullscreenMode field through its
     * static accessors.
     */
    public final WebChromeClient fullscreenWebChromeClient = new WebChromeClient() {
        // Both are kept from onShowCustomView until onHideCustomView, which needs the view to
        // remove and the callback to notify.
        private CustomViewCallback fullscreenCallback;
        private View fullscreen = null;

        // Acts only in fullscreen mode, so calling this from onPause or onBackPressed when no
        // custom view is shown is harmless. fullscreenCallback is always set before the mode turns
        // on.
        public void onHideCustomView() {
            super.onHideCustomView();
            if (PageViewActivity.isFullscreenMode(PageViewActivity.this)) {
                PageViewActivity.this.pageViewWrapper.removeView(this.fullscreen);
                PageViewActivity.this.pager.setVisibility(View.VISIBLE);
                PageViewActivity.this.actionbarGestureDetector.setVisibility(View.VISIBLE);
                // Tells the WebView its custom view has been dismissed. The reference is then
                // cleared so a later hide call does not reuse it.
                this.fullscreenCallback.onCustomViewHidden();
                this.fullscreen = null;
                PageViewActivity.setFullscreenMode(PageViewActivity.this, false);
            }
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while fullscreen is refused at once through its own callback,
            // so at most one custom view sits in the wrapper.
            if (PageViewActivity.isFullscreenMode(PageViewActivity.this)) {
                callback.onCustomViewHidden();
                return;
            }
            this.fullscreenCallback = callback;
            this.fullscreen = view;
            PageViewActivity.setFullscreenMode(PageViewActivity.this, true);
            // The pager and gesture view are removed from layout while the custom view covers the
            // wrapper.
            PageViewActivity.this.pager.setVisibility(View.GONE);
            PageViewActivity.this.actionbarGestureDetector.setVisibility(View.GONE);
            PageViewActivity.this.pageViewWrapper.addView(this.fullscreen);
        }
    };

    /**
     * Static accessors take the activity as an argument. The anonymous listeners below read and
     * write the private flags through them.
     */
    public static boolean isFullscreenMode(PageViewActivity pageViewActivity) {
        return pageViewActivity.fullscreenMode;
    }

    public static HorizontalPageViewPagerAdapter getPagerAdapter(PageViewActivity pageViewActivity) {
        return pageViewActivity.pagerAdapter;
    }

    public static boolean isSkipOnPageSelected(PageViewActivity pageViewActivity) {
        return pageViewActivity.skipOnPageSelected;
    }

    public static boolean isSkipOnPageSelectedListener(PageViewActivity pageViewActivity) {
        return pageViewActivity.skipOnPageSelectedListener;
    }

    public static boolean isSkipOnTabSelectedListener(PageViewActivity pageViewActivity) {
        return pageViewActivity.skipOnTabSelectedListener;
    }

    public static void setFullscreenMode(PageViewActivity pageViewActivity, boolean fullscreenMode2) {
        pageViewActivity.fullscreenMode = fullscreenMode2;
    }

    public static void setSkipOnPageSelectedListener(PageViewActivity pageViewActivity, boolean skipOnPageSelectedListener2) {
        pageViewActivity.skipOnPageSelectedListener = skipOnPageSelectedListener2;
    }

    /**
     * Static forwarders to private methods, called from the click and page listeners.
     */
    public static void hideFloatingButtons(PageViewActivity pageViewActivity, boolean hide) {
        pageViewActivity.hideAllFloatingButtons(hide);
    }

    public static void initFloatingButton(PageViewActivity pageViewActivity, FloatingActionButton button) {
        pageViewActivity.initFloatingButtonState(button);
    }

    public static void selectLogicalSpan(PageViewActivity pageViewActivity, int horizontal) {
        pageViewActivity.logicalSpanSelected(horizontal);
    }

    /**
     * Called from furtherSetup only for non-digital issues. The page-view button is disabled here
     * and gets no click listener, while the other three each log an event before acting.
     */
    private void bindListenersForFloatingButtons() {
        FloatingActionButton thumbnailFloatingButton = findViewById(R.id.floating_thumbnail_scrubber);
        FloatingActionButton articleListFloatingButton = findViewById(R.id.floating_article_list);
        FloatingActionButton thumbnailFloatingButton2 = findViewById(R.id.floating_thumbnail);
        FloatingActionButton floatingActionButton =  findViewById(R.id.floating_page_view);
        floatingActionButton.setEnabled(false);
        thumbnailFloatingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any panel state other than ANCHORED (collapsed, expanded, hidden) opens the
                // panel to anchored; only an anchored panel collapses.
                if (mSlidingNavigationView.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
                    mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                } else {
                    mSlidingNavigationView.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowScrubber);
            }
        });
        // Opens the issue overview, then resets the root button to collapsed, which hides the four
        // buttons, and shows the action bar.
        thumbnailFloatingButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowOverview);
                PageViewActivity.showThumbnails(PageViewActivity.this);
                PageViewActivity.initFloatingButton(PageViewActivity.this, (FloatingActionButton) findViewById(R.id.floating_root_button));
                showActionBar();
            }
        });
        // Opens the article view, collapses the floating menu and hides the action bar, the
        // reverse of the overview button.
        articleListFloatingButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitPageView, CCIEventActionEnum.CCIEventActionEmbedKitShowArticleList);
                showArticleView(false, false);
                PageViewActivity.initFloatingButton(PageViewActivity.this, (FloatingActionButton) findViewById(R.id.floating_root_button));
                hideActionBar();
            }
        });
    }

    public static void selectSectionTabForPage(PageViewActivity pageViewActivity, int pageIndex) {
        pageViewActivity.selectSectionTabForCurrentPage(pageIndex);
    }

    public static void showFirstPageForSection(PageViewActivity pageViewActivity, int pos) {
        pageViewActivity.showFirstPageForSelectedSection(pos);
    }

    public static void showThumbnails(PageViewActivity pageViewActivity) {
        pageViewActivity.showThumbnailView();
    }

    /**
     * Scans the pages in order and returns the matching page's own index field, not its list
     * position. It returns -1 when no page id matches, and callers treat that as "no page".
     */
    private int getPageIndexById(String pageId) {
        for (Page page : issue.getPages()) {
            if (page.getId().equals(pageId)) {
                return page.getIndex();
            }
        }
        return -1;
    }

    /**
     * The article-list button is shown only when the issue has an article list and the buttons
     * are not hidden. The other three follow the hidden flag.
     */
    private void hideAllFloatingButtons(boolean hidden) {
        int visibility;
        int articleListVisibility;
        FloatingActionButton thumbnailFloatingButton = findViewById(R.id.floating_thumbnail_scrubber);
        FloatingActionButton articleListFloatingButton = findViewById(R.id.floating_article_list);
        FloatingActionButton thumbnailFloatingButton2 = findViewById(R.id.floating_thumbnail);
        FloatingActionButton floatingActionButton = findViewById(R.id.floating_page_view);
        int otherVisibility = View.GONE;
        if (hidden) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        thumbnailFloatingButton.setVisibility(visibility);
        if (mHasArticleList && !hidden) {
            articleListVisibility = View.VISIBLE;
        } else {
            articleListVisibility = View.GONE;
        }
        articleListFloatingButton.setVisibility(articleListVisibility);
        if (!hidden) {
            otherVisibility = View.VISIBLE;
        }
        thumbnailFloatingButton2.setVisibility(otherVisibility);
        floatingActionButton.setVisibility(otherVisibility);
    }

    /**
     * Resets the root button to its collapsed look and tag. The root click listener compares that
     * tag to decide whether to open or close, and the four child buttons are hidden.
     */
    private void initFloatingButtonState(FloatingActionButton button) {
        button.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_plus));
        button.setTag(getString(R.string.floating_button_collapsed));
        hideAllFloatingButtons(true);
    }

    /**
     * Does nothing when the thumbnail bar has not been created.
     */
    private void logicalSpanSelected(int index) {
        if (this.thumbnailNavigationBarView != null) {
            this.thumbnailNavigationBarView.selectThumbnail(index);
        }
    }

    public static void open(Issue issue, Activity activity, String parentActivity) {
        // An already-top page view gets onNewIntent instead of a second instance.
        start(issue, Intent.FLAG_ACTIVITY_SINGLE_TOP, activity, parentActivity);
    }

    public static void start(Issue issue, Activity activity, String parentActivity) {
        // Activities above an existing page view are finished and it is reused.
        start(issue, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, activity, parentActivity);
    }

    /**
     * Digital landscape issues go to the landscape activity and digital portrait issues to the
     * portrait one. Every other issue, including a digital issue with any other orientation, goes
     * to a both-orientations activity: the full one when the single-row overview scrubber setting
     * is on, otherwise the light one. The same flags, issue id and parent activity are passed in
     * every case.
     */
    public static void start(Issue issue, int flags, Activity activity, String parentActivity) {
        if (issue.isDigital() && issue.getOrientation() == IssueOrientation.LANDSCAPE) {
            NewCCILandscapePageViewActivity_.intent(activity).flags(flags).issueId(issue.getId()).parentActivity(parentActivity).start();
        } else if (issue.isDigital() && issue.getOrientation() == IssueOrientation.PORTRAIT) {
            NewCCIPortraitPageViewActivity_.intent(activity).flags(flags).issueId(issue.getId()).parentActivity(parentActivity).start();
        } else if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled()) {
            NewCCIBothOrientationsPageViewActivity_.intent(activity).flags(flags).issueId(issue.getId()).parentActivity(parentActivity).start();
        } else {
            NewLightCCIBothOrientationsPageViewActivity_.intent(activity).flags(flags).issueId(issue.getId()).parentActivity(parentActivity).start();
        }
    }

    /**
     * Works out which page to match to a section. In landscape, the pager index is converted to
     * the first portrait page of that spread. For replica issues in portrait, the index is the
     * page's list position. For digital portrait issues the issue's current page is used and index
     * is ignored. Interstitial pages leave the tab unchanged.
     */
    private void selectSectionTabForCurrentPage(int index) {
        Page currentPage = issue.getCurrentPage();
        if (isLandscape()) {
            currentPage = issue.getPages().get(PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, index));
        } else if (!issue.isDigital()) {
            currentPage = issue.getPages().get(index);
        }
        if (issue.isInterstitialPage(currentPage)) {
            Log.d(TAG, "Interstitials page with id : " + currentPage.getId());
            return;
        }
        int sectionPos = CCIPageViewSectionManager.INSTANCE.getGroupPosByPageId(issue, currentPage.getId());
        String sectionName = CCIPageViewSectionManager.INSTANCE.getGroupNameByPageId(issue, currentPage.getId());
        Log.d(TAG, " Page id : " + currentPage.getId() + " Section pos : " + Integer.toString(sectionPos));
        // When the page belongs to no section, the group selected last is kept. If that is -1 as
        // well, nothing below runs and the tab stays as it was.
        if (sectionPos == -1) {
            sectionPos = CCIPageViewSectionManager.INSTANCE.getSelectedGroupPos();
            Log.d(TAG, " Page id : " + currentPage.getId() + " Selected group pos: " + Integer.toString(sectionPos));
        }
        if (sectionPos != -1) {
            this.skipOnTabSelectedListener = true;
            // Pages without real articles record the section, page index and article slot 0. Pages
            // with real articles and a matching article group record that group's first article
            // id. A page with real articles but no article model or group records nothing.
            if (!CCIPageManager.INSTANCE.pageHasRealArticles(currentPage) || issue.getCCIArticleJsonModel() == null || issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName) == null) {
                if (!CCIPageManager.INSTANCE.pageHasRealArticles(currentPage)) {
                    CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo(issue, sectionPos, currentPage.getIndex());
                    CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(sectionPos, 0);
                }
            } else {
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName).get(0).getId());
            }
            this.pageViewSectionTab.selectTabByPos(sectionPos);
            this.skipOnTabSelectedListener = false;
        }
    }

    /**
     * The indicator takes over as the page-change source: it is attached to the pager and receives
     * the listener instead of the pager itself.
     */
    private void setUpLocationIndicator(ViewPager.OnPageChangeListener listener) {
        this.indicator.setViewPager(this.pager);
        this.indicator.setOnPageChangeListener(listener);
        this.indicator.setVisibility(View.VISIBLE);
    }

    /**
     * The page-change listener is registered exactly once. It goes through the location indicator
     * only when the indicator is enabled and there is more than one physical span; otherwise it
     * goes straight on the pager and the indicator is hidden.
     */
    private void setupListener(ViewPager.OnPageChangeListener listener) {
        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isDigitalLocationIndicatorEnabled() && this.physicalIssue.getPhysicalSpanCount(isPortrait()) > 1) {
            setUpLocationIndicator(listener);
        } else {
            if (this.indicator != null) {
                this.indicator.setVisibility(View.GONE);
            }
            this.pager.addOnPageChangeListener(listener);
        }

    }

    /**
     * Builds one tab per section group and links tabs and pager both ways. A page change selects
     * its section tab, and a tap on a tab jumps to the section's first page.
     */
    private void setupPageViewSectionTab() {
        this.pageViewSectionTab.setVisibility(View.VISIBLE);
        this.pageViewSectionTab.createSectionTabsWithGroups(CCIPageViewSectionManager.INSTANCE.getGroupNames(issue));
        this.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                if (!PageViewActivity.isSkipOnPageSelectedListener(PageViewActivity.this)) {
                    PageViewActivity.selectSectionTabForPage(PageViewActivity.this, position);
                }
            }

            public void onPageScrolled(int pos, float posOffset, int posOffsetPos) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // Earlier tab listeners are removed first, so running this setup again does not make one
        // tap jump the pager twice.
        this.pageViewSectionTab.clearOnTabSelectedListeners();
        this.pageViewSectionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                if (!PageViewActivity.isSkipOnTabSelectedListener(PageViewActivity.this)) {
                    String option = (String) tab.getTag();
                    // Raised around the jump so the pager listener above does not re-derive and
                    // reselect a tab while the pager moves.
                    PageViewActivity.setSkipOnPageSelectedListener(PageViewActivity.this, true);
                    PageViewActivity.showFirstPageForSection(PageViewActivity.this, tab.getPosition());
                    PageViewActivity.setSkipOnPageSelectedListener(PageViewActivity.this, false);
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Finds the section's first page and moves the pager to it. Only replica issues in landscape
     * convert the portrait index to a spread index; for example, a section starting on portrait
     * page 5 goes to the spread holding page 5. An unknown first page id (index -1) leaves
     * everything unchanged.
     */
    private void showFirstPageForSelectedSection(int pos) {
        String firstPageId = CCIPageViewSectionManager.INSTANCE.getFirstPageIdByGroupPosition(issue, pos);
        int pageIndex = getPageIndexById(firstPageId);
        if (pageIndex != -1) {
            if (!issue.isDigital() && !isPortrait()) {
                pageIndex = PageViewIndexCalculationUtil.landscapePageIndexForPortraitPageIndex(issue, pageIndex);
            }
            Page page = issue.getPageById(firstPageId);
            String sectionName = CCIPageViewSectionManager.INSTANCE.getGroupNameByPageId(issue, page.getId());
            // Here an empty article group also counts as having no articles. Only a page without
            // real articles records the section and page; otherwise the group's first article id
            // is recorded.
            if (!CCIPageManager.INSTANCE.pageHasRealArticles(page) || issue.getCCIArticleJsonModel() == null || issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName) == null || issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName).size() <= 0) {
                if (!CCIPageManager.INSTANCE.pageHasRealArticles(page)) {
                    CCIPageViewSectionManager.INSTANCE.setLastSelectedInfo(issue, pos, pageIndex);
                }
            } else {
                CCIArticleManager.INSTANCE.setLastSelectedArticleInfo(issue.getCCIArticleJsonModel().getArticlesInGroupByGroupName(sectionName).get(0).getId());
            }
            // History is updated from the current position before the pager moves.
            updatePageNavigationHistoryItem();
            updatePager(pageIndex);
        }
    }

    private void showThumbnailView() {
        IssueOverviewActivity_.intent(PageViewActivity.this).flags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).issueId(PageViewActivity.this.issue.getId()).parentActivity(PageViewActivity.this.parentActivity).start();
    }

    /**
     * Order matters: the adapter is built on physicalIssue and the listener uses both. Three spans
     * are kept alive on each side of the current one.
     */
    public void furtherSetup() {
        this.physicalIssue = new PhysicalIssue(issue, getResources().getConfiguration().orientation, false);
        this.pagerAdapter = new HorizontalPageViewPagerAdapter(getSupportFragmentManager(), this.physicalIssue, getThumbnailPageViewController());
        this.pagerAdapter.setOrientationInfo(getResources().getConfiguration().orientation);
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOffscreenPageLimit(3);
        Page currentPage = this.issue.getCurrentPage();
        if (currentPage != null) {
            showFitToWidthMenu(currentPage.hasPdf() || this.hasFitToWidthScript);
        }
        // Main swipe handler. It stays silent while skipOnPageSelected is set, so code-driven
        // pager moves do not run this logic.
        setupListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                if (!PageViewActivity.isSkipOnPageSelected(PageViewActivity.this)) {
                    Page currentPage = PageViewActivity.this.issue.getCurrentPage();
                    if (currentPage != null) {
                        PageViewActivity.this.showFitToWidthMenu(currentPage.hasPdf() || PageViewActivity.this.hasFitToWidthScript);
                    }
                    PageViewActivity.this.updatePageNavigationHistoryItem();
                    // swipeTo moves the model to the new span and returns what changed:
                    // physicalUpdate asks for an adapter refresh, and logicalCoordinates, when not
                    // null, drive the thumbnail and sub-thumbnail selection below.
                    PhysicalIssue.Change change = PageViewActivity.this.physicalIssue.swipeTo(position, PageViewActivity.getPagerAdapter(PageViewActivity.this).getCurrentIndexInSpan(position), PhysicalIssue.Axis.horizontal, PageViewActivity.this.isPortrait());
                    // Interstitial handling runs only when the issue's interstitial frequency is
                    // not -1. Bookmarking is re-enabled on each swipe and turned off again when
                    // the span shows an interstitial page.
                    if (PageViewActivity.this.issue.getInterstitialsFrequency() != -1) {
                        Coordinates interstitialsCoordinate = PageViewActivity.this.physicalIssue.getInterstitialsCoordinate(position, PageViewActivity.getPagerAdapter(PageViewActivity.this).getCurrentIndexInSpan(position));
                        Page interstitialpage = PageViewActivity.this.physicalIssue.getInterstitialPage();
                        if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled()) {
                            PageViewActivity.this.getThumbnailPageViewController().notifyInterstitialsUpdate(interstitialpage, interstitialsCoordinate, true, PageViewActivity.this.isPortrait());
                        }
                        PageViewActivity.this.mAddBookmarkMenuItem.setEnabled(true);
                        if (interstitialpage != null) {
                            PageViewActivity.this.mAddBookmarkMenuItem.setEnabled(false);
                            PageViewActivity.selectLogicalSpan(PageViewActivity.this, interstitialsCoordinate.horizontal);
                        }
                    }
                    // The refresh goes through notifyPagesChanged so the listener is not
                    // re-entered during notifyDataSetChanged.
                    if (change.physicalUpdate) {
                        PageViewActivity.this.notifyPagesChanged();
                    }
                    if (change.logicalCoordinates != null) {
                        PageViewActivity.selectLogicalSpan(PageViewActivity.this, change.logicalCoordinates.horizontal);
                        PageViewActivity.this.logicalPageSelected(change.logicalCoordinates.vertical);
                    }
                    // Every accepted swipe logs a page view and hides the scrubber and menu bar,
                    // whatever changed.
                    PageViewActivity.getPagerAdapter(PageViewActivity.this).notifyAnalyticsServiceForPageView();
                    PageViewActivity.this.hideScrubberAndMenubar();
                }
            }

            public void onPageScrolled(int pos, float posOffset, int posOffsetPos) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager does not save or restore its own state; position comes from physicalIssue and
        // the adapter.
        this.pager.setSaveEnabled(false);
        // The scrubber and menu bar are shown at opening only when both flags are set and the
        // issue settings ask for the top menu at opening.
        if (this.mIsScrubberShowing && this.mIsActionbarShowing && CCISettingsManager.INSTANCE.getCCIEmbedKitIssueSettings(this, issue).isShowTopMenuAtOpening()) {
            showScrubberAndMenubar();
        }
        // The floating-button menu and section tabs exist only for non-digital issues; the calls
        // in onDestroy follow the same rule.
        if (!issue.isDigital()) {
            final FloatingActionButton floatingButton = findViewById(R.id.floating_root_button);
            floatingButton.setVisibility(View.VISIBLE);
            floatingButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Uses the tag as its state. A collapsed tag opens the menu, swaps to the
                    // close icon, shows the child buttons and the action bar. Any other tag resets
                    // to collapsed and hides the action bar.
                    if (getString(R.string.floating_button_collapsed).equals(floatingButton.getTag())) {
                        floatingButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_closeplus));
                        floatingButton.setTag(getString(R.string.floating_button_open));
                        PageViewActivity.hideFloatingButtons(PageViewActivity.this, false);
                        showActionBar();
                        return;
                    }
                    PageViewActivity.initFloatingButton(PageViewActivity.this, floatingButton);
                    PageViewActivity.this.hideActionBar();
                }
            });
            // A button already tagged collapsed starts with its child buttons hidden.
            if (getString(R.string.floating_button_collapsed).equals(floatingButton.getTag())) {
                hideAllFloatingButtons(true);
            }
            bindListenersForFloatingButtons();
            setupPageViewSectionTab();
        }
    }

    /**
     * Toggles the bookmark for the page the adapter reports. An existing id is deleted, and the
     * Snackbar's undo saves the same data again. A new id is saved, and the Snackbar action
     * deletes it. The menu item is disabled while this runs and re-enabled afterwards.
     */
    public void generateBookmark() {
        mAddBookmarkMenuItem.setEnabled(false);
        final BookmarkData bookmarkData = pagerAdapter.prepareBookmarkData();
        if (BookmarkHelper.checkIfAlreadyBookmarked(mRepository, bookmarkData.getId())) {
            BookmarkHelper.deleteBookmark(mRepository, BookmarkHelper.getBookmarkData(mRepository, bookmarkData.getId()));
            Snackbar.make(pager, getString(R.string.text_bookmark_removed), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color))
                    .setAction(getString(R.string.text_undo), v -> {
                        BookmarkHelper.saveBookmarkData(mRepository, bookmarkData);
                    }).show();
        } else {
            BookmarkHelper.saveBookmarkData(mRepository, bookmarkData);
            Snackbar.make(pager, getString(R.string.text_bookmark_added), Snackbar.LENGTH_SHORT)
                    .setActionTextColor(ContextCompat.getColor(this, R.color.snackbar_action_text_color))
                    .setAction(getString(R.string.text_delete), v -> {
                        BookmarkHelper.deleteBookmark(mRepository, BookmarkHelper.getBookmarkData(mRepository, bookmarkData.getId()));
                    }).show();
        }
        mAddBookmarkMenuItem.setEnabled(true);
    }

    public PhysicalIssue getPhysicalIssueFromContainer() {
        return this.physicalIssue;
    }

    /**
     * A new bar is built on each call: the digital variant for digital issues, the replica one
     * otherwise.
     */
    public ThumbnailNavigationBar getThumbnailNavigationBar() {
        if (issue.isDigital()) {
            return new DigitalThumbnailNavigationBarView(issue, this, getThumbnailPageViewController());
        }
        return new ReplicaThumbnailNavigationBarView(issue, this, getThumbnailPageViewController());
    }

    /**
     * A landscape sheet shows one or two portrait pages. If the first page fills the whole sheet,
     * only it is checked; otherwise the next one is checked as well. For example, a sheet starting
     * at portrait page 3 that is not full needs resources for pages 3 and 4.
     */
    public boolean hasResourcesForLandscapePage(int pageIndex) {
        int portraitPageIndex = PageViewIndexCalculationUtil.portraitPageIndexForLandscapePageIndex(issue, pageIndex);
        Page portraitPage1 = issue.getPages().get(portraitPageIndex);
        if (PageViewIndexCalculationUtil.fillsWholeLandscapeSheet(issue, portraitPage1)) {
            return issue.hasResourcesForPage(portraitPage1);
        }
        Page portraitPage2 = issue.getPages().get(portraitPageIndex + 1);
        return issue.hasResourcesForPage(portraitPage1) && issue.hasResourcesForPage(portraitPage2);
    }

    /**
     * Sub-thumbnails (positions within a span) exist only for digital issues.
     */
    public void logicalPageSelected(int index) {
        if (this.physicalIssue.getIssue().isDigital() && this.thumbnailNavigationBarView != null) {
            this.thumbnailNavigationBarView.selectSubThumbnail(index);
        }
    }

    public void notifyAnalyticsServiceForPageView() {
        this.pagerAdapter.notifyAnalyticsServiceForPageView();
    }

    /**
     * The flag is raised only for the duration of notifyDataSetChanged, so any page selection the
     * refresh causes is ignored by the main listener.
     */
    public void notifyPagesChanged() {
        this.skipOnPageSelected = true;
        this.pagerAdapter.notifyDataSetChanged();
        this.skipOnPageSelected = false;
    }

    /**
     * With a fullscreen custom view showing, Back closes that view and keeps the activity open.
     */
    public void onBackPressed() {
        if (this.fullscreenMode) {
            this.fullscreenWebChromeClient.onHideCustomView();
        } else {
            super.onBackPressed();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar floats over the page content instead of pushing it down. Window features
        // must be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        if (mRepository == null)
            mRepository = new BookmarkRepository(getContext());

        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("toggleMenuAction"));
    }

    /**
     * Listeners are removed from both the indicator and the pager, because setupListener may have
     * registered on either. Section-tab listeners exist only for non-digital issues.
     */
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        AnalyticsService.INSTANCE.activityDestroy(this);
        if (this.indicator != null) {
            this.indicator.setOnPageChangeListener(null);
        }
        this.pager.clearOnPageChangeListeners();
        if (!issue.isDigital()) {
            this.pageViewSectionTab.clearOnTabSelectedListeners();
        }
        super.onDestroy();
    }

    /**
     * Analytics sees the new intent before the superclass handles it.
     */
    public void onNewIntent(Intent intent) {
        AnalyticsService.INSTANCE.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    public void onPause() {
        // While paused, the window takes no touch input, and pending input on the sliding panel is
        // cancelled below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        if (this.mSlidingNavigationView != null) {
            this.mSlidingNavigationView.cancelPendingInputEvents();
            this.mSlidingNavigationView.setEnabled(false);
        }
        // Leaves fullscreen web content before pausing; if no custom view is showing this does
        // nothing.
        this.fullscreenWebChromeClient.onHideCustomView();
        super.onPause();
    }

    /**
     * The scrubber counts as showing when the panel is anchored or expanded; the value is saved
     * only when the panel exists.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mIsActionbarShowing", getSupportActionBar().isShowing());
        if (this.mSlidingNavigationView != null) {
            outState.putBoolean("mIsScrubberShowing", this.mSlidingNavigationView.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED || this.mSlidingNavigationView.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        }
        super.onSaveInstanceState(outState);
    }

    public void onStart() {
        super.onStart();
        AnalyticsService.INSTANCE.activityStart(this);
    }

    public void onStop() {
        AnalyticsService.INSTANCE.activityStop(this);
        super.onStop();
    }

    public String populatePageImageUri() {
        Bitmap tempBitmap = this.pagerAdapter.getPageSnapShot();
        File temp = FileManager.getInstance().getFile("images");
        try {
            temp.mkdirs();
            File tempFile = new File(temp, "snapshot_image.png");
            FileOutputStream out = new FileOutputStream(tempFile);
            tempBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return "file://" + tempFile.getAbsolutePath();
        } catch (IOException e) {
            Log.d(TAG, "IOException while trying to write file for sharing: " + e.getMessage());
            return null;
        }
    }

    /**
     * One page can sit at several physical coordinates, and each of them is reloaded.
     */
    public void reloadPage(int pageIndex) {
        for (Coordinates coords : this.physicalIssue.getAllPhysicalCoordinatesForPageIndex(pageIndex, isPortrait())) {
            this.pagerAdapter.reloadPage(coords);
        }
    }

    /**
     * Despite the name, this changes the item's visibility, not its enabled state.
     */
    public void setBookmarkMenuItemEnable(boolean enable) {
        this.mAddBookmarkMenuItem.setVisible(enable);
    }

    /**
     * Records the current position in the shared navigation history and shows the back button only
     * while there is history to return to.
     */
    public void updatePageNavigationHistoryItem() {
        NavigationHistoryController nav = ((IssueManager) IssueManager.getInstance()).getNavigationHistoryController();
        nav.updateNavigationHistory();
        this.mNavigationHistoryBackButton.setVisible(nav.hasHistory());
    }

    /**
     * Changes span only when the target span differs from the current one. The skip flag keeps the
     * main listener from running, so the thumbnail selection is updated here by hand. The adapter
     * is always given the coordinates, so the position inside the current span can change without
     * a span change.
     */
    public void updatePager(final int pageIndex) {
        Coordinates coordinates = this.physicalIssue.getPhysicalCoordinatesForPageIndex(pageIndex, isPortrait());
        if (coordinates.horizontal != this.pager.getCurrentItem()) {
            this.skipOnPageSelected = true;
            this.pager.setCurrentItem(coordinates.horizontal);
            this.skipOnPageSelected = false;
            logicalSpanSelected(this.physicalIssue.getLogicalHorizontalIndex(coordinates.horizontal));
        }
        this.pagerAdapter.updatePager(coordinates);
    }

    /**
     * Same as updatePager but without the skip flag, so a span change runs the main listener's
     * full handling as a swipe would.
     */
    public void updatePagerWihoutSkipPageSelected(final int pageIndex) {
        Coordinates coordinates = this.physicalIssue.getPhysicalCoordinatesForPageIndex(pageIndex, isPortrait());
        if (coordinates.horizontal != this.pager.getCurrentItem()) {
            this.pager.setCurrentItem(coordinates.horizontal);
            logicalSpanSelected(this.physicalIssue.getLogicalHorizontalIndex(coordinates.horizontal));
        }
        this.pagerAdapter.updatePager(coordinates);
    }

    /**
     * Sends a page event for the current page, using empty strings for every page field when there
     * is no current page. The issue's id is passed twice in the issue information.
     */
    public void reportEvent( CCIEventContextEnum eventContext, CCIEventActionEnum eventAction) {
        Page portraitPage = issue.getCurrentPage();
        EventPageInformation pageInformation = portraitPage != null ? new EventPageInformation(portraitPage.getSectionName(), portraitPage.getLayoutDesk(), portraitPage.getId(), portraitPage.getPageNo(), portraitPage.getName()) : new EventPageInformation("", "", "", "", "");
        CCIPageEvent event = new CCIPageEvent(eventContext, eventAction, pageInformation.mPage, -1.0F, Collections.EMPTY_MAP, SystemInformationUtil.getEnvironmentInformation(getContext()),
                new EventIssueInformation
                        (issue.getPublicationName(),
                                issue.getIssueName(), issue.getZoneCont(),
                                issue.getEditionCont(), issue.getDate(),
                                issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(),
                                issue.getIssueInternalId()), pageInformation);
        Notifier.pageViewed(event);
    }

    /**
     * Sends an issue-level event for the given issue through readingEventOccurred, with no page
     * information; it is the overload the floating buttons use.
     */
    public void reportEvent( Issue issue, CCIEventContextEnum eventContext, CCIEventActionEnum eventAction) {
        CCIIssueEvent event = new CCIIssueEvent(eventContext, eventAction, issue.getIssueName(), -1.0F, Collections.EMPTY_MAP, SystemInformationUtil.getEnvironmentInformation(getBaseContext()),
                new EventIssueInformation(issue.getPublicationName(), issue.getIssueName(), issue.getZoneCont(), issue.getEditionCont(), issue.getDate(), issue.getDataState().getCCIObjectsJsonUrl(), issue.getId(), issue.getId(), issue.getIssueInternalId()));
        Notifier.readingEventOccurred(event);
    }

}
