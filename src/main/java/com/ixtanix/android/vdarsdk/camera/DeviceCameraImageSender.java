/*
 * Chooses a camera implementation once, by platform version, and forwards every VDARImageSender
 * call to it unchanged. From API level 22 (LOLLIPOP_MR1) Android5Camera is used and on older
 * levels Android4Camera, so API 21 devices get Android4Camera even though Android5Camera targets
 * level 21.
 */
package com.ixtanix.android.vdarsdk.camera;

import android.graphics.SurfaceTexture;

import java.io.IOException;

import com.ixtanix.android.vdarsdk.VDARImageReceiver;

public class DeviceCameraImageSender implements VDARImageSender {

    public HardwareCamera internalCamera = null;

    public DeviceCameraImageSender() throws IOException {
        // Android5Camera's constructor already picks a device and registers itself with the
        // controller.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1){
            this.internalCamera = new Android5Camera();
        }
        else {
            this.internalCamera = new Android4Camera();
        }
    }

    @Override
    public void autofocus() {
        this.internalCamera.autofocus();
    }

    @Override
    public void cameraTextureAvailable(SurfaceTexture surfaceTexture) {
        this.internalCamera.cameraTextureAvailable(surfaceTexture);
    }

    @Override
    public void cameraTextureDestroyed(SurfaceTexture surfaceTexture) {
        this.internalCamera.cameraTextureDestroyed(surfaceTexture);
    }

    @Override
    public void destroyDeviceCamera() {
        this.internalCamera.destroyDeviceCamera();
    }

    @Override
    public int getSensorOrientation() {
        return this.internalCamera.getSensorOrientation();
    }

    @Override
    public void setFrameRate(float frameRate) {
        this.internalCamera.setFrameRate(frameRate);
    }


    @Override
    public void setZoomFactor(float zoomFactor) {
        this.internalCamera.setZoomFactor(zoomFactor);
    }

    @Override
    public void setSDKController(VDARImageReceiver sdkController) {
        this.internalCamera.setSDKController(sdkController);
    }

    @Override
    public void startImageStream() {
        this.internalCamera.startImageStream();
    }

    @Override
    public void stopImageStream() {
        this.internalCamera.stopImageStream();
    }

    /**
     * The caller picks T; with Android5Camera the object is a CameraDevice, so any other type
     * fails where the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    public <T> T getAndroidCamera() {
        return this.internalCamera.getAndroidCamera();
    }

    @Override
    public String generateCameraReport() {
        return this.internalCamera.generateCameraReport();
    }
}
