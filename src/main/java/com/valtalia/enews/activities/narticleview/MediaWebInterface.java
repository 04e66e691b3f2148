package com.valtalia.enews.activities.narticleview;

import android.webkit.JavascriptInterface;

/**
 * JavaScript interface ("app") of an article's widget web view: the widget reports when the user
 * starts and stops operating it, so the article pager does not take its touches meanwhile.
 */
public class MediaWebInterface {
    private final MediaStatusController mediaStatusController;

    public MediaWebInterface(MediaStatusController mediaStatusController) {
        this.mediaStatusController = mediaStatusController;
    }

    @JavascriptInterface
    public void setMediaInOperation(boolean inOperation) {
        mediaStatusController.setMediaInOperation(inOperation);
    }
}
