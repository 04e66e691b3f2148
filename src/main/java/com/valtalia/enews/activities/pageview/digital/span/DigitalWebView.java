/*
 * WebView that reports redraws and scroll changes to a single Listener and tracks whether it is
 * attached to a window. invalidate calls pageRefreshed only while attached and once the content
 * has a height, and onScrollChanged forwards every scroll change. setWebChromeClient turns on
 * JavaScript and keeps the client when it is a VideoEnabledWebChromeClient, so isVideoFullscreen
 * can ask it.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class DigitalWebView extends WebView {

    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow, both before the super call;
     * invalidate and isInWindow read it.
     */
    private boolean mIsAttachedToWindow = false;
    private boolean mIsRenderComplete = false;

    private Listener listener;
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient;

    public interface Listener {
        void pageRefreshed();

        void pageScrolled(int horizontalScrolled, int verticalScrolled, int oldHorizontalScrolled, int oldVerticalScrolled);
    }

    public DigitalWebView(Context context) {
        super(context);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // getContentHeight stays 0 until content has been laid out, so invalidations before that
        // give no pageRefreshed callback.
        int contentHeight = getContentHeight();
        if (mIsAttachedToWindow && contentHeight > 0) {
            if (listener != null) {
                listener.pageRefreshed();
            }
        }
    }

    public boolean isInWindow() {
        return mIsAttachedToWindow;
    }

    public boolean isVideoFullscreen() {
        // False when no video-capable chrome client has been set.
        return videoEnabledWebChromeClient != null && videoEnabledWebChromeClient.isVideoFullscreen();
    }

    @Override
    public void onAttachedToWindow() {
        mIsAttachedToWindow = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        mIsAttachedToWindow = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onScrollChanged(int horizontalScrolled, int verticalScrolled, int oldHorizontalScrolled, int oldVerticalScrolled) {
        super.onScrollChanged(horizontalScrolled, verticalScrolled, oldHorizontalScrolled, oldVerticalScrolled);
        if (listener != null) {
            listener.pageScrolled(horizontalScrolled, verticalScrolled, oldHorizontalScrolled, oldVerticalScrolled);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setRenderComplete(boolean renderComplete) {
        this.mIsRenderComplete = renderComplete;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // JavaScript is enabled whenever any chrome client is set, whatever its type.
        getSettings().setJavaScriptEnabled(true);

        if (client instanceof VideoEnabledWebChromeClient) {
            this.videoEnabledWebChromeClient = (VideoEnabledWebChromeClient) client;
        }

        super.setWebChromeClient(client);
    }
}
