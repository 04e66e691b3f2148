/*
 * Models one viewability tracking event: a name, trimmed content and a consumable flag fixed at
 * construction from the ViewabilityEvent sets. fromNode builds one from an XML element whose tag
 * name is a viewability event. fromSmartMetric turns a VastTrackingEvent carrying a viewability
 * Smart metric into a VIEWABLE event with the same content. Both factories return null otherwise.
 */
package com.smartadserver.android.library.coresdkdisplay.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import org.w3c.dom.Node;

public class ViewabilityTrackingEvent implements tracking.TrackingEvent {
    @NonNull
    public static final String TAG = "q";

    @NonNull
    public String eventName;

    @NonNull
    public String content;

    public boolean consumable;

    public ViewabilityTrackingEvent(@NonNull String eventName, @NonNull String content) {
        this.eventName = eventName;
        this.content = content;
        this.consumable = isConsumableEvent(eventName);
    }

    /**
     * @param eventName    The name of the event to be tested.
     *
     * @return true if the event is consumable, false otherwise.
     */
    private boolean isConsumableEvent(@NonNull String eventName) {
        SCSConstants.ViewabilityEvent event = SCSConstants.ViewabilityEvent.fromName(eventName);

        // The consumable set is checked before the non-consumable one; a name in neither is logged
        // under TAG and treated as non-consumable.
        if (SCSConstants.ViewabilityEvent.CONSUMABLE_EVENTS.contains(event)) {
            return true;
        } else if (SCSConstants.ViewabilityEvent.NON_CONSUMABLE_EVENTS.contains(event) ) {
            return false;
        } else {
            SCSLog.getInstance().logMessage(
                TAG,
                "Event " + eventName + " is neither consumable nor "
                    + "nonconsumable! It has been assumed as non consumable."
            );

            return false;
        }
    }

    /**
     * Creates an event from a node named after a viewability event, or returns null.
     */
    @Nullable
    public static ViewabilityTrackingEvent fromNode(@NonNull Node eventNode) {
        // Uses the element's own tag name rather than an attribute, unlike
        // VastTrackingEvent.fromNode.
        String name = eventNode.getNodeName();
        SCSConstants.ViewabilityEvent event = SCSConstants.ViewabilityEvent.fromName(name);

        // Elements whose tag is not a viewability event yield null before their text is read.
        if (SCSConstants.ViewabilityEvent.VIEWABILITY_EVENTS.contains(event)) {
            String content = eventNode.getTextContent().trim();

            return new ViewabilityTrackingEvent(name, content);
        } else {
            return null;
        }
    }

    /**
     * Converts a viewability Smart metric into a VIEWABLE event, or returns null.
     */
    @Nullable
    public static ViewabilityTrackingEvent fromSmartMetric(@NonNull VastTrackingEvent event) {
        SCSConstants.SmartMetric metric = SCSConstants.SmartMetric.fromName(event.getEventName());

        // The metric's own name is replaced by VIEWABLE, so every viewability metric maps to one
        // event name; content is reused without further trimming.
        if (SCSConstants.SmartMetric.VIEWABILITY_METRICS.contains(metric)) {
            return new ViewabilityTrackingEvent(
                SCSConstants.ViewabilityEvent.VIEWABLE.toString(),
                event.getContent()
            );
        } else {
            return null;
        }
    }

    /**
     *{@inheritDoc}
     */
    @NonNull
    @Override
    public String getContent() {
        return content;
    }

    /**
     *{@inheritDoc}
     */
    @NonNull
    @Override
    public String getEventName() {
        return eventName;
    }

    /**
     *{@inheritDoc}
     */
    @Override
    public boolean isConsumable() {
        return consumable;
    }
}
