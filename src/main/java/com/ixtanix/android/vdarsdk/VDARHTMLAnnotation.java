/*
 * Renders an HTML page as an AR annotation that is driven by a native annotation object. In the
 * non-fullscreen path, load() builds a GL texture, a SurfaceTexture and a Surface, and
 * createWebView() then builds a WebView on the UI thread. That WebView is placed in a Presentation
 * on a virtual display that draws into that Surface, and render() latches the newest frame and
 * uploads its transform matrix. In fullscreen mode the WebView is instead added to the current
 * annotation FrameLayout by show() and removed by hide(). Touches, scripts and lifecycle calls are
 * posted to the UI or rendering thread, and synchronized blocks on the instance coordinate webView
 * and surface between those threads.
 */
package com.ixtanix.android.vdarsdk;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ixtanix.android.vdarsdk.jni.EventType;
import com.ixtanix.android.vdarsdk.jni.Point;
import com.ixtanix.android.vdarsdk.jni.SceneNode;
import com.ixtanix.android.vdarsdk.jni.VDARHTMLAnnotationInternal;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

/**
 * This class is automatically called by the view when it has to manipulate an HTML annotation
 *
 */
public class VDARHTMLAnnotation implements VDARHTMLAnnotationNativeInterface {

    public static final String TAG = VDARHTMLAnnotation.class.getName();

