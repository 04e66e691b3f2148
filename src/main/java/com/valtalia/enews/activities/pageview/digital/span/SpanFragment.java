/*
 * Fragment that shows one horizontal span of a PhysicalIssue as a vertical pager and passes most
 * queries and lifecycle calls on to a VerticalPageViewPagerAdapter. init stores the issue,
 * horizontal index and thumbnail controller; setup, which needs the pager view, builds the
 * adapter, installs the page change listener and positions the pager. Swipes the user makes go to
 * physicalIssue.swipeTo and are reported to the parent container, meaning the parent fragment or
 * activity that implements PagesContainer. Moves made in code go through updatePager and are held
 * in pendingUpdatePagerVerticalIndex while there is no pager; skipOnPageSelected keeps the
 * listener from reacting to those moves.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.digital.PhysicalIssue;
import com.valtalia.enews.activities.pageview.digital.workarounds.jump.JumpPolygon;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.reader.PagesContainer;
import com.valtalia.enews.settings.CCISettingsManager;

import java.lang.ref.WeakReference;

public class SpanFragment extends BaseSpanFragment implements PageComponentContainer {

    /**
     * Bound by the subclass's view binding and nulled in onDestroyView; updatePager defers its
     * jump while it is null.
     */
    protected VerticalViewPagerWithWidgets pager;

    private PhysicalIssue physicalIssue;
    private int horizontalIndex;
    /**
     * -1 means no deferred jump; any other value is the vertical index updatePager got while the
     * pager was null, which setup applies.
     */
    private int pendingUpdatePagerVerticalIndex = -1;
    private ThumbnailPageViewController mThumbnailPageViewController;
    /**
     * Set only around setCurrentItem and notifyDataSetChanged calls made in code, so
     * onPageSelected ignores the selection they cause.
     */
    private boolean skipOnPageSelected = false;
    /**
     * Null until setup and again after onDestroyView; the methods that use it without a null check
     * need setup to have run first.
     */
    private VerticalPageViewPagerAdapter pagerAdapter = null;
    /**
     * Tracks shown and hidden calls; setup passes a shown state on to a newly built adapter, and
     * onPageSelected acts only while it is true.
     */
    private boolean shown = false;

    @Override
    public boolean canDoInnerScroll() {
        return pagerAdapter.canDoInnerScroll();
    }

    @Override
    public int getCurrentIndex() {
        return pager.getCurrentItem();
    }

    @Override
    public JumpPolygon[] getCurrentJumpPolygons() {
        return pagerAdapter.getCurrentJumpPolygons();
    }

    @Override
    public Bitmap getPageSnapshot() {
        return pagerAdapter.getPageSnapshot();
    }

    @Override
    public String getShownPagePdfUrl() {
        return pagerAdapter.getShownPagePdfUrl();
    }

    @Override
    public boolean hasWebViewInCurrentPage() {
        return pagerAdapter.hasWebViewInCurrentPage();
    }

    @Override
    public void hidden() {
        shown = false;
        pagerAdapter.hidden();
    }

    @Override
    public void init(PhysicalIssue physicalIssue, int horizontalIndex, ThumbnailPageViewController thumbnailController) {
        this.physicalIssue = physicalIssue;
        this.horizontalIndex = horizontalIndex;
        mThumbnailPageViewController = thumbnailController;
    }

    @Override
    public boolean isFitToWidth() {
        return pagerAdapter.isFitToWidth();
    }

    @Override
    public boolean isPageInteractionOnGoing() {
        Log.d("SpanFragment ", Boolean.toString(pagerAdapter.isPageInteractionOnGoing()));
        return pagerAdapter.isPageInteractionOnGoing();
    }

    @Override
    public boolean isPageReady() {
        return pagerAdapter.isPageReady();
    }

    @Override
    public void notifyAnalyticsServiceForPageView() {
        pagerAdapter.notifyAnalyticsServiceForPageView();
    }

    public void notifyPagesChanged() {
        PagerAdapter adapter = pagerAdapter;
        if (adapter != null) {
            // notifyDataSetChanged can change the current item and fire onPageSelected; the flag
            // makes the listener skip that call.
            skipOnPageSelected = true;
            adapter.notifyDataSetChanged();
            skipOnPageSelected = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (pagerAdapter != null) {
            // The adapter's web views are destroyed before references are dropped; with pager
            // null, later updatePager calls are deferred.
            pagerAdapter.destroyCurrentWebViews(pager);
            pagerAdapter = null;
        }

        pager = null;
    }

    @Override
    public void onPause() {
        pagerAdapter.pauseCurrentWebViews();
        super.onPause();
    }

    @Override
    public void onResume() {
        pagerAdapter.resumeCurrentWebViews();
        super.onResume();
    }

    @Override
    public com.valtalia.bookmark.data.BookmarkData prepareBookmarkData() {
        return pagerAdapter.getBookMarkData();
    }

    @Override
    public void reloadPage(int physicalIndex) {
        pagerAdapter.reloadPage(physicalIndex);
    }

    public void setHorizontalIndex(int horizontalIndex) {
        this.horizontalIndex = horizontalIndex;
        // Before setup there is no adapter; setup later passes the stored horizontalIndex to the
        // one it builds.
        if (pagerAdapter != null) {
            pagerAdapter.setHorizontalIndex(horizontalIndex);
        }
    }

    @Override
    public void showAsFitToWidth(boolean enableFitToWidth) {
        pagerAdapter.showAsFitToWidth(enableFitToWidth);
    }

    @Override
    public void shown() {
        shown = true;
        // Before setup only the flag is recorded; setup calls pagerAdapter.shown if it is still
        // set.
        if (pagerAdapter != null) {
            pagerAdapter.shown();
        }
    }

    @Override
    public void toggleFitToWidth() {
        pagerAdapter.toggleFitToWidth();
    }

    private PagesContainer getParentContainer() {
        // The parent fragment is checked before the activity; the result is null when neither
        // implements PagesContainer, and callers here use it without a null check.
        if (getParentFragment() != null && getParentFragment() instanceof PagesContainer) {
            return (PagesContainer) getParentFragment();
        }

        if (getActivity() != null && getActivity() instanceof PagesContainer) {
            return (PagesContainer) getActivity();
        }

        return null;
    }

    public void setup() {
        // The issue is taken from the container, replacing the one stored by init.
        physicalIssue = getParentContainer().getPhysicalIssueFromContainer();
        pagerAdapter = new VerticalPageViewPagerAdapter(physicalIssue, horizontalIndex, new WeakReference<>(getActivity()));
        pager.setAdapter(pagerAdapter);
        // Keeps one page built on each side of the current page.
        pager.setOffscreenPageLimit(1);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int verticalIndex) {
                // Only selections made while the fragment is shown, and not made in code, get past
                // this check.
                if (!skipOnPageSelected && shown) {
                    getParentContainer().updatePageNavigationHistoryItem();
                    // The last argument is true in portrait orientation or in single-page view
                    // mode.
                    PhysicalIssue.Change change = physicalIssue.swipeTo(horizontalIndex, verticalIndex, PhysicalIssue.Axis.vertical, getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || physicalIssue.isSinglePageViewMode());
                    // A frequency of -1 skips interstitial handling; otherwise the bookmark item
                    // follows the settings, and when an interstitial page exists its logical page
                    // is reported and bookmarking is turned off.
                    if (physicalIssue.getIssue().getInterstitialsFrequency() != -1) {
                        Coordinates coordinates = physicalIssue.getInterstitialsCoordinate(horizontalIndex,verticalIndex);
                        Page page = physicalIssue.getInterstitialPage();
                        if(mThumbnailPageViewController != null)
                            mThumbnailPageViewController.notifyInterstitialsUpdate(page, coordinates, true, getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT || physicalIssue.isSinglePageViewMode());
                        getParentContainer().setBookmarkMenuItemEnable(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isBookmarkEnabled());
                        if(page != null){
                            getParentContainer().logicalPageSelected(coordinates.vertical);
                            getParentContainer().setBookmarkMenuItemEnable(false);
                        }
                    }
                    // A physical change asks the container to refresh its pages, which can lead
                    // back to notifyPagesChanged.
                    if (change.physicalUpdate) {
                        getParentContainer().notifyPagesChanged();
                    }
                    if (change.logicalCoordinates != null) {
                        getParentContainer().logicalPageSelected(change.logicalCoordinates.vertical);
                    }
                    // The analytics call runs for every selection that got past the check above.
                    notifyAnalyticsServiceForPageView();
                }
            }

        });

        // With no pending jump, the pager opens at the span's last valid index; otherwise the
        // pending index goes through updatePager and is then cleared.
        if (pendingUpdatePagerVerticalIndex == -1) {
            skipOnPageSelected = true;
            pager.setCurrentItem(physicalIssue.getLastValidIndexInPhysicalSpan(horizontalIndex));
            skipOnPageSelected = false;
        }
        else {
            updatePager(pendingUpdatePagerVerticalIndex);
            pendingUpdatePagerVerticalIndex = -1;
        }
        if (shown) {
            pagerAdapter.shown();
        }
    }

    public void updatePager(int verticalPageIndex) {
        if (pager != null) {

            if(mThumbnailPageViewController != null)
                mThumbnailPageViewController.notifyInterstitialsUpdate(null,null,false,false);

            PhysicalIssue.Change change = physicalIssue.jumpTo(horizontalIndex, verticalPageIndex, physicalIssue.isSinglePageViewMode() || getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            if (change.physicalUpdate) {
                getParentContainer().notifyPagesChanged();
            }
            if (change.logicalCoordinates != null) {
                // When jumpTo returns logical coordinates, the target becomes that logical page's
                // position within this span, replacing the index the caller passed.
                verticalPageIndex = physicalIssue.getIndexInPhysicalSpan(horizontalIndex, physicalIssue.getIssue().getSpan(change.logicalCoordinates.horizontal).getPage(change.logicalCoordinates.vertical).getIndex());
            }
            // The pager moves only when the index differs, and the logical page is reported only
            // after such a move.
            if (pager != null && verticalPageIndex != pager.getCurrentItem()) {
                skipOnPageSelected = true;
                pager.setCurrentItem(verticalPageIndex);
                skipOnPageSelected = false;
                if (change.logicalCoordinates != null) {
                    getParentContainer().logicalPageSelected(change.logicalCoordinates.vertical);
                }
            }
        }
        else {
            // Held until setup runs with a pager.
            this.pendingUpdatePagerVerticalIndex = verticalPageIndex;
        }
    }
}
