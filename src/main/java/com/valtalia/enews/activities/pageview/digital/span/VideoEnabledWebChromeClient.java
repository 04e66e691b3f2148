/*
 * Swaps a web view's full-screen video in and out of the screen. onShowCustomView stores the
 * handed-over view and its callback, hides the non-video view and adds the video to the video
 * container. onHideCustomView undoes these steps and reports the end to the web view through the
 * stored callback. The isVideoFullscreen flag links the two calls, and the optional toggle
 * callback hears each change.
 */
package com.valtalia.enews.activities.pageview.digital.span;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * A chrome client that lets page videos play full screen: the video view the web view hands over
 * is shown in the video container (usually the activity's content view) while the normal page
 * view is hidden, and both are swapped back when the video leaves full screen. The loading view,
 * when given, is shown while a video loads.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final DigitalWebView webView;
    private boolean isVideoFullscreen;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
                                       DigitalWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With no container to show the video in, the custom view is reported hidden at once, and
        // the fields and the flag stay unchanged.
        if (activityVideoView == null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        isVideoFullscreen = true;
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT makes the video fill the whole container.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(true);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored, so this follows the same path as the two-argument
        // call.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        // This is a no-op unless a show succeeded, so a stray or repeated hide call does nothing.
        // It also means activityVideoView is non-null below.
        if (!isVideoFullscreen) return;
        if (videoView != null) activityVideoView.removeView(videoView);
        if (activityNonVideoView != null) activityNonVideoView.setVisibility(View.VISIBLE);
        // The web view is told only after the video view has left the container and the page view
        // is visible again.
        if (videoViewCallback != null) videoViewCallback.onCustomViewHidden();
        isVideoFullscreen = false;
        // These fields are cleared so that the next show starts without a leftover view or
        // callback.
        videoView = null;
        videoViewCallback = null;
        if (toggledFullscreenCallback != null) toggledFullscreenCallback.toggledFullscreen(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The caller's loading view is made visible and returned. Without one, the default
        // progress view is used.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }
}
