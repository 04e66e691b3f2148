package com.valtalia.enews.activities.narticleview.mediafullscreen;

import android.view.View;

import com.valtalia.enews.activities.narticleview.MediaStatusController;
import com.valtalia.enews.activities.pageview.digital.workarounds.widgetbox.PageComponentContainer;

/**
 * The article pager that holds each article's media in its normal place; it moves media to and
 * from full screen for the article at a position.
 */
public interface ArticleViewComponentContainer extends PageComponentContainer, MediaStatusController {
    void onFinishLoadingArticleComponent(int position);

    void removeMediaViewFromOriginalView(View mediaViewGroup, int position);

    void requestStartingFullScreen(int position);

    void requestStoppingFullScreen(int position);
}
