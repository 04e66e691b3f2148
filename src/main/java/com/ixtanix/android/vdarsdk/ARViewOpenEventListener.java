package com.ixtanix.android.vdarsdk;

/**
 * Told when content asks for the AR view and when the AR view has opened (with the opening time).
 */
public interface ARViewOpenEventListener {
    void onARViewRequested();

    void onARViewOpen(long openTime);
}
