package com.ixtanix.android.vdarsdk;

/**
 * Receives the custom events that AR content sends to the app (name and data).
 */
public interface VDARContentEventReceiver {
    void onReceiveContentEvent(String eventName, String eventData);
}
