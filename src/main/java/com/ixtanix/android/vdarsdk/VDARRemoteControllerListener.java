package com.ixtanix.android.vdarsdk;

/**
 * Told the progress (0 to 100) of a synchronization with the content server, whether it is done and
 * the error, if any.
 */
public interface VDARRemoteControllerListener {
    void onSyncProgress(VDARRemoteController controller, float progress, boolean isReady, String error);
}
