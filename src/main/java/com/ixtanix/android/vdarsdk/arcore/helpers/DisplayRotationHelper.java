/*
 * Collects display rotation and viewport size changes in one flag and passes them to the ARCore
 * session only when updateSessionIfNeeded is called, so several changes between frames cost one
 * setDisplayGeometry call. onResume and onPause must pair up so the display listener is not left
 * registered.
 */
package com.ixtanix.android.vdarsdk.arcore.helpers;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.ar.core.Session;

/**
 * Follows the display's rotation and the viewer's size, and hands them to the ARCore session when
 * they have changed.
 */
public class DisplayRotationHelper implements DisplayManager.DisplayListener {
    private final DisplayManager displayManager;
    private final Display display;
    private boolean viewportChanged;
    private int viewportWidth;
    private int viewportHeight;

    public DisplayRotationHelper(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public void onResume() {
        // A null handler delivers display callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(this, null);
    }

    public void onPause() {
        displayManager.unregisterDisplayListener(this);
    }

    public void onSurfaceChanged(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
        viewportChanged = true;
    }

    public void updateSessionIfNeeded(Session session) {
        if (viewportChanged) {
            // The rotation is read here, at update time, so the session gets the current one even
            // when only the size changed.
            session.setDisplayGeometry(display.getRotation(), viewportWidth, viewportHeight);
            viewportChanged = false;
        }
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        viewportChanged = true;
    }
}
