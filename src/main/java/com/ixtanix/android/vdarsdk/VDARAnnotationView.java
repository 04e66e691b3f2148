/*
 * Connects the view's lifecycle to the engine across two threads. The UI thread sets the volatile
 * darkScreenMode flag and reads rendering, while the GLSurfaceView's own thread creates the
 * surface, sets the viewport and device orientation, and draws. Touches are read on the UI thread
 * and handed to the GL thread through queueEvent. The host must forward its onResume and onPause
 * so the surface starts and stops, and attaching or detaching the view registers it with the
 * controller or removes it.
 */
package com.ixtanix.android.vdarsdk;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ixtanix.android.vdarsdk.jni.Event;
import com.ixtanix.android.vdarsdk.jni.EventType;
import com.ixtanix.android.vdarsdk.jni.RenderingEngine;
import com.ixtanix.android.vdarsdk.jni.VDARDeviceOrientation;
import com.ixtanix.android.vdarsdk.jni.VDARSDKEngine;
import com.ixtanix.android.vdarsdk.jni.VisionSensorController;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The AR view: an OpenGL surface on which the SDK's rendering engine draws the annotations over the
 * camera image, with the web views of HTML annotations laid over it. While attached it is the SDK
 * controller's annotation view; touches go to the engine as events, and the engine runs one step
 * per frame at the set animation speed.
 */
public class VDARAnnotationView extends FrameLayout implements GLSurfaceView.Renderer {
    private final GLSurfaceView surfaceView;
    private volatile boolean rendering = false;
    private volatile boolean darkScreenMode = false;
    private float animationSpeed = 1.0f;
    /**
     * Engine time counts from construction, not from the first frame drawn.
     */
    private long startTime = System.currentTimeMillis();

    public VDARAnnotationView(Context context) {
        this(context, null);
    }

    public VDARAnnotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new GLSurfaceView(context);
        // Must come before setRenderer, which GLSurfaceView rejects otherwise; version 2 matches
        // the GLES20 calls below.
        surfaceView.setEGLContextClientVersion(2);
        surfaceView.setRenderer(this);
        // Continuous mode makes onDrawFrame run each frame, which is what advances engine time.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onResume() {
        surfaceView.onResume();
    }

    /**
     * Runs a task on the rendering thread.
     */
    public void queueEvent(Runnable runnable) {
        surfaceView.queueEvent(runnable);
    }

    /**
     * A dark screen clears to black; otherwise the surface is transparent over the camera image.
     */
    public void setDarkScreenMode(boolean darkScreenMode) {
        this.darkScreenMode = darkScreenMode;
    }

    public void setAnimationSpeed(float animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    public boolean isRendering() {
        return rendering;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VDARSDKController controller = VDARSDKController.getInstance();
        if (controller != null) controller.registerAnnotationView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        VDARSDKController controller = VDARSDKController.getInstance();
        if (controller != null) controller.unregisterAnnotationView(this);
        // Unregistering comes before the superclass call, so the controller no longer holds the
        // view once it leaves the window.
        super.onDetachedFromWindow();
    }

    public void onPause() {
        // Cleared before the surface pauses, so isRendering reports false as soon as pausing
        // begins; onSurfaceCreated sets it again once a surface exists.
        rendering = false;
        surfaceView.onPause();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Marks this GL thread as the one the engine renders on, again for each surface created.
        VDARSDKEngine.setRenderingThread();
        if (darkScreenMode) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        } else {
            GLES20.glClearColor(0f, 0f, 0f, 0f);
        }
        rendering = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        VisionSensorController vision = VisionSensorController.getInstance();
        // Runs whenever the surface size changes, which includes rotation, so the vision sensor
        // learns the new orientation.
        if (vision != null) vision.setDeviceOrientation(deviceOrientation());
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Set each frame, not only at surface creation, so a dark-screen change made on the UI
        // thread shows on the next frame.
        GLES20.glClearColor(0f, 0f, 0f, darkScreenMode ? 1f : 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Wall time since construction scaled by speed: 1500 ms at speed 2 gives 3.0 s. The speed
        // scales the whole elapsed time, so changing it from 1 to 2 after 10 s moves engine time
        // from 10 to 20.
        double seconds = (System.currentTimeMillis() - startTime) / 1000.0 * animationSpeed;
        RenderingEngine.getInstance().render(seconds);
    }

    private VDARDeviceOrientation deviceOrientation() {
        int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT_UPSIDE_DOWN;
            case Surface.ROTATION_270:
                return VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_LANDSCAPE_RIGHT;
            default:
                return VDARDeviceOrientation.VDAR_DEVICE_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Each touch becomes an engine event with its window and normalized position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final EventType type;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                type = EventType.TOUCHDOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                type = EventType.TOUCHMOVE;
                break;
            case MotionEvent.ACTION_UP:
                type = EventType.TOUCHUP;
                break;
            default:
                // Other actions, such as cancel or extra pointers, go to the superclass and never
                // reach the engine.
                return super.onTouchEvent(motionEvent);
        }
        // Values are read now because the MotionEvent may be reused once this method returns,
        // before the queued task runs.
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        final float w = getWidth();
        final float h = getHeight();
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The normalized position is pixel over size: x 540 in a width of 1080 gives 0.5.
                // A zero width or height gives 0 rather than an infinite or NaN value.
                RenderingEngine.getInstance().postEvent(new Event(type, x, y, w == 0 ? 0 : x / w, h == 0 ? 0 : y / h, w, h));
            }
        });
        // Consuming the down event is what makes Android deliver the following move and up events
        // to this view.
        return true;
    }
}