    /**
     * Stays null when setupURL cannot resolve the address, which makes load() return false.
     */
    public URL urlObject = null;
    public InternalWebView webView = null;
    /**
     * Applied to the scrollbars only when a WebView is created, and checked on every scroll in
     * onScrollChanged.
     */
    public boolean disableScrolling = false; //the scrolling is enabled by default
    public VDARHTMLAnnotationInternal jniAnnotation;
    public boolean isFullscreen = false;
    /**
     * Reset before each loadUrl so that only the first onPageFinished after a (re)load sends the
     * SHOW event.
     */
    public boolean initialPageLoaded = false;
    public SurfaceTexture texture = null;
    public Surface surface = null;
    /**
     * Receives the 4x4 texture transform from the SurfaceTexture in render(); it is uploaded as a
     * matrix uniform.
     */
    public float[] floatBuffer = new float[16];
    public int textureID = 0;
    public VirtualDisplay mVirtualDisplay;
    public InternalWebViewPresentation mWebViewPresentation;
    /**
     * Converts annotation units to pixels: a 300-unit-wide annotation at density 2.0 gets a
     * 600-pixel texture buffer and virtual display.
     */
    public float mDensity;
    /**
     * Releases the virtual display once this annotation's presentation is dismissed; the identity
     * check ignores any other dialog.
     */
    public final DialogInterface.OnDismissListener mOnDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialog == mWebViewPresentation) {
               releasePresentation();
            }
        }
    };

    public VDARHTMLAnnotation(VDARHTMLAnnotationInternal ab, String urlString, String modelPath) {
        jniAnnotation = ab;
        setupURL(urlString, modelPath);
        mDensity = VDARSDKController.getAndroidActivity().getResources().getDisplayMetrics().density;
    }

    /**
     * Creates the internal HTML view
     */
    private void createWebView() {

        // Cleared before posting so that render() and touch forwarding see no view until the UI
        // thread has built the new one.
        synchronized(this) {
            webView = null;
        }
        //The render of the HTML annotation has to be done in the UI thread
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The native object may have been cleared by clearJNIInstance() between posting
                // and running.
                if (jniAnnotation == null) {
                    return;
                }

                synchronized (VDARHTMLAnnotation.this) {
                    Context activity = VDARSDKController.getAndroidActivity();
                    webView = new InternalWebView(activity);
                    // Same pixel size as the texture buffer set in load(), so the virtual display
                    // and the texture match.
                    int w = (int) (jniAnnotation.getWidth() * mDensity);
                    int h = (int) (jniAnnotation.getHeight() * mDensity);
                    // Fullscreen views get their size from layout params in show(); other views
                    // are measured and laid out at exactly w by h here.
                    if (!isFullscreen) {
                        int  measuredWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
                        int measuredHeight = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
                        webView.measure(measuredWidth,measuredHeight);
                        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());
                    }
                    initialPageLoaded = false;
                    webView.loadUrl(urlObject.toString());
                    // Fully transparent background, so unpainted parts of the page don't cover
                    // what lies behind the annotation.
                    webView.setBackgroundColor(0x00000000);
                    webView.setHorizontalScrollBarEnabled(!disableScrolling);
                    webView.setVerticalScrollBarEnabled(!disableScrolling);

                    // Fullscreen views are attached at once unless the native side marks the
                    // annotation hidden; other views go through a virtual display instead.
                    if (isFullscreen && jniAnnotation != null && !jniAnnotation.isHidden()) {
                        show();
                    } else if (!isFullscreen) {
                        DisplayManager dm = (DisplayManager) activity.getSystemService(Context.DISPLAY_SERVICE);
                        if (dm == null) {
                            VDARSDKController.log(Log.ERROR,TAG,"DisplayManager is null");
                            return;
                        }
                        /*
                         * 1. Create virtual display
                         * 2. Wrap virtual display in presentation object
                         */
                        mVirtualDisplay = dm.createVirtualDisplay("webDisplay"
                                + new Random().nextInt(), w, h,
                                160, surface,
                                0);

                        // Created but not shown here; show() calls its show(), which runs onCreate
                        // and installs the web view.
                        mWebViewPresentation = new InternalWebViewPresentation(
                                activity, mVirtualDisplay.getDisplay(), webView);
                        mWebViewPresentation.setOnDismissListener(mOnDismissListener);
                    }
                }
            }
        });

    }

    /**
     * Dismisses first, then releases the display; nulling both fields makes repeated calls do
     * nothing.
     */
    private void releasePresentation() {
        if (mWebViewPresentation != null) {
            try {
                mWebViewPresentation.dismiss();
            } catch (Exception e) {
                Log.e(TAG,"Error dismissing the WebView Presentation",e);
            }
            mWebViewPresentation = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
    }

    /**
     * Releases the GL resources and the presentation
     */
    private void releaseTextureAndPresentation() {
        // Releases the Surface before the texture and SurfaceTexture it wraps; glDeleteTextures
        // acts on the GL context current on the calling thread.
        if (surface != null) {
            surface.release();
        }
        if (textureID != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureID}, 0);
        }
        if (texture != null) {
            texture.release();
        }
        texture = null;
        textureID = 0;
        surface = null;

        releasePresentation();
    }


    /**
     * Sets up the URL from which the HTML annotation will be read
     *
     * @param urlString an absolute URL or a path relative to the model path
     * @param modelPath the model directory
     */
    private void setupURL(String urlString, String modelPath) {
        if (urlString.matches("\\w+://.+")) {
            try {
                urlObject = new URL(urlString);
            } catch (MalformedURLException e) {
                VDARSDKController.log(Log.ERROR, TAG, "HTMLAnnotation bad URL: " + urlString);
                VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
            }
        } else {
            File path = new File(modelPath + "/" + urlString);
            if (path.exists()) {
                String url = "file://" + modelPath + "/" + urlString;
                try {
                    urlObject = new URL(url);
                } catch (MalformedURLException e) {
                    VDARSDKController.log(Log.ERROR, TAG, "HTMLAnnotation bad local URL: " + url);
                    VDARSDKController.log(Log.ERROR, TAG, Log.getStackTraceString(e));
                }
            } else {
                // urlObject stays null here, so load() will refuse to load.
                VDARSDKController.log(Log.ERROR, TAG, "HTMLAnnotation, file does not exist: " + modelPath + "/" + urlString);
            }
        }
    }

    /**
     * The three touch callbacks map to ACTION_DOWN, ACTION_UP and ACTION_MOVE, with coordinates in
     * annotation units.
     */
    @Override
    /**
     * Triggers a "touched" event on the internal WebView
     */
    public void touchedDown(float x, final float y) {
        triggerTouchOnWebView(x, y, MotionEvent.ACTION_DOWN);
    }

    @Override
    public void touchedUp(float x, final float y) {
        triggerTouchOnWebView(x, y, MotionEvent.ACTION_UP);
    }

    @Override
    public void touchMoved(float x, final float y) {
        triggerTouchOnWebView(x, y, MotionEvent.ACTION_MOVE);
    }
    
    private void triggerTouchOnWebView(final float x, final float y, final int actionType) {
        if (webView == null) {
            return;
        }

        // Each call takes fresh timestamps, with the event time set 100 ms after its own down
        // time.
        final long downTime = SystemClock.uptimeMillis();
        final long eventTime = SystemClock.uptimeMillis() + 100;

        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scaled to the pixel-sized view: (10, 20) at density 3 is dispatched at (30, 60).
                // The event is recycled after dispatch.
                MotionEvent motionEvent = MotionEvent.obtain(
                        downTime,
                        eventTime,
                        actionType,
                        x * mDensity,
                        y * mDensity,
                        0
                );
                // Checked again because unload() may destroy the view between posting and running.
                if (webView != null) {
                    webView.dispatchTouchEvent(motionEvent);
                }
                motionEvent.recycle();
            }
        });
    }

    @Override
    public void setFullscreen(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }

    @Override
    public boolean load() {
        // Returns false only when the URL failed to resolve or the native object has been cleared.
        if ((urlObject == null) || (jniAnnotation == null)) {
            return false;
        }

        // Drops the previous texture, surface and virtual display first, so repeated load() calls
        // don't pile up resources.
        releaseTextureAndPresentation();

        if (!isFullscreen) {

            /*
             * OpenGL
             */

            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            textureID = textures[0];
            // GL failures still return true, but no web view is created in that case.
            if (textureID == 0) {
                VDARSDKController.log(Log.ERROR,TAG, "Error creating gl texture");
                return true;
            }
            texture = new SurfaceTexture(textureID);
            // Matches the w by h that createWebView() passes to the virtual display.
            texture.setDefaultBufferSize((int) (jniAnnotation.getWidth() * mDensity),
                    (int) (jniAnnotation.getHeight() * mDensity));

            // Assigned under the lock because createWebView's UI-thread task reads surface while
            // holding it.
            synchronized (this) {
                this.surface = new Surface(texture);
            }

            if (!surface.isValid()) {
                VDARSDKController.log(Log.ERROR,TAG, "Wrong OpenGL HTML rendering surface. HTML annotation won't be displayed correctly.");
                return true;
            }

        }
        // In fullscreen mode no texture exists, and createWebView() attaches the view to the
        // layout itself.
        createWebView();
        return true;
    }

    @Override
    public boolean show() {
        // Work runs later on the UI thread, so the result is true whatever happens there.
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized(VDARHTMLAnnotation.this) {
                    if ((isFullscreen) && (webView != null) && (jniAnnotation != null)) {
                        FrameLayout canvas = VDARSDKController.getInstance().getCurrentAnnotationView();
                        if (null != canvas) {
                            // The parent check keeps the view from being added twice.
                            if (webView.getParent() == null) {
                                // The fullscreen size uses raw annotation units, unlike the
                                // texture path, which multiplies by density.
                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) jniAnnotation.getWidth(), (int) jniAnnotation.getHeight());
                                Point position = jniAnnotation.getPosition();
                                final SceneNode parentNode = jniAnnotation.getParentNode();
                                float x = position.getX();
                                float y = position.getY();

                                // Turns a centred position into a top-left margin: x 100, width
                                // 200 and parent width 400 give 100 - 100 + 200 = 200.
                                if (parentNode != null) {
                                    x = x - (jniAnnotation.getWidth() / 2) + (parentNode.getWidth() / 2);
                                    y = y - (jniAnnotation.getHeight() / 2) + (parentNode.getHeight() / 2);
                                }
                                lp.leftMargin = (int) x;
                                lp.topMargin = (int) y;
                                lp.gravity = Gravity.NO_GRAVITY;
                                webView.setLayoutParams(lp);
                                canvas.addView(webView);
                            }
                        }
                    } else if (!isFullscreen && mWebViewPresentation != null) {
                        mWebViewPresentation.show();
                    }
                }
            }
        });
        return true;
    }

    @Override
    public boolean hide() {
        // Only fullscreen views are detached; a non-fullscreen presentation is left untouched
        // here.
        VDARSDKController.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFullscreen && (webView != null)) {
                    FrameLayout canvas = VDARSDKController.getInstance().getCurrentAnnotationView();
                    if (null != canvas) {
                        if (webView.getParent() != null) {
                            canvas.removeView(webView);
                        }
                    }
                }
            }
        });

        return true;
    }

    @Override
    public boolean unload() {
        // The view is destroyed later on the UI thread, while the texture and presentation are
        // released at once on the calling thread.
        synchronized (this) {
            if (webView != null) {
                VDARSDKController.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (VDARHTMLAnnotation.this) {
                            if (webView != null) {
                                webView.stopLoading();
                                webView.removeAllViews();
                                webView.destroy();
                                webView = null;
                            }
                        }
                    }
                });
            }
            initialPageLoaded = false;
            releaseTextureAndPresentation();
            return true;
        }
    }

    @Override
    public void setDisableScrolling(boolean disable) {
        disableScrolling = disable;
    }

    @Override
    public String callJS(final String js) {
        if (webView != null) {
            VDARSDKController.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (webView != null) {
                        webView.callJS(js);
                    }
                }
            });
        }
        else {
        	return null;
        }

        return "";
    }

    @Override
    public void clearJNIInstance() {
        synchronized (this) {
            if (jniAnnotation != null) {
                jniAnnotation.delete();
                jniAnnotation = null;
            }
            unload();
        }
    }

    /**
     * Call to the HTML annotation JS function eval
     *
     * @param js the script to evaluate
     */
    public void evalAnnotationJS(final String js) {
        if (jniAnnotation == null) {
            return;
        }

        // Runs on the rendering thread; the local copy keeps the field from turning null between
        // the check and the call.
        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
            @Override
            public void run() {
                VDARHTMLAnnotationInternal annotation = jniAnnotation;
                if (annotation != null) {
                    annotation.evalAnnotationJS(js);
                }
            }
        });
    }

    /**
     * Updates the surface texture with the latest web view frame and uploads its transform matrix
     *
     * @param at
     * @param matrixID the uniform location receiving the transform matrix
     */
    @Override
    public void render(double at, int matrixID) {
        // Holding the lock stops unload(), which releases the texture under the same lock, from
        // doing so mid-update.
        synchronized (this) {

            if (webView == null) {
                return;
            }

            if (isFullscreen) {
                return;
            }

            try {
                texture.updateTexImage();
                texture.getTransformMatrix(floatBuffer);
            } catch (Exception x) {
                VDARSDKController.log(Log.ERROR,TAG, "Unable to update texture image.");
                VDARSDKController.log(Log.ERROR,TAG, Log.getStackTraceString(x));
            }
        }

        // Done outside the lock; early returns skip the upload, and a failed update re-sends the
        // previous matrix.
        GLES20.glUniformMatrix4fv(matrixID, 1, false, floatBuffer, 0);
    }

    /**
     * @param url - the url that Android will launch
     */
    public void openInternalURL(String url) {
            // Delegates to PlatformHelper, which resolves the URL against the annotation's model
            // path.
            if (jniAnnotation != null) {
                PlatformHelper.openURL(url, true, false, true, jniAnnotation.getModelPath());
            }
    }

    /**
     * Try to play the movie using the movie URI
     *
     * @param uri The movie URI
     */
    public void playMovie(String uri) {
            if (jniAnnotation != null) {
                PlatformHelper.playMovie(uri, jniAnnotation.getModelPath(), true, 0.0);
            }
    }

    /**
     * This is a custom web view to override its default behaviors
     *
     */
    public class InternalWebView extends VDARWebView {

        public InternalWebView(Context context) {
            super(context,VDARHTMLAnnotation.this);
            this.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url)
                {
                    // Only the first finished page after createWebView() sends SHOW, and only if
                    // the annotation is not hidden; it is posted to the rendering thread.
                    if (!initialPageLoaded) {
                        initialPageLoaded = true;
                        VDARSDKController.getInstance().runInRenderingThread(new Runnable() {
                            @Override
                            public void run() {
                                if (jniAnnotation != null && !jniAnnotation.isHidden())  {
                                    jniAnnotation.doJavascriptEvents(EventType.SHOW);
                                }
                            }
                        });
                    }

                }
            });


            WebSettings s = this.getSettings();
            // Overview mode together with a wide viewport lets the page zoom out to fit the view's
            // width.
            s.setLoadWithOverviewMode(true);
            s.setUseWideViewPort(true);

        }

        public void callJS(String script) {
            // Runs through the outer webView field rather than this instance.
            webView.executeJS(script);
        }

        /**
         * Scroll changes reach super only for fullscreen annotations or when scrolling is enabled.
         */
        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt)
        {
            //scrolling is blocked for non-fullscreen annotations that have scrolling disabled
            if (isFullscreen || !disableScrolling) {
                super.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    public class InternalWebViewPresentation extends Presentation {

        public final WebView mWebView;

        /**
         * Keeps the web view so onCreate can install it as the content view.
         */
        public InternalWebViewPresentation(Context context, Display display, WebView webview) {
            super(context, display);
            mWebView = webview;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            setContentView(mWebView);
            Window w = getWindow();
            if (w!=null) {
                // A transparent window keeps the page's transparent areas see-through in the
                // texture.
                w.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        /**
         * Overrides the default, so the back key never cancels the presentation.
         */
        @Override
        public void onBackPressed() {
            // Do nothing.
        }
    }
}
