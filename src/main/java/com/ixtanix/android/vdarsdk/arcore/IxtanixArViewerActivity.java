package com.ixtanix.android.vdarsdk.arcore;

import android.content.Context;
import android.content.Intent;
import android.media.Image;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.google.ar.core.Anchor;
import com.google.ar.core.Camera;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.exceptions.NotYetAvailableException;
import com.ixtanix.android.vdarsdk.R;
import com.ixtanix.android.vdarsdk.arcore.helpers.ImageHelper;
import com.ixtanix.android.vdarsdk.arcore.helpers.MatrixHelper;
import com.ixtanix.android.vdarsdk.arcore.helpers.UnsupportedImageFormatException;

import java.util.Arrays;
import java.util.List;

public class IxtanixArViewerActivity extends IxtanixBaseArViewerActivity implements IxtanixArJavascriptInterface.Listener {
    public static final String TAG = IxtanixArViewerActivity.class.getName();

    public static final String INTENT_EXTRA_KEY_URL = "url";
    public static final String INTENT_EXTRA_KEY_PATH = "modelpath";
    public static final float NEAR_CLIP_PLANE = 0.02f;
    public static final float FAR_CLIP_PLANE = 200f;

    public final float[] previousProjectionMatrix = MatrixHelper.getIdentityMatrix4x4();
    public final float[] projectionMatrix = MatrixHelper.getIdentityMatrix4x4();
    public final float[] anchorMatrix = new float[16];
    public final float[] previousAnchorMatrix = new float[16];

    public boolean webViewReady = false;

    public IxtanixArWebView webView;
    public IxtanixArJavascriptInterface javascriptInterface;
    public volatile boolean mustBePlaced = false;
    public boolean hasBeenPlaced = false;
    public volatile String anchorId = null;

    public Anchor planeAnchor = null;

    public boolean mustCapture = false;


    public static Intent createViewIntent(Context context, String url, String path) {
        Intent intent = new Intent(context, IxtanixArViewerActivity.class);
        intent.putExtra(INTENT_EXTRA_KEY_URL, url);
        intent.putExtra(INTENT_EXTRA_KEY_PATH, path);

        return intent;
    }

