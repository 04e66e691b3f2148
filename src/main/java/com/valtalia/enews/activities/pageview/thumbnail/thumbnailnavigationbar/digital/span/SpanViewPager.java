/*
 * Shows the thumbnails of one page span in a vertical pager and tracks which thumbnail is
 * highlighted. The thumbnails sparse array is handed to the adapter, which fills it, so this class
 * can only reach thumbnails the adapter has already put there. on and off switch the highlight on
 * the entry at the selected index. Clicks and image-set events are forwarded to the parent
 * navigation bar.
 */
package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.valtalia.enews.activities.pageview.ThumbnailPageViewController;
import com.valtalia.enews.activities.pageview.thirdparty.verticalviewpager.VerticalViewPager;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.ThumbnailViewContainer;
import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView;
import com.valtalia.enews.model.PageSpan;

public class SpanViewPager extends VerticalViewPager implements ThumbnailSpan, ThumbnailViewContainer
{
    /**
     * Index read by on() and off(); recycle() resets it to 0.
     */
    private int selectedThumbnailIndex;
    /**
     * Keyed by thumbnail number, so a missing key means the adapter has not stored that thumbnail
     * yet.
     */
    private SparseArray<Thumbnail> thumbnails = new SparseArray<>(6);
    private DigitalThumbnailNavigationBarView parent;

    @Override
    public void on()
    {
        on(selectedThumbnailIndex);
    }

    @Override
    public void on(int thumbNum)
    {
        Thumbnail thumbnail = thumbnails.get(thumbNum);
        if (thumbnail != null)
        {
            thumbnail.on();
            selectedThumbnailIndex = thumbNum;
        }
        else
        {
            ((VerticalThumbnailViewPagerAdapter) getAdapter()).setPendingThumbnail(thumbNum);
        }
    }

    public SpanViewPager(Context context, int initialIndex, PageSpan span, DigitalThumbnailNavigationBarView parent, ThumbnailPageViewController controller, int initialThumbnailIndex, boolean withInitialOffset)
    {
        super(context);
        this.parent = parent;
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setOffscreenPageLimit(1);
        // The adapter receives this same array and this pager as its callbacks.
        setAdapter(new VerticalThumbnailViewPagerAdapter(span, initialIndex, this, thumbnails, parent.getNavigationBarHeight(), controller));
        invalidate();
        requestLayout();
        if(withInitialOffset)
        {
            selectedThumbnailIndex = initialThumbnailIndex;
            // Either highlights the thumbnail at once or leaves it pending with the adapter.
            on();
        }
    }

    @Override
    public void off()
    {
        // Only the thumbnail at the current selected index is switched off.
        Thumbnail thumbnail = thumbnails.get(selectedThumbnailIndex);
        if (thumbnail != null)
        {
            thumbnail.off();
        }
    }

    @Override
    public void onThumbnailClicked(int thumbnailIndex)
    {
        parent.onThumbnailClicked(thumbnailIndex);
    }

    @Override
    public void onThumbnailImageSet()
    {
        parent.onThumbnailImageSet();
    }

    @Override
    public void recycle()
    {
        for (int i = 0; i < thumbnails.size(); i++)
        {
            // Entries stay in the array after recycling.
            thumbnails.valueAt(i).recycle();
        }
        this.selectedThumbnailIndex = 0;
    }

    @Override
    public void scrollTo(int position)
    {
        // The true flag makes the pager scroll smoothly rather than jump.
        setCurrentItem(position, true);
    }
}
