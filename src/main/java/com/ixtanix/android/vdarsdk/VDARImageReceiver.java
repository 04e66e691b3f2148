package com.ixtanix.android.vdarsdk;

/**
 * Receives each camera frame with its capture time in seconds.
 */
public interface VDARImageReceiver {
    void processNewImageFrame(VDARFrame frame, double currentTime);
}
