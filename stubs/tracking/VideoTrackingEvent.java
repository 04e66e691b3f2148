package tracking;

/** Stand-in for the Smart AdServer SDK (not served by any registry): a tracking event of a video ad, at an offset into the video. */
public interface VideoTrackingEvent extends TrackingEvent {
    long getOffsetMillis();
}