    public static float calculateDistanceToPlane(Pose planePose, Pose cameraPose) {
        float[] normal = new float[3];
        float cameraX = cameraPose.tx();
        float cameraY = cameraPose.ty();
        float cameraZ = cameraPose.tz();
        // Get transformed Y axis of plane's coordinate system.
        planePose.getTransformedAxis(1, 1.0f, normal, 0);

        // Compute dot product of plane's normal with vector from plane center to camera.
        return (cameraX - planePose.tx()) * normal[0]
                + (cameraY - planePose.ty()) * normal[1]
                + (cameraZ - planePose.tz()) * normal[2];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout rootLayout = findViewById(R.id.rootRelativeLayout);

        webView = new IxtanixArWebView(this);
        webView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        javascriptInterface = new IxtanixArJavascriptInterface(this);
        webView.addJavascriptInterface(javascriptInterface, "IxtanixARBridge");

        webView.setWebViewClient(new WebViewClient() { //Listen to end of webpage loading.
            @Override public void onPageFinished(WebView view, String url) {
                webViewReady = true;
            }
        });

        String url = getIntent().getStringExtra(INTENT_EXTRA_KEY_URL);
        if (url != null) {
            String path = getIntent().getStringExtra(INTENT_EXTRA_KEY_PATH);
            webView.loadUrl(url, path);
        }

        rootLayout.addView(webView);
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onFrameUpdate(Frame frame) {
        super.onFrameUpdate(frame);

        if (webViewReady) {
            // Get projection matrix.
            frame.getCamera().getProjectionMatrix(projectionMatrix, 0, NEAR_CLIP_PLANE, FAR_CLIP_PLANE);
            if (!Arrays.equals(projectionMatrix, previousProjectionMatrix)) {
                webView.sendProjectionMatrix(projectionMatrix);
                System.arraycopy(projectionMatrix, 0, previousProjectionMatrix, 0, projectionMatrix.length);
            }

            Camera camera = frame.getCamera();

            //Send current view matrix (current position of camera)
            Pose cameraPose = camera.getDisplayOrientedPose();
            cameraPose.toMatrix(javascriptInterface.getNativeViewMatrix(), 0);

            //Place anchor at position in center of view if needed.
            Session session = getSession();
            if (mustBePlaced) {
                if (session != null && !hasBeenPlaced) {
                    float x = getSurfaceView().getWidth() / 2f;
                    float y = getSurfaceView().getHeight() / 2f;
                    List<HitResult> allHits = frame.hitTest(x, y);
                    for (HitResult hit : allHits) {
                        Trackable trackable = hit.getTrackable();
                        // Check if any plane was hit, and if it was hit inside the plane polygon
                        if (trackable instanceof Plane
                                && ((Plane) trackable).isPoseInPolygon(hit.getHitPose())
                                && calculateDistanceToPlane(hit.getHitPose(), camera.getPose()) > 0) {

                            planeAnchor = hit.createAnchor();

                            planeAnchor.getPose().toMatrix(javascriptInterface.getNativeAnchorMatrix(), 0);
                            webView.sendAnchorMatrix(javascriptInterface.getNativeAnchorMatrix());

                            hasBeenPlaced = true;
                            webView.sendAnchorPlaced(anchorId);
                            break;
                        }
                    }
                } else {
                    // At this point, the anchor is placed
                    planeAnchor.getPose().toMatrix(anchorMatrix, 0);
                    if (!Arrays.equals(anchorMatrix, previousAnchorMatrix)) {
                        System.arraycopy(anchorMatrix, 0, previousAnchorMatrix, 0, anchorMatrix.length);

                        webView.sendAnchorMatrix(anchorMatrix);
                        System.arraycopy(anchorMatrix, 0, javascriptInterface.getNativeAnchorMatrix(), 0, anchorMatrix.length);
                    }
                }
            }
        }

        if (mustCapture) {
            try {
                Image image = frame.acquireCameraImage();
                mustCapture = false; //Do that as soon as possible when the image is ready.
                sendImageCaptureToWebView(image);
            } catch (NotYetAvailableException e) {
                Log.e(TAG, "Error when capturing image from AR frame", e);
            }
        }
    }

    private void sendImageCaptureToWebView(Image image) {
        int screenOrientation = getWindowManager().getDefaultDisplay().getRotation();
        int rotationDegrees;
        double imageRatio = getSurfaceView().getWidth() / (double) getSurfaceView().getHeight();
        switch (screenOrientation) {
            case Surface.ROTATION_0:
                rotationDegrees = 90;
                imageRatio = getSurfaceView().getHeight() / (double) getSurfaceView().getWidth();
                break;
            case Surface.ROTATION_90:
                rotationDegrees = 0;
                break;
            case Surface.ROTATION_180:
                rotationDegrees = -90;
                imageRatio = getSurfaceView().getHeight() / (double) getSurfaceView().getWidth();
                break;
            case Surface.ROTATION_270:
                rotationDegrees = 180;
                break;
            default:
                rotationDegrees = 0;
                Log.e(TAG, "Unexpected display rotation: " + screenOrientation);
                break;
        }

        try {
            byte[] jpegBytes = ImageHelper.imageYuv420888toJpeg(image, rotationDegrees, imageRatio);
            image.close();
            String imageStr = Base64.encodeToString(jpegBytes, Base64.NO_WRAP);
            webView.sendScreenCapture(imageStr);
        } catch (UnsupportedImageFormatException e) {
            Log.e(TAG, "Cannot convert captured image to JPG", e);
        }
    }

    /**
     * Pauses the web view along with the AR session.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * Called from Javascript (intermediary JavascriptInterface). Switches AR mode to:
     * - Wait until a plane is hit at the center of the view
     * - Then place an anchor on that plane and send the anchor matrix to the webview
     * - The webview will then place it's AR scene content to the anchor position and orientation
     *
     * Called from worker JavaScript thread, not on the UI thread.
     *
     * @param anchorId The ID of the anchor the WebPage wants to receive directly from ARCore.
     */
    @Override
    public void onRequestAutomaticPlanePlacement(String anchorId) {
        this.anchorId = anchorId;
        mustBePlaced = true; //Switch AR mode to plane placement
    }

    /**
     * To be called before capturing an image of AR scene to send it to webview
     *
     * Called from worker JavaScript thread, not on the UI thread.
     */
    @Override
    public void onRequestScreenCapture() {
        mustCapture = true;
    }

    /**
     * Resumes the web view along with the AR session.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

}
