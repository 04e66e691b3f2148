package com.ixtanix.android.vdarsdk.arcore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import java.util.Arrays;

public class IxtanixArWebView extends WebView {
    public static final String TAG = IxtanixArWebView.class.getName();

    public Activity activity;

    @Deprecated
    public IxtanixArWebView(Context context) {
        super(context);
        throw new IllegalArgumentException("Use IxtanixArWebView(Activity activity) constructor");
    }

    @SuppressLint("SetJavaScriptEnabled")
    public IxtanixArWebView(Activity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(0); //Necessary for transparent background and AR overlay
        getSettings().setJavaScriptEnabled(true); //Necessary for IxtanixAR Javascript API in WebPage.
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccessFromFileURLs(true); //Necessary for loading local file:///... path
        getSettings().setMediaPlaybackRequiresUserGesture(false); //Allows video autoplay
    }

    private void executeJavascript(final String script) {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error evaluating Javascript on UI thread", e);
        }
    }

    @Override
    @Deprecated
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    public void loadUrl(String url, String path) {
        if (url == null) throw new NullPointerException("URL given to IxtanixArWebView is null");

        if (path != null && !path.isEmpty() && !url.startsWith("http:") && !url.startsWith("https:")) {
            super.loadUrl("file://" + path + "/" + url);
        }
        else {
            super.loadUrl(url);
        }
    }

    /**
     * Called periodically to display the AR scene on the WebPage.
     *
     * @param projectionMatrix the new projection matrix of the camera
     */
    public void sendProjectionMatrix(float[] projectionMatrix) {
        executeJavascript("window.IxtanixAR.setProjectionMatrix(" + Arrays.toString(projectionMatrix) + ");");
    }

    /**
     * Called after requestAutomaticPlanePlacement, once the anchor is found by ARCore. Tells the webpage that a new anchor is available.
     *
     * @param id the ID of the anchor designated by requestAutomaticPlanePlacement
     */
    public void sendAnchorPlaced(String id) {
        executeJavascript("window.IxtanixAR.setAnchorPlaced('" + id + "');");
    }

    /**
     * Called periodically to position AR scene on the WebPage
     *
     * @param anchorMatrix the new matrix of the ARCore anchor (autoplacement on plane)
     */
    public void sendAnchorMatrix(float[] anchorMatrix) {
        executeJavascript("window.IxtanixAR.setAnchorMatrix(" + Arrays.toString(anchorMatrix) + ");");
    }

    /**
     * Called when a screen capture was requested and base64 image was received to send to webpage.
     *
     * @param into The base64 String of the new AR screen image
     */
    public void sendScreenCapture(String into) {
        executeJavascript("window.IxtanixAR.sendScreenCapture('" + into + "');");
    }
}
