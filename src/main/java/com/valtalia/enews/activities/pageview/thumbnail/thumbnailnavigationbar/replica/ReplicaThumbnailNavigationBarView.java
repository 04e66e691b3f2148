/*
 * Horizontal scrolling strip of page thumbnails for an issue in replica layout; it is both the
 * navigation bar and the container that its thumbnail views call back into. A PositionMapper maps
 * each physical slot in the strip to a logical span index and folds two consecutive spans into one
 * slot when they can be shown as a pair. createThumbnails rebuilds that mapping and every view
 * from mPageSpans, adds centering spacers, and restores the selection from
 * mCurrentSelectedThumbnailPosition. A global-layout listener and selectThumbnail scroll the strip
 * so the selected thumbnail sits at its center. notifyFullChange and notifyPagesChanged edit the
 * spans and rebuild, and destroy detaches the listener, cancels a posted rebuild and releases the
 * views.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.replica;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.Thumbnail;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.KillableRunable;
import com.valtalia.enews.util.logger.TimberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;
import app.resources.ColorRes;

public class ReplicaThumbnailNavigationBarView extends HorizontalScrollView implements ThumbnailNavigationBar, ThumbnailViewContainer {

    public static final String TAG = ReplicaThumbnailNavigationBarView.class.getCanonicalName();
    private CreateThumbnailKillableRunnable mCreateThumbnailRunnable;
    private LinearLayout thumbnailsContainer;
    /**
     * Physical-to-logical slot mapping; it is rebuilt at the start of every createThumbnails.
     */
    private PositionMapper mPositionMapper;
    /**
     * Physical slot whose selection found no view in selectThumbnail; it is -1 once a selection
     * succeeds.
     */
    private int mPendingSelectThumbnailIndex = 0;
    private List<PageSpan> mPageSpans = new ArrayList<>();
    /**
     * Logical span index of the selected thumbnail; it survives rebuilds so configureThumbnailView
     * can turn the matching slot on again.
     */
    private int mCurrentSelectedThumbnailPosition = 0;
    /**
     * onThumbnailImageSet clears this flag, which makes the next global layout skip its centering
     * scroll and set the flag again.
     */
    private boolean mShouldAutoScroll = true;
    private boolean isSinglePageViewMode;
    private ThumbnailPageViewController mThumbnailPageViewController;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    Thumbnail selectedThumbnail;
    Issue issue;
    ThumbnailViewContainer parent;
    /**
     * Keyed by physical slot, not by child index, because the leading spacer occupies child 0 of
     * the container.
     */
    SparseArray<Thumbnail> thumbnails;

    public ReplicaThumbnailNavigationBarView(final Issue issue, final ThumbnailViewContainer parent, ThumbnailPageViewController iThumbnailPageViewController) {
        super(parent.getContext());
        mThumbnailPageViewController = iThumbnailPageViewController;
        this.issue = issue;
        this.parent = parent;
        // The spans are copied into a list owned by this view, so span insertions and removals
        // change only this list, although the PageSpan objects themselves are shared with the
        // issue.
        mPageSpans.addAll(issue.getSpans());
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setBackgroundColor(getContext().getColor(ColorRes.scrubber_background_color));
        setPadding(0, 10, 0, 10);

        // The height comes from the controller's scrubber height, so the controller assignment
        // above must come first.
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getNavigationBarHeight());
        lParams.gravity = Gravity.CENTER;
        setLayoutParams(lParams);

        final int thumbnailFilesCount = issue.getThumbnailFiles().size();
        thumbnails = new SparseArray<>(thumbnailFilesCount);
        // This builds the mapper and all thumbnails, and it must run before addView because the
        // container is created here.
        createThumbnailsContainer();
        addView(thumbnailsContainer);


        // Let's make sure the selected thumbnail is centred after layout has been done.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (null != selectedThumbnail) {
                    // After an image load cleared the flag, this pass skips centering and sets the
                    // flag again for the next layout.
                    if (isShouldAutoScroll(ReplicaThumbnailNavigationBarView.this)) {
                        int scrolledPositionForThumbnail = getScrolledPositionForThumbnail(selectedThumbnail);
                        scrollTo(scrolledPositionForThumbnail, 0);
                    } else {
                        setShouldAutoScroll(ReplicaThumbnailNavigationBarView.this, true);
                    }
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Returns the live list rather than a copy, typed as a raw List.
     */
    public static List getPageSpans(ReplicaThumbnailNavigationBarView view) {
        return view.mPageSpans;
    }

    private void addLeadingAndTrailingSpacers() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final int deviceWidth = DisplayUtil.getWidth(display);
        // Uses the measured width of the first thumbnail; before layout getWidth is 0, and the
        // spacer is then half the device width.
        final int actualThumbnailWidth = ((View) thumbnails.get(0)).getWidth();
        // For example, a 1080 px device and a 300 px thumbnail give 540 - 150 = 390 px, enough for
        // the first and last thumbnails to scroll to the center.
        final int widthSpacer = deviceWidth / 2 - actualThumbnailWidth / 2;
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthSpacer, getNavigationBarHeight());
        final ImageView spacerLeft = new ImageView(getContext());
        spacerLeft.setLayoutParams(layoutParams);
        final ImageView spacerRight = new ImageView(getContext());
        spacerRight.setLayoutParams(layoutParams);

        // Inserting at 0 shifts every thumbnail's child index up by one, and
        // accessibilityFocusActualItem adds 1 to account for it.
        thumbnailsContainer.addView(spacerLeft, 0);
        thumbnailsContainer.addView(spacerRight);
    }

    public static boolean isShouldAutoScroll(ReplicaThumbnailNavigationBarView view) {
        return view.mShouldAutoScroll;
    }

    public static LinearLayout getThumbnailsContainer(ReplicaThumbnailNavigationBarView view) {
        return view.thumbnailsContainer;
    }

    /**
     * With forRecycle the container and controller are also dropped, so createThumbnails and
     * getNavigationBarHeight must not run afterwards.
     */
    private void clearViews(final boolean forRecycle) {
        thumbnailsContainer.removeAllViews();
        if(forRecycle) {
            thumbnailsContainer = null;
            mThumbnailPageViewController = null;
            selectedThumbnail = null;
        }
        // get(i) looks up by key, which matches here because keys are the contiguous slots 0..n-1
        // assigned in order.
        for (int i = 0; i < thumbnails.size(); i++) {
            thumbnails.get(i).recycle();
        }
        thumbnails.clear();
    }

    private void configureThumbnailView(final ThumbnailView thumbnailView, final int i, final int logicalPosition, final int navigationBarHeight) {
        // Re-selects after a rebuild. If the remembered span was folded in as the second of a
        // pair, no slot matches and selectedThumbnail stays null.
        if (logicalPosition == mCurrentSelectedThumbnailPosition) {
            selectedThumbnail = thumbnailView;
            selectedThumbnail.on();
        }

        thumbnails.append(i, thumbnailView);

        // Setup various view parameters.
        //
        int thunmnailViewWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
        int thunmnailViewHeight = navigationBarHeight;
        LinearLayout.LayoutParams thumbnailViewLayoutParams = new LinearLayout.LayoutParams(thunmnailViewWidth, thunmnailViewHeight);
        // Each thumbnail gets an 8 px right margin.
        thumbnailViewLayoutParams.setMargins(0, 0, 8, 0);
        thumbnailViewLayoutParams.gravity = Gravity.CENTER;
        thumbnailView.setLayoutParams(thumbnailViewLayoutParams);

        thumbnailsContainer.addView(thumbnailView);
    }

    private ThumbnailView createAndAddThumbnailView(Page page, int logicalPosition) {
        ThumbnailView thumbnailView;
        // The spread check comes before the single-page check. A slot that is neither single nor
        // interstitial heads a folded pair and gets the normal row type.
        if (page.isSpread()) {
            thumbnailView = ThumbnailView.spreadRow(this, issue, page.getIndex(), mThumbnailPageViewController);
        } else if (mPositionMapper.isSinglePage(logicalPosition) || issue.isInterstitialPage(page.getIndex())) {
            thumbnailView = ThumbnailView.singleImageRow(this, issue, page.getIndex(), mThumbnailPageViewController);
        } else {
            thumbnailView = ThumbnailView.normal(this, issue, page.getIndex(), mThumbnailPageViewController);
        }
        return thumbnailView;
    }

    private void createThumbnailsContainer() {
        thumbnailsContainer = new LinearLayout(getContext());

        //Create mapping of thumbnail container positions to logical pages.
        mPositionMapper = new PositionMapper();

        createThumbnails();

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
        lParams.gravity = Gravity.CENTER;
        thumbnailsContainer.setLayoutParams(lParams);
        thumbnailsContainer.setBackgroundColor(getContext().getColor(ColorRes.scrubber_background_color));
        thumbnailsContainer.invalidate();
    }

    public static void setShouldAutoScroll(ReplicaThumbnailNavigationBarView view, boolean shouldAutoScroll) {
        view.mShouldAutoScroll = shouldAutoScroll;
    }

    /**
     * Linear scan over the slots. It returns -2 when the logical index does not head any slot, for
     * example the second span of a folded pair.
     */
    private int getPhysicalPosition(int logicalPosition) {
        for (int i = 0; i < mPositionMapper.getCount(); i++) {
            if (mPositionMapper.getLogicalPosition(i) == logicalPosition) {
                return i;
            }
        }
        return -2;
    }

    @Override
    public View accessibilityFocusActualItem() {
        boolean arr = false;
        // Adding 1 skips the leading spacer. A -2 miss becomes -1, fails the range check below,
        // and null is returned.
        int position = getPhysicalPosition(mCurrentSelectedThumbnailPosition) + 1;
        int childCount;
        if (thumbnailsContainer != null) {
            childCount = thumbnailsContainer.getChildCount();
        } else {
            childCount = 0;
        }
        if (position >= 0 && position < childCount) {
            arr = true;
        }
        if (arr) {
            View childAt = thumbnailsContainer.getChildAt(position);
            if (childAt instanceof ThumbnailView) {
                return ((ThumbnailView) childAt).getPageImage();
            }
        }
        return null;
    }

    /**
     * The map is recomputed first because it depends on mPageSpans and the current orientation.
     * Each slot is built from the first page of its first span.
     */
    public void createThumbnails() {
        clearViews(false);
        // Cleared so a view from the old set is never kept; configureThumbnailView sets it again
        // if the remembered span still heads a slot.
        selectedThumbnail = null;
        //Update the position mapper object.
        mPositionMapper.reCalculatePosition();
        final int navigationBarHeight = getNavigationBarHeight();

        for (int i = 0; i < mPositionMapper.getCount(); i++) {
            final int logicalPosition = mPositionMapper.getLogicalPosition(i);
            final PageSpan pageSpan = mPageSpans.get(logicalPosition);
            final Page p = pageSpan.getPage(0);

            ThumbnailView thumbnailView = createAndAddThumbnailView(p, logicalPosition);
            configureThumbnailView(thumbnailView, i, logicalPosition, navigationBarHeight);
        }
        // The spacers are sized from thumbnail 0, so they are added only when at least one
        // thumbnail exists.
        if (thumbnails.size() > 0) {
            addLeadingAndTrailingSpacers();
        }
    }

    @Override
    public void destroy() {
        clearAnimation();
        // The listener is removed before the views are released, so no layout pass can scroll to a
        // recycled selection.
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        // Any queued rebuild is cancelled before clearViews(true) nulls the container and
        // controller that createThumbnails needs.
        if (mCreateThumbnailRunnable != null) {
            mCreateThumbnailRunnable.setIsKilled(true);
            removeCallbacks(mCreateThumbnailRunnable);
        }
        clearViews(true);
    }

    @Override
    public int getNavigationBarHeight() {
        return mThumbnailPageViewController.getScrubberHeight();
    }

    /**
     * Returns the scroll x that centers the thumbnail. For example, a 1080 px wide strip with a
     * thumbnail whose left is 1200 and width is 300 gives 1200 + 150 - 540 = 810.
     */
    public int getScrolledPositionForThumbnail(Thumbnail thumbnail) {
        View thumbnailView = (View) thumbnail;
        int centerDevice = getWidth() / 2;
        int centerThumbnail = thumbnailView.getWidth() / 2;
        int absoluteThumbnailPos = thumbnailView.getLeft() + centerThumbnail;
        int scrolledPosition = absoluteThumbnailPos - centerDevice;
        return scrolledPosition;
    }

    @Override
    public void navigationPanelScrolled(float offset) {
        mThumbnailPageViewController.setScrubberOffset(offset);
        // Re-applies the current scrubber height to this view and to the container before
        // rebuilding.
        final ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, getNavigationBarHeight());
        ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
        setLayoutParams(params);

        // The container's parent is this HorizontalScrollView, which is a FrameLayout, so it takes
        // FrameLayout params here.
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getNavigationBarHeight());
        thumbnailsContainer.setLayoutParams(containerParams);

        // One runnable is created lazily and reused, so repeated calls post the same instance.
        if (mCreateThumbnailRunnable == null) {
            mCreateThumbnailRunnable = new CreateThumbnailKillableRunnable();
        }

        postOnAnimation(mCreateThumbnailRunnable);
    }

    @Override
    public void notifyFullChange() {
        mPageSpans.clear();
        // Re-copies the issue's spans in full before rebuilding.
        mPageSpans.addAll(issue.getSpans());
        createThumbnails();
    }

    @Override
    public void notifyPagesChanged(Page page, Coordinates coordinates, boolean isRemoved) {
        // A non-null page is an insertion and a null page a removal. Vertical 0 treats the change
        // as a whole span at the horizontal index; any other vertical value targets a page inside
        // that span.
        if (page != null) {
            if (coordinates.vertical != 0) {
                mPageSpans.get(coordinates.horizontal).add(coordinates.vertical, page);
            } else {
                PageSpan pageSpan = new PageSpan();
                pageSpan.add(page);
                mPageSpans.add(coordinates.horizontal, pageSpan);
            }
        } else {
            if (coordinates.vertical != 0) {
                mPageSpans.get(coordinates.horizontal).remove(coordinates.vertical);
            } else {
                mPageSpans.remove(coordinates.horizontal);
            }
        }

        createThumbnails();
        // Relies on createThumbnails having set selectedThumbnail again. A null selection is not
        // scrolled to.
        if (selectedThumbnail != null) {
            smoothScrollTo(getScrolledPositionForThumbnail(selectedThumbnail), 0);
        }
    }

    @Override
    public void onThumbnailClicked(int position) {
        parent.onThumbnailClicked(position);
    }

    @Override
    public void onThumbnailImageSet() {
        mShouldAutoScroll = false;
    }

    @Override
    public void selectSubThumbnail(int position) {

    }

    /**
     * position is a physical slot, and the previous selection is switched off before the new one
     * is looked up.
     */
    @Override
    public void selectThumbnail(int position) {
        if (null != selectedThumbnail) {
            selectedThumbnail.off();
        }
        selectedThumbnail = thumbnails.get(position);
        try {
            // For a slot outside the map, map.get returns null and unboxing it throws
            // NullPointerException; the state is logged and the exception rethrown.
            mCurrentSelectedThumbnailPosition = mPositionMapper.getLogicalPosition(position);
        } catch (NullPointerException npe) {
            Timber.d(TimberUtils.processTimberLogMessage(issue.getCciObjectsJsonUrl() + " , InterstitialString = "+ issue.getInterstitialString()));
            Timber.d(TimberUtils.processTimberLogMessage("horizontalIndex = "+position+ ", issue.currentPage.id = "+ issue.getCurrentPage().getId() + ", issue.currentPage.index = "+issue.getCurrentPage().getIndex())+", currentSelectedThumbnailPos "+mCurrentSelectedThumbnailPosition);
            Timber.d(TimberUtils.processTimberLogMessage("singlePageSize, issue.getSpans().size() : "+PositionMapper.getSinglePage(mPositionMapper).size())+", " +issue.getSpans().size());
            Timber.d(TimberUtils.processTimberLogMessage("mPositionMapper.map : "+PositionMapper.getMap(mPositionMapper).toString()));
            throw npe;
        }

        // When the slot has no view, the index is kept as pending; otherwise the view is turned on
        // and smoothly centered.
        if (null != selectedThumbnail) {
            selectedThumbnail.on();
            mPendingSelectThumbnailIndex = -1;
            smoothScrollTo(getScrolledPositionForThumbnail(selectedThumbnail), 0);
        } else {
            mPendingSelectThumbnailIndex = position;
        }
    }

    /**
     * This class is responsible of mapping of Physical to Logical position.
     * It also provides {@link #reCalculatePosition()} and {@link #getLogicalPosition(int)} methods.
     */
    public class PositionMapper {
        /**
         * Physical slot to logical span index, with slots running 0..getCount()-1 in order.
         */
        private Map<Integer, Integer> map;
        /**
         * Logical indices that get a slot of their own.
         */
        private List<Integer> mSinglePage;

        public PositionMapper() {
            reCalculatePosition();
        }

        public static List getSinglePage(PositionMapper mapper) {
            return mapper.mSinglePage;
        }

        public static Map getMap(PositionMapper mapper) {
            return mapper.map;
        }

        public int getCount() {
            return map.size();
        }

        public int getLogicalPosition(final int physicalpos) {
            // Unboxing throws NullPointerException for a slot that is not in the map.
            return map.get(physicalpos);
        }

        public boolean isSinglePage(int logicalPos) {
            return mSinglePage.contains(logicalPos);
        }

        /**
         * Each span gets its own slot when it is single for any of the listed reasons. Otherwise
         * the inner i++ plus the loop's i++ skips the next span, so two spans share one slot. For
         * example, with five unflagged spans in landscape the result is slot 0→0, slot 1→1 (spans
         * 1 and 2), slot 2→3 (spans 3 and 4); span 4 is never visited, so its last-page test never
         * applies.
         */
        public void reCalculatePosition() {
            map = new HashMap<>(getPageSpans(ReplicaThumbnailNavigationBarView.this).size());
            mSinglePage = new ArrayList<>();

            int positionInThumbnailContainer = 0;
            for (int i = 0; i < getPageSpans(ReplicaThumbnailNavigationBarView.this).size(); i++) {
                map.put(positionInThumbnailContainer, i);
                PageSpan span = (PageSpan) getPageSpans(ReplicaThumbnailNavigationBarView.this).get(i);
                final Page p = span.getPage(0);

                boolean isFirstPage = false;
                if (i == 0) {
                    isFirstPage = true;
                }

                boolean isLastPage = false;
                if (i == getPageSpans(ReplicaThumbnailNavigationBarView.this).size() - 1) {
                    isLastPage = true;
                }

                // The orientation is read from the container's context, so thumbnailsContainer
                // must be non-null whenever this runs. In portrait every span is single.
                if (p.getPresentAsSingle() || isFirstPage || isLastPage || p.isSpread() || issue.isInterstitialPage(p.getIndex()) || thumbnailsContainer.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE || CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isPageFitToWidth()) {
                    mSinglePage.add(i);
                } else {
                    // mark it as NOT single page; the next span shares this thumbnail
                    i++;
                }
                positionInThumbnailContainer++;
            }
        }
    }

    // This class is responsible of re-creating the Thumbnails.
    public class CreateThumbnailKillableRunnable extends KillableRunable {
        @Override
        public void doWork() {
            // Rebuilds only while a context is available, then requests a redraw through
            // postInvalidate.
            if (getContext() != null) {
                createThumbnails();
                postInvalidate();
            }
        }
    }
}
