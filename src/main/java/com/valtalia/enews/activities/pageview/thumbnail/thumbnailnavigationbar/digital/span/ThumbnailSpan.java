package com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.span;

/**
 * The thumbnails of one span (a column of pages), highlighted as a whole or at one page.
 */
public interface ThumbnailSpan {
    void on();

    void on(int thumbNum);

    void off();

    void recycle();

    void scrollTo(int position);
}
