package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar;

import android.view.View;

import com.valtalia.enews.activities.pageview.digital.Coordinates;
import com.valtalia.enews.model.Page;

/**
 * The strip of page thumbnails in the sliding scrubber panel (digital or replica issues).
 */
public interface ThumbnailNavigationBar {

    /** Size of a thumbnail in pixels. */
    class WidthAndHeight {
        public final long width;
        public final long height;

        public WidthAndHeight(long width, long height) {
            this.width = width;
            this.height = height;
        }
    }

    View accessibilityFocusActualItem();

    void destroy();

    int getNavigationBarHeight();

    void navigationPanelScrolled(float slideOffset);

    void notifyFullChange();

    void notifyPagesChanged(Page page, Coordinates coordinates, boolean instantHighlighting);

    void selectSubThumbnail(int pageIndex);

    void selectThumbnail(int pageIndex);
}
