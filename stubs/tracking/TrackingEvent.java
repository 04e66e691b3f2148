package tracking;

/** Stand-in for the Smart AdServer SDK (not served by any registry): an event of an ad whose tracking url is called when it happens. */
public interface TrackingEvent {
    String getEventName();

    String getContent();

    /** True when the url is called once only. */
    boolean isConsumable();
}
