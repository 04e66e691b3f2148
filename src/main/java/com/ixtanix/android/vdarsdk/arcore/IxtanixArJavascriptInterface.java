/*
 * Bridges a web page and native AR code. The page calls the annotated methods to read the two 4x4
 * matrices as text, ask for plane placement or a screen capture, and query fixed mode and type
 * strings. Native code writes into the same matrix arrays through the getNative accessors.
 */
package com.ixtanix.android.vdarsdk.arcore;

import android.webkit.JavascriptInterface;

import com.ixtanix.android.vdarsdk.arcore.helpers.MatrixHelper;

import java.util.Arrays;

public class IxtanixArJavascriptInterface {

    public interface Listener {
        void onRequestAutomaticPlanePlacement(String anchorId);
        void onRequestScreenCapture();
    }

    public final Listener listener;

    /**
     * Both arrays start as identity matrices and are never replaced, so native writes through the
     * accessors are seen by later page reads.
     */
    public final float[] anchorMatrix = MatrixHelper.getIdentityMatrix4x4();
    public final float[] viewMatrix = MatrixHelper.getIdentityMatrix4x4();

    public IxtanixArJavascriptInterface(Listener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public String getAnchorMatrix() {
        // Produces bracketed, comma-separated text that the page can parse, for example "[1.0,
        // 0.0, 0.0, 0.0, 0.0, 1.0, ...]" for the identity.
        return Arrays.toString(anchorMatrix);
    }

    /**
     * Returns the live array rather than a copy, so callers write straight into what
     * getAnchorMatrix reports.
     */
    public float[] getNativeAnchorMatrix() {
        return  anchorMatrix;
    }

    public float[] getNativeViewMatrix() {
        return viewMatrix;
    }

    @JavascriptInterface
    public String getViewMatrix() {
        return Arrays.toString(viewMatrix);
    }

    @JavascriptInterface
    public void requestAutomaticPlanePlacement(final String anchorId) {
        // With a null listener, page requests are silently ignored.
        if (listener != null) {
            listener.onRequestAutomaticPlanePlacement(anchorId);
        }
    }

    @JavascriptInterface
    public void requestScreenCapture() {
        if (listener != null) {
            listener.onRequestScreenCapture();
        }
    }

    /**
     * Returns the communication mode used with the web page.
     * @return the communication mode (only POLLING is supported)
     */
    @JavascriptInterface
    public String getCommunicationMode() {
        return "polling";
    }

    /**
     * Returns the SDK type : "android"
     * @return the SDK type
     */
    @JavascriptInterface
    public String getType() {
        return "android";
    }
}
