package com.ixtanix.android.vdarsdk.camera;

import android.graphics.SurfaceTexture;

import com.ixtanix.android.vdarsdk.VDARImageReceiver;

/**
 * A source of camera frames for the SDK: it is started and stopped, configured, and hands each
 * frame to the receiver set with setSDKController.
 */
public interface VDARImageSender {
    void setSDKController(VDARImageReceiver sdkController);

    void startImageStream();

    void stopImageStream();

    void autofocus();

    void cameraTextureAvailable(SurfaceTexture surfaceTexture);

    void cameraTextureDestroyed(SurfaceTexture surfaceTexture);

    void destroyDeviceCamera();

    int getSensorOrientation();

    void setFrameRate(float frameRate);

    void setZoomFactor(float zoomFactor);

    String generateCameraReport();
}
