package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

/**
 * One page thumbnail that can be highlighted (on) or not (off) and releases its bitmap on recycle.
 */
public interface Thumbnail {
    void on();

    void off();

    void recycle();
}
