package com.ixtanix.android.vdarsdk.audio;

/**
 * Told when a background download has finished.
 */
public interface AsyncTaskListener {
    void onTaskCompleted();
}
