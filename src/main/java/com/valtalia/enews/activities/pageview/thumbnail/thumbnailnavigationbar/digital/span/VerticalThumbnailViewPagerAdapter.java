/*
 * Adapts one page span to a ViewPager by giving each page in the span a digital-row thumbnail
 * view. Views are built lazily by getOrCreateThumbnail and cached in the caller-owned thumbnails
 * SparseArray, so getPageWidth and instantiateItem get the same instance for a position.
 * destroyItem detaches and recycles the view and evicts it from the cache. A selection requested
 * through setPendingThumbnail before its view exists is applied by instantiateItem when that
 * position is instantiated.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.model.Page;
import com.valtalia.enews.model.PageSpan;

public class VerticalThumbnailViewPagerAdapter extends PagerAdapter {

    private final int horizontalIndex;
    private final SpanViewPager spanViewPager;
    /**
     * Cache keyed by vertical index within the span; it is supplied by the caller and changed here
     * on every create and destroy.
     */
    private final SparseArray<Thumbnail> thumbnails;
    private final int navigationBarHeight;
    private PageSpan mPageSpan;
    /**
     * -1 means no selection is waiting; any other value is a vertical index to select when its
     * view is instantiated.
     */
    private int pendingSelectThumbnailIndex = -1;
    private ThumbnailPageViewController mThumbnailPageViewController;

    public VerticalThumbnailViewPagerAdapter(final PageSpan pageSpan, final int horizontalIndex, final SpanViewPager spanViewPager, final SparseArray<Thumbnail> thumbnails, final int navigationBarHeight, ThumbnailPageViewController iThumbnailPageViewController) {
        mPageSpan = pageSpan;
        this.horizontalIndex = horizontalIndex;
        this.spanViewPager = spanViewPager;
        this.thumbnails = thumbnails;
        this.navigationBarHeight = navigationBarHeight;
        this.mThumbnailPageViewController = iThumbnailPageViewController;
    }

    private ThumbnailView createThumbnail(final int verticalIndex) {
        Page p = mPageSpan.getPage(verticalIndex);
        // The view is keyed by the page's index in the whole issue, not by its position inside the
        // span.
        ThumbnailView thumbnailView = ThumbnailView.digitalRow(spanViewPager, mThumbnailPageViewController.getIssue(), p.getIndex(), false, mThumbnailPageViewController);
        return thumbnailView;
    }

    private void destroyThumbnail(final int index, final ThumbnailView page) {
        // The view is recycled and then evicted, so a later getOrCreateThumbnail for this index
        // builds a fresh view instead of reusing the recycled one.
        page.recycle();
        thumbnails.remove(index);
    }

    private ThumbnailView getOrCreateThumbnail(final int position) {
        // The cast assumes every entry this adapter reads from the shared cache is a
        // ThumbnailView.
        final ThumbnailView page = (ThumbnailView) thumbnails.get(position);
        if (page != null) {
            return page;
        }
        final ThumbnailView pageView = createThumbnail(position);
        thumbnails.append(position, pageView);
        return pageView;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        final ThumbnailView drawablePreview = (ThumbnailView) object;
        container.removeView(drawablePreview);
        destroyThumbnail(position, drawablePreview);
    }

    @Override
    public int getCount() {
        return mPageSpan.size();
    }

    @Override
    public float getPageWidth(final int position) {
        final ThumbnailView pageView = getOrCreateThumbnail(position);
        // The page width is the bitmap height plus an 8 px gap, divided by the bar height less 10
        // px; the float literal forces float division. For example, a 182 px bitmap in a 200 px
        // bar gives 190 / 190 = 1.0, one full page. Because this method creates the view when it
        // is absent, it can fill the cache before instantiateItem runs.
        return (pageView.getBitmapHeight() + 8) / (navigationBarHeight - 10f);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int verticalIndex) {
        final ThumbnailView pageView = getOrCreateThumbnail(verticalIndex);
        container.addView(pageView);
        // The pending selection is applied only after the view is in the container, and it is then
        // cleared so it fires once.
        if (verticalIndex == pendingSelectThumbnailIndex) {
            spanViewPager.on(pendingSelectThumbnailIndex);
            pendingSelectThumbnailIndex = -1;
        }
        return pageView;
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Each item object is its view, so an identity comparison is enough.
        return (view == object);
    }

    public void setPendingThumbnail(final int verticalIndex) {
        pendingSelectThumbnailIndex = verticalIndex;
    }
}
