/*
 * A camera source that does nothing: it keeps the receiver it is given and answers every other
 * call with no effect, a 0 orientation, a fixed report text and a null camera.
 */
package com.ixtanix.android.vdarsdk.camera;

import android.graphics.SurfaceTexture;

import com.ixtanix.android.vdarsdk.VDARImageReceiver;

/**
 * The camera source for API 21 and older, below this app's minimum SDK: it opens no camera and
 * sends no frame.
 */
public class Android4Camera implements HardwareCamera {
    public VDARImageReceiver receiver = null;

    @Override
    public void setSDKController(VDARImageReceiver sdkController) {
        this.receiver = sdkController;
    }

    @Override
    public void startImageStream() {
    }

    @Override
    public void stopImageStream() {
    }

    @Override
    public void autofocus() {
    }

    @Override
    public void cameraTextureAvailable(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void cameraTextureDestroyed(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void destroyDeviceCamera() {
    }

    @Override
    public int getSensorOrientation() {
        // 0 rather than a real sensor angle, since no camera is ever opened.
        return 0;
    }

    @Override
    public void setFrameRate(float frameRate) {
    }

    @Override
    public void setZoomFactor(float zoomFactor) {
    }

    @Override
    public String generateCameraReport() {
        return "No camera below API 22";
    }

    @Override
    public <T> T getAndroidCamera() {
        // Null for whatever T the caller asks for, so callers must check before using the result.
        return null;
    }
}
