package com.ixtanix.android.vdarsdk;

/**
 * Told when the SDK has posted a local notification.
 */
public interface LocalNotificationListener {
    void onNotificationPosted();
}
