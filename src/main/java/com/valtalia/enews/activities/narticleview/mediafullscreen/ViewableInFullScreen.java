package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.content.Context;

/**
 * Article media (image gallery or widget) that can be switched between its place in the article
 * and full screen.
 */
public interface ViewableInFullScreen {
    /** Ties the media to its article (index) and the pager that moves it to full screen. */
    void prepare(int parentArticleIndex, float aspectRatio, ArticleViewComponentContainer container, Context context);

    void startFullScreen();

    void stopFullScreen();

    void cleanUP();
}
