/*
 * Builds a horizontally scrolling strip with one thumbnail span per non-interstitial page span of
 * an issue, padded at both ends so a span can be centred. The constructor filters the issue's
 * spans into mSpans and builds all span views at once. Page insertions, removals, full-change
 * notices and panel scrolling each rebuild every span from mSpans and a fresh pair of spacers.
 * Selection requests are stored as pending indices when the target span does not exist yet, and
 * each rebuild applies them when that span is created. A global layout listener keeps the selected
 * span centred, except for the one layout that follows a thumbnail image being set.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital;

import android.content.Context;
import android.util.Log;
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
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.SpanViewPager;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailSpan;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span.ThumbnailView;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.util.DisplayUtil;
import com.valtalia.enews.util.KillableRunable;

import java.util.ArrayList;
import java.util.List;

import app.resources.ColorRes;

/**
 * View that acts as a navigation bar of page thumbnails.
 */
public class DigitalThumbnailNavigationBarView extends HorizontalScrollView implements ThumbnailNavigationBar,
                                                                                       ThumbnailViewContainer {
    private static final String                                         TAG                             = DigitalThumbnailNavigationBarView
            .class.getCanonicalName();
    /**
     * Working copy of the issue's spans with interstitials removed; positions here are the span
     * indices used by selection, by thumbnailSpans and by notifyPagesChanged coordinates.
     */
    private              List<PageSpan>                                 mSpans                          = new
            ArrayList<PageSpan>();          //
    // page
    // span
    // represents
    // page with
    // sub thumbs
    private              LinearLayout                                   thumbnailsContainer;
    /*
         * represents image view for every page
         */
    private              int                                            mPreviousSelectedThumbnailSpanIndex =
            0;
    //--- selecting ---//
    private              int                                            pendingSelectThumbnailIndex     =
            0;  // scrubber called selection callbacks without creating
    // thumbnails
    private              int                                            pendingSelectSubThumbnailIndex  =
            -1; //  index of actual span thumb;
    /**
     * Stays -1 until a span is selected, so the layout listener finds no span under that key and
     * does not scroll.
     */
    private              int                                            mCurrentSelectedThumbnailIndex  =
            -1;         // span of pages index
    /**
     * Sub-page index carried over to every span built by createThumbnail, clamped per span to that
     * span's size.
     */
    private              int                                            mCurrentSelectedSubThumbnailIndex =
            0;      // thumbnail in span of pages index

    //--- meny scrubber animation ---//
    // page view visible pages are same as thumbnail views
    private boolean               mIsInterstitialsPagesUpdated = false;
    private boolean               isMenuScrubberHideTimerStopped = false;

    //if true  content will be scrolled when change page event occurs.
    // if false only thumbnail will change but content will remain in same position.
    private boolean               mShouldAutoScroll = true;

    /**
     * Posted by navigationPanelScrolled to rebuild on the next animation frame; destroy marks it
     * killed and removes it from the queue.
     */
    private CreateThumbnailKillableRunnable mCreateThumbnailRunnable = new CreateThumbnailKillableRunnable();
    Context                        context;
    ThumbnailViewContainer         parent;
    /**
     * Span views keyed by their index in mSpans; it is cleared and refilled on each rebuild, so
     * stored references last only until the next createThumbnails.
     */
    SparseArray<ThumbnailSpan>     thumbnailSpans;
    Issue                          issue;
    private ThumbnailPageViewController mThumbnailPageViewController;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Default display, used only to measure the width of the leading and trailing spacers.
     */
    private Display window;

    public DigitalThumbnailNavigationBarView(Issue issue, ThumbnailViewContainer parent, ThumbnailPageViewController
            thumbnailPageViewController) {
        super(parent.getContext());
        // Assigned before anything else uses it, because getNavigationBarHeight (called below for
        // the layout params and in createThumbnailsContainer) reads the scrubber height from this
        // controller.
        mThumbnailPageViewController = thumbnailPageViewController;
        setFillViewport(true);
        this.context = parent.getContext();
        this.issue = issue;
        this.parent = parent;

        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        // skip interstitial pages
        List<PageSpan> filtered = new ArrayList<>();

        for (int i = 0; i < issue.getSpans().size(); i++) {
            // Only the first page of each span is tested, so a span is dropped or kept as a whole.
            Page page = ((PageSpan) issue.getSpans().get(i)).getPage(
                    0);  // In order to determine if it is interstitial page, first page of span is enough
            if (!issue.isInterstitialPage(page)) {
                filtered.add((PageSpan) issue.getSpans().get(i));
            }
        }
        mSpans.addAll(filtered);

        thumbnailSpans = new SparseArray<>(6);

        setBackgroundColor(getContext().getColor(ColorRes.scrubber_background_color));

        setPadding(0, 10, 0, 10);

        window = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        LinearLayout.LayoutParams navigationBarLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, getNavigationBarHeight());
        navigationBarLP.gravity = Gravity.CENTER;
        setLayoutParams(navigationBarLP);

        setFillViewport(true);
        // Builds every span view now, so the bar is filled before it is first laid out.
        createThumbnailsContainer();
        addView(thumbnailsContainer);

        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // On each layout pass, if the selected span exists and auto-scroll is on, the
                // strip scrolls so that span is centred; if auto-scroll is off, this pass does not
                // scroll and the flag is set back to true, so only one layout is skipped.
                if (thumbnailSpans.get(mCurrentSelectedThumbnailIndex) != null) {
                    if (shouldAutoScroll(DigitalThumbnailNavigationBarView.this)) {
                        scrollTo(getScrolledPositionForThumbnail(thumbnailSpans.get(mCurrentSelectedThumbnailIndex)), 0);
                    } else {
                        setShouldAutoScroll(DigitalThumbnailNavigationBarView.this, true);
                    }
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public static int getCurrentSelectedThumbnailIndex(DigitalThumbnailNavigationBarView t) {
        return t.mCurrentSelectedThumbnailIndex;
    }

    private void addLeadingAndTrailingSpacers() {
        // Each spacer is half the display width minus half the first span's current width. For
        // example, a 1080 px display and a 200 px first span give 540 - 100 = 440 px, enough blank
        // room to centre the first and last spans.
        int displayWidth = DisplayUtil.getWidth(this.window);
        int firstElemntWidth = ((View) thumbnailSpans.get(0)).getWidth();
        int p1_width = displayWidth / 2 - firstElemntWidth / 2;

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(p1_width, getNavigationBarHeight());

        ImageView placeHolder1 = new ImageView(context);
        placeHolder1.setLayoutParams(params);

        ImageView placeHolder2 = new ImageView(context);
        placeHolder2.setLayoutParams(params);

        // The leading spacer goes in at child index 0, so every span view sits one child position
        // past its span index.
        thumbnailsContainer.addView(placeHolder1, 0);
        thumbnailsContainer.addView(placeHolder2);
    }

    /*
        * if true  content will be scrolled when change page event occurs.
        * if false only thumbnail will change but content will remain in same position.
     */
    public static boolean shouldAutoScroll(DigitalThumbnailNavigationBarView dtnbv) {
        return dtnbv.mShouldAutoScroll;
    }

    public static void setShouldAutoScroll(DigitalThumbnailNavigationBarView dtnbv, boolean value) {
        dtnbv.mShouldAutoScroll = value;
    }

    private void clearViews(boolean clearViewController) {
        // Children are removed before the span views are recycled; with true, the controller and
        // container references are also dropped, so only destroy may pass true.
        thumbnailsContainer.removeAllViews();
        if (clearViewController) {
            mThumbnailPageViewController = null;
            thumbnailsContainer = null;
        }
        // Looking spans up by the loop counter works because createThumbnails stores them under
        // the contiguous keys 0..n-1.
        for (int i = 0; i < thumbnailSpans.size(); i++) {
            thumbnailSpans.get(i).recycle();
        }
        thumbnailSpans.clear();
    }

    private ThumbnailSpan createThumbnail(int pageIndex) {
        // a span of pages
        // use 0 index when the selected sub thumbnail does not exist in this span.
        int subThumbnailIndex = mCurrentSelectedSubThumbnailIndex;
        // Clamps to the first page when the remembered sub-page is past this span's end; for
        // example, a remembered index of 2 in a two-page span becomes 0.
        if (subThumbnailIndex >= mSpans.get(pageIndex).size()) {
            subThumbnailIndex = 0;
        }

        SpanViewPager spanThumbnail = new SpanViewPager(
                context,
                pageIndex,
                mSpans.get(pageIndex),
                this,
                mThumbnailPageViewController,
                subThumbnailIndex,
                (pageIndex == mCurrentSelectedThumbnailIndex && !mIsInterstitialsPagesUpdated));

        return spanThumbnail;
    }

    private void createThumbnailsContainer() {
        thumbnailsContainer = new LinearLayout(context);
        thumbnailsContainer.setOrientation(LinearLayout.HORIZONTAL);
        createThumbnails();
        LinearLayout.LayoutParams thumbsContainerLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .WRAP_CONTENT, getNavigationBarHeight());
        thumbsContainerLP.gravity = Gravity.CENTER;
        thumbnailsContainer.setLayoutParams(thumbsContainerLP);
        // Semi-transparent black background (alpha 0xCC) behind the spans.
        thumbnailsContainer.setBackgroundColor(0xCC000000);
        thumbnailsContainer.invalidate();
    }

    @Override
    public View accessibilityFocusActualItem() {
        // The +1 skips the leading spacer at child 0 so the selected span's view is reached.
        return ((ThumbnailView) thumbnailsContainer.getChildAt(mCurrentSelectedThumbnailIndex + 1)).getPageImage();
    }

    public void createThumbnails() {
        // Each rebuild starts from an empty container and an empty thumbnailSpans map, then
        // recreates every span from mSpans.
        clearViews(false);

        for (int pageIndex = 0; pageIndex < mSpans.size(); pageIndex++) {
            ThumbnailSpan spanThumbnail = createThumbnail(pageIndex);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(getPageWidth(pageIndex),
                                                                              LinearLayout.LayoutParams.MATCH_PARENT);
            lparams.gravity = Gravity.CENTER;
            // The 8 px right margin separates neighbouring spans.
            lparams.setMargins(0, 0, 8, 0);

            thumbnailsContainer.addView((View) spanThumbnail, lparams);

            thumbnailSpans.put(pageIndex, spanThumbnail);

            // apply selection requested before the thumbnails existed
            if (pendingSelectThumbnailIndex == pageIndex) {
                selectThumbnail(pendingSelectThumbnailIndex);
                if (pendingSelectSubThumbnailIndex != -1) {
                    selectSubThumbnail(pendingSelectSubThumbnailIndex);
                }
            }

            //if all pages are created
            if (pageIndex == mSpans.size() - 1) {
                // The interstitial flag is cleared only once the last span has been built, so
                // every span in this pass sees the same value in createThumbnail.
                mIsInterstitialsPagesUpdated = false;
            }

        }

        // Spacers are added after all spans, so their width is based on span 0 as it stands at
        // this point.
        addLeadingAndTrailingSpacers();
        Log.d(TAG, " TOTAL:" + thumbnailsContainer.getChildCount());
    }

    @Override
    public void destroy() {
        clearAnimation();
        // Shutdown order: the layout listener is detached and the posted rebuild is killed and
        // removed before clearViews(true) nulls the controller and container, the references that
        // rebuilds and scroll positioning rely on.
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        mCreateThumbnailRunnable.setIsKilled(true);
        removeCallbacks(mCreateThumbnailRunnable);
        clearViews(true);
    }

    @Override
    public int getNavigationBarHeight() {
        return mThumbnailPageViewController.getScrubberHeight();
    }

    public int getPageWidth(int pageIndex) {
        // A span is as wide as its widest page thumbnail as computed by the controller; pages are
        // accumulated in a long and cast back to int.
        long maxWidth = 0;
        for (Page page : mSpans.get(pageIndex).getPages()) {
            maxWidth = Math.max(maxWidth, mThumbnailPageViewController.calculateDimensionsOfDigitalThumbnail(
                    page).width);
        }

        return (int) maxWidth;
    }

    public int getScrolledPositionForThumbnail(ThumbnailSpan thumbnailSpan) {
        View spanThumbnail = (SpanViewPager) thumbnailSpan;
        int w = getWidth() / 2;
        int p = spanThumbnail.getWidth() / 2;
        // Scroll offset that centres the span: its left edge plus half its width minus half this
        // view's width. For a span at left 900 and 200 px wide in a 1080 px bar, 900 + 100 - 540 =
        // 460.
        return spanThumbnail.getLeft() + p - w;
    }

    @Override
    public void navigationPanelScrolled(float slideOffSet) {
        // The offset is passed on before the height is read for the new layout params below.
        mThumbnailPageViewController.setScrubberOffset(slideOffSet);

        LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                     getNavigationBarHeight());
        sl.gravity = Gravity.CENTER;
        setLayoutParams(sl);

        FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                   getNavigationBarHeight());
        thumbnailsContainer.setLayoutParams(ll);

        // Rebuilding is put off to the next animation frame instead of happening on every scroll
        // callback.
        postOnAnimation(mCreateThumbnailRunnable);
    }

    @Override
    public void notifyFullChange() {
        createThumbnails();
    }

    @Override
    public void notifyPagesChanged(Page page, Coordinates coordinates, boolean isInterstitial) {
        if (page != null) {
            // A nonzero vertical coordinate targets a page inside the existing span at the
            // horizontal index; zero targets a whole span. For example, a page at (3, 0) becomes a
            // new one-page span at index 3 and shifts later spans right, while a null page at (3,
            // 1) removes the second page of span 3.
            if (coordinates.vertical != 0) {     //insert sub sequent page as vertical coordinate
                mSpans.get(coordinates.horizontal).add(coordinates.vertical, page);
            } else {
                PageSpan pageSpan = new PageSpan();
                pageSpan.add(page);
                mSpans.add(coordinates.horizontal, pageSpan);
            }
        } else {
            if (coordinates.vertical != 0) {     // remove sub sequent page as vertical coordinate
                mSpans.get(coordinates.horizontal).remove(coordinates.vertical);
            } else {
                mSpans.remove(coordinates.horizontal);
            }
        }

        // Stored before the rebuild so createThumbnail can skip the at-creation selection mark;
        // createThumbnails clears it again.
        mIsInterstitialsPagesUpdated = isInterstitial;
        createThumbnails();

        invalidate();
    }

    @Override
    public void onThumbnailClicked(final int position) {
        Log.d(TAG, " onThumbnailClicked : " + Integer.toString(position));
        // forward the click to the parent after a short delay
        postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.onThumbnailClicked(position);
            }
        }, 300);
    }

    @Override
    public void onThumbnailImageSet() {
        // Suppresses the next layout-driven centring, since setting an image triggers a layout;
        // the global layout listener turns auto-scroll back on after that pass.
        mShouldAutoScroll = false;
    }

    @Override
    public void selectSubThumbnail(int pageIndex) {
        // Acts on the span last turned on by selectThumbnail, not on a span index passed in; the
        // argument is the page index inside that span.
        ThumbnailSpan spanThumbnail = thumbnailSpans.get(mPreviousSelectedThumbnailSpanIndex);

        mCurrentSelectedSubThumbnailIndex = pageIndex;

        if (spanThumbnail != null) {
            // The span is turned off, scrolled to the requested page, then turned on for that
            // page, so only one sub-page is marked.
            spanThumbnail.off();
            spanThumbnail.scrollTo(pageIndex);
            spanThumbnail.on(pageIndex);
            pendingSelectSubThumbnailIndex = -1;
        } else {
            // Remembered so createThumbnails can apply it once the span exists.
            pendingSelectSubThumbnailIndex = pageIndex;
        }

        // Any selection collapses an expanded scrubber panel, whether or not the span exists yet.
        if (mThumbnailPageViewController.getScrubberPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mThumbnailPageViewController.setScrubberPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void selectThumbnail(int pageIndex) {
        ThumbnailSpan sTB = thumbnailSpans.get(pageIndex);

        // Recorded even when the span does not exist yet, so the layout listener and
        // createThumbnail already target it.
        mCurrentSelectedThumbnailIndex = pageIndex;

        if (sTB != null) {
            // The previous span is read before its index is overwritten so it can be turned off.
            ThumbnailSpan sP = thumbnailSpans.get(mPreviousSelectedThumbnailSpanIndex);
            mPreviousSelectedThumbnailSpanIndex = pageIndex;
            if (sP != null) {
                sP.off();
            }
            sTB.on();
            invalidate();
            // Clearing the pending index stops later rebuilds from selecting this span again
            // through createThumbnails.
            pendingSelectThumbnailIndex = -1;
        } else {
            pendingSelectThumbnailIndex = pageIndex;
        }
        if (mThumbnailPageViewController.getScrubberPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mThumbnailPageViewController.setScrubberPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    public class CreateThumbnailKillableRunnable extends KillableRunable {
        @Override
        public void doWork() {
            // Rebuilds only while a context is held; postInvalidate asks for a redraw through the
            // view's message queue.
            if (context != null) {
                createThumbnails();
                postInvalidate();
            }
        }
    }
}
