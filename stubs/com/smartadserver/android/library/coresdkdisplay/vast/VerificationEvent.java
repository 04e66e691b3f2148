package com.smartadserver.android.library.coresdkdisplay.vast;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a tracking url of a VAST ad verification, called when its event happens. */
public class VerificationEvent {
    private final String eventName;
    private final String trackingUrl;

    public VerificationEvent(String eventName, String trackingUrl) {
        this.eventName = eventName;
        this.trackingUrl = trackingUrl;
    }

    public String getEventName() { return eventName; }

    public String getTrackingUrl() { return trackingUrl; }
}
