/*
 * Sizes and positions a thumbnail scrubber for an issue's pages and slides the thumbnail view in
 * and out. The constructor reads the single-row setting, converts dp constants to pixels through
 * the context's display metrics, picks a reference page size and the maximum scrubber height, and
 * then sets the scroll offset to the anchor fraction. The scroll offset is a fraction of display
 * height: getScrubberHeight turns it back into pixels, and getThumbHeight scales thumbnail height
 * from that pixel value. setThumbnailNavigationView must run before notifyInterstitialsUpdate or
 * destroy. After destroy clears the context, every method that reads it fails, and isContextNull
 * reports that state.
 */
package com.valtalia.enews.activities.pageview;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel.SlidingUpPanelLayout;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailNavigationBar;
import com.valtalia.enews.model.Issue;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.DisplayUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ThumbnailPageViewController {

    /**
     * Row height limit in dp. The constructor converts it to pixels once, so a change to this
     * field does not affect existing controllers.
     */
    private static int MAX_ROW_HEIGHT = 180;
    private static final int SCRUBBER_MIN_HEIGHT = 200;
    private static final int SCRUBBER_MAX_HEIGHT = 500;
    private static final int SINGLE_SCRUBBER_MIN_HEIGHT = 150;
    private static final int DEFAULT_THUMB_HEIGHT = 100;
    private static final int DEFAULT_SINGLE_THUMB_HEIGHT = 130;

    /**
     * Duration in milliseconds shared by slideUp and slideDown.
     */
    public static final int SLIDING_ANIMATION_DURATION = 700;

    private ThumbnailNavigationBar mThumbnailNavigationView;
    private boolean mIsSingleScrubber = false;
    private WeakReference<Context> mContext;
    private Issue mIssue;
    /**
     * Scrubber height as a fraction of display height. It starts at the anchor fraction and is
     * replaced by setScrubberOffset.
     */
    private float mScrollOffset;
    /**
     * Largest scrubber height in pixels, fixed at construction by getMaxScrubberHeight.
     */
    private int mMaxScrubberHeight;
    /**
     * Last coordinates sent to the navigation bar. A non-null value means a highlight is active
     * and has to be cleared once.
     */
    private Coordinates mCoordinates;
    private boolean thumbnailViewsHasShown = false;
    private int mDefaultMaxScrubberHeight;
    private int mDefaultMinScrubberHeight;
    private int mDefaultThumbnailHeight;
    private int mDefaultThumbnailRowHeight;
    private ThumbnailNavigationBar.WidthAndHeight mWidthAndHeight;
    private SlidingUpPanelLayout mSlidingUpPanelLayout;

    public ThumbnailPageViewController(Issue issue,
                                       WeakReference<Context> context,
                                       SlidingUpPanelLayout slidingUpPanelLayout) {
        mIssue = issue;
        mContext = context;
        mIsSingleScrubber = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isSingleRowOverviewScrubberEnabled();
        mSlidingUpPanelLayout = slidingUpPanelLayout;
        // Keep this order: the getters read mIsSingleScrubber, getMaxScrubberHeight reads the max
        // and row heights, and initLayout reads mDefaultMinScrubberHeight through getAnchorHeight.
        mDefaultMaxScrubberHeight = getDefaultMaxScrubberHeight();
        mDefaultMinScrubberHeight = getDefaultMinScrubberHeight();
        mDefaultThumbnailHeight = getDefaultThumbHeightInPixel();
        mDefaultThumbnailRowHeight = getMaxRowHeightInPixel();
        mWidthAndHeight = dimensionsOfNonSpreadPage();
        mMaxScrubberHeight = getMaxScrubberHeight();
        initLayout();
    }

    private ThumbnailNavigationBar.WidthAndHeight dimensionsOfNonSpreadPage() {
        // Prefer the model page sizes of the issue when available
        if (mIssue.hasModelPageSizes()) {
            return new ThumbnailNavigationBar.WidthAndHeight(mIssue.getModelPageWidth(), mIssue.getModelPageHeight());
        }
        // Otherwise use the first page that is not a spread presented as a single page.
        for (final Page page : mIssue.getPages()) {
            // Only pages that are both spreads and shown as single are skipped. A spread not shown
            // as single is accepted at its full width.
            if (!(page.isSpread() && page.getPresentAsSingle())) {
                return new ThumbnailNavigationBar.WidthAndHeight((int) page.getWidth(),
                        (int) page.getHeight());
            }
        }
        /*
         * No suitable page found: use half the width of the first page.
         */
        return new ThumbnailNavigationBar.WidthAndHeight(mIssue.getPages().get(0).getWidth() / 2L, mIssue.getPages().get(0).getHeight());
    }

    /**
     * Upper cap for the multi-row scrubber: 500dp converted to pixels.
     */
    private int getDefaultMaxScrubberHeight() {
        return DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                SCRUBBER_MAX_HEIGHT);
    }

    /**
     * A digital multi-row scrubber gets 200dp minus 55dp. Every other case gets 200dp, or 150dp
     * for the single-row scrubber. In the first branch the inner choice always resolves to 200dp.
     * For example, if 1dp is 2px, digital multi-row gives 400 - 110 = 290px.
     */
    private int getDefaultMinScrubberHeight() {
        return mIssue.isDigital() && !mIsSingleScrubber ?
                DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                        !mIsSingleScrubber ? SCRUBBER_MIN_HEIGHT : SINGLE_SCRUBBER_MIN_HEIGHT) -
                        DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(), 55)
                :
                DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                        !mIsSingleScrubber ? SCRUBBER_MIN_HEIGHT : SINGLE_SCRUBBER_MIN_HEIGHT);
    }

    /**
     * 100dp for multi-row thumbnails and 130dp for single-row ones, in pixels.
     */
    private int getDefaultThumbHeightInPixel() {
        return DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                !mIsSingleScrubber ? DEFAULT_THUMB_HEIGHT : DEFAULT_SINGLE_THUMB_HEIGHT);
    }

    /**
     * Gets the maximum scrubber height as a fraction of the display height.
     */
    private float getExpandedHeight() {
        // For example, a 1000px maximum on a 2000px-tall display gives 0.5.
        WindowManager wm = (WindowManager) mContext.get().getSystemService(Context.WINDOW_SERVICE);
        return ((float) mMaxScrubberHeight / (float) DisplayUtil.getHeight(wm.getDefaultDisplay()));
    }

    private int getMaxRowHeightInPixel() {
        return DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                MAX_ROW_HEIGHT);
    }

    /**
     * For multi-row, the height is the page count of the largest span times the row height, plus
     * 55dp for digital issues or 80dp otherwise, capped at the default maximum. Example at 1dp =
     * 1px: spans of at most 2 pages give 2 * 180 + 55 = 415, which is below 500, so the result is
     * 415. With no spans, only the padding remains. For single-row, the result is just the row
     * height.
     */
    private int getMaxScrubberHeight() {
        if (!mIsSingleScrubber) {
            int maxRows = 0;
            for (PageSpan span : mIssue.getSpans()) {
                maxRows = Math.max(maxRows, span.size());
            }
            int maxHeightInPixel = maxRows * mDefaultThumbnailRowHeight
                    + DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                    mIssue.isDigital() ? 55 : 80);
            return Math.min(mDefaultMaxScrubberHeight, maxHeightInPixel);
        }
        return mDefaultThumbnailRowHeight;
    }

    /**
     * For non-digital issues in portrait, converts a landscape slot index into a span index. Spans
     * are walked while counting slots. Spreads, single-shown pages and interstitials each take a
     * slot alone. The first span takes a slot alone, and the other plain pages pair up two per
     * slot. Example with position 2 and all plain pages: span 0 is slot 0, spans 1 and 2 are slot
     * 1, and the loop stops at span 3, so the result is 3. Position 0 gives 0. Digital issues and
     * landscape return the position unchanged.
     */
    private int getPositionForLandscape(List<PageSpan> mSpans, final int position, boolean isLandscape) {
        int xShift = position;
        if (!mIssue.isDigital() && !isLandscape) {
            int landscapeSpans = 0;
            int singleSpans = 0;
            int doubleSpans = 0;
            // Iterating through the spans and shifting the xCoordinate based on number of indices
            // in the landscape collection.
            SPANLOOP:
            for (int i = 0; i < mSpans.size(); i++) {
                if (landscapeSpans == position) {
                    break;
                }

                // This determines the position in the landscape collection.
                final Page page = mSpans.get(i).getPage(0);
                if (page.isSpread() || page.getPresentAsSingle() || mIssue.isInterstitialPage(page.getIndex())) {
                    singleSpans++;
                    landscapeSpans++;
                    doubleSpans = 0;
                    continue SPANLOOP;
                }

                singleSpans++;
                doubleSpans++;

                if (doubleSpans == 2 || i == 0) {
                    landscapeSpans++;
                    doubleSpans = 0;
                }

            }
            xShift = singleSpans;
        }
        return xShift;
    }

    /**
     * Interpolates linearly from the default thumbnail height at the minimum scrubber height to
     * the row height at the maximum, with no clamping. Example in pixels with min 290, max 415,
     * thumb 100 and row 180: a 352 scrubber gives (352 - 290) / 125 = 0.496, and 100 + (int)(80 *
     * 0.496) = 139.
     */
    private int getThumbHeight() {
        if (!mIsSingleScrubber) {
            float heightDelta = mDefaultThumbnailRowHeight - mDefaultThumbnailHeight;
            float scrubberPercentageOfHeight =
                    (getScrubberHeight() - mDefaultMinScrubberHeight)
                            /
                            (float) (mMaxScrubberHeight - mDefaultMinScrubberHeight);
            return mDefaultThumbnailHeight + (int) (heightDelta * scrubberPercentageOfHeight);
        } else {
            return mDefaultThumbnailHeight;
        }
    }

    private void initLayout() {
        calculateScrollOffSet();
    }

    /**
     * Scales the thumbnail height by the page height relative to a non-spread page.
     */
    public ThumbnailNavigationBar.WidthAndHeight calculateDimensionsOfDigitalThumbnail(Page page) {
        // Example: thumb 139, page height 2000 and reference height 1000 give a factor of 2, so
        // the height is 278 and the width is 278 times the page's aspect ratio.
        int thumbHeight = getThumbHeight();
        double percentageHeightOfNonSpread = (double) page.getHeight() / mWidthAndHeight.height;
        int adjustedThumbHeight = (int) (thumbHeight * percentageHeightOfNonSpread);
        int newThumbnailWidth = (int) (adjustedThumbHeight * page.getAspectRatio());
        return new ThumbnailNavigationBar.WidthAndHeight(newThumbnailWidth, adjustedThumbHeight);
    }

    /**
     * Resets the scroll offset to the anchor height.
     */
    public void calculateScrollOffSet() {
        mScrollOffset = getAnchorHeight();
    }

    /**
     * Calls into the navigation bar, so setThumbnailNavigationView must have run. Clearing the
     * context makes later context-reading calls fail.
     */
    public void destroy() {
        mContext = null;
        mThumbnailNavigationView.destroy();
        mSlidingUpPanelLayout = null;
        mThumbnailNavigationView = null;
    }

    /**
     * Gets the anchor height of the scrubber as a fraction of the display height.
     */
    public float getAnchorHeight() {
        // Digital issues subtract 10dp from the minimum scrubber height. Digital multi-row then
        // adds 65dp, for about 200 - 55 - 10 + 65 = 200dp in total, and digital single-row ends
        // near 140dp. Non-digital issues use the minimum as is. The pixel value is divided by
        // display height, so 400px on a 2000px display gives 0.2.
        int minHeightInPixel =
                DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(),
                        mIssue.isDigital() ? -10 : 0) +
                        mDefaultMinScrubberHeight;
        int anchorInPixel = mIssue.isDigital() ?
                (mIsSingleScrubber ?
                        minHeightInPixel :
                        minHeightInPixel + DisplayUtil.getPixelFromDP(mContext.get().getResources().getDisplayMetrics(), 65)
                )
                :
                minHeightInPixel;
        WindowManager wm = (WindowManager) mContext.get().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return ((float) anchorInPixel / (float) DisplayUtil.getHeight(display));
    }

    public Issue getIssue() {
        return mIssue;
    }

    /**
     * Scales the offset by display height and subtracts 55dp for digital multi-row. At the anchor
     * offset this lands at about 145dp, the minimum height, so getThumbHeight then yields the
     * default thumbnail height.
     */
    public int getScrubberHeight() {
        WindowManager wm = (WindowManager) mContext.get().getSystemService(Context.WINDOW_SERVICE);
        return mIssue.isDigital() && !mIsSingleScrubber ?
                (int) (DisplayUtil.getHeight(wm.getDefaultDisplay()) * mScrollOffset) - DisplayUtil.getPixelFromDP(
                        mContext.get().getResources().getDisplayMetrics(), 55) :
                (int) (DisplayUtil.getHeight(wm.getDefaultDisplay()) * mScrollOffset);
    }

    public SlidingUpPanelLayout.PanelState getScrubberPanelState() {
        return mSlidingUpPanelLayout.getPanelState();
    }

    public boolean hasShown() {
        return thumbnailViewsHasShown;
    }

    public boolean isContextNull() {
        return mContext == null;
    }

    /**
     * With both arguments present, a vertical value of 0 means the horizontal value is a landscape
     * slot and is remapped to a span index before storing and notifying. If either argument is
     * null, the previous highlight is cleared once by sending a null page with the stored
     * coordinates, and repeated null calls then do nothing.
     */
    public void notifyInterstitialsUpdate(Page page, final Coordinates coordinates, final boolean instantHighlighting, boolean isLandscape) {
        if (coordinates != null && page != null) {
            int xCoordinate = coordinates.horizontal;
            final int yCoordinate = coordinates.vertical;
            if (yCoordinate == 0) {
                xCoordinate = getPositionForLandscape(getIssue().getSpans(), coordinates.horizontal, isLandscape);
            }
            mCoordinates = new Coordinates(xCoordinate, yCoordinate);
            mThumbnailNavigationView.notifyPagesChanged(page, mCoordinates, instantHighlighting);
        } else if (mCoordinates != null) {
            mThumbnailNavigationView.notifyPagesChanged(null, mCoordinates, instantHighlighting);
            mCoordinates = null;
        }
    }

    public void setScrubberOffset(float scrubberOffset) {
        mScrollOffset = scrubberOffset;
    }

    public void setScrubberPanelState(SlidingUpPanelLayout.PanelState panelState) {
        // Skips the call when the panel is already in the requested state.
        if (mSlidingUpPanelLayout.getPanelState() != panelState) {
            mSlidingUpPanelLayout.setPanelState(panelState);
        }
    }

    public void setShown(boolean thumbnailViewsHasShown) {
        this.thumbnailViewsHasShown = thumbnailViewsHasShown;
    }

    public void setThumbnailNavigationView(ThumbnailNavigationBar thumbnailNavigationView) {
        mThumbnailNavigationView = thumbnailNavigationView;
    }

    /**
     * Moves the view down by its own height. The shown flag is cleared and the view set to GONE
     * right away, not at the animation's end. A null view is ignored.
     */
    public void slideDown(View thumbnailsView) {
        if (thumbnailsView == null) return;
        TranslateAnimation animation = new TranslateAnimation(0,
                0, 0, thumbnailsView.getHeight());
        animation.setDuration(SLIDING_ANIMATION_DURATION);
        animation.setFillAfter(true);
        thumbnailsView.startAnimation(animation);
        thumbnailViewsHasShown = false;
        thumbnailsView.setVisibility(View.GONE);
    }

    public void slideUp(final View thumbnailsView, final Runnable onAnimationEnd) {
        if (thumbnailsView == null) {
            return;
        }
        // The view is made visible first so the animation has something to draw.
        thumbnailsView.setVisibility(View.VISIBLE);
        // Starts one view-height below and ends in place. Fill-after keeps the final position.
        TranslateAnimation animation = new TranslateAnimation(0,
                0, thumbnailsView.getHeight(), 0);
        animation.setDuration(SLIDING_ANIMATION_DURATION);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The callback is optional. With a null view the method returns early and the
                // callback never runs.
                if (onAnimationEnd != null)
                    onAnimationEnd.run();
            }
        });
        thumbnailsView.startAnimation(animation);
        // Set when the animation starts, not when it ends.
        thumbnailViewsHasShown = true;
    }

}
