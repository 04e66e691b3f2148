/*
 * Models one video tracking event, built from a VAST XML node or from explicit values, holding its
 * name, optional offset text, trimmed content and a consumable flag. Both constructors compute the
 * flag once through isConsumableEvent. fromNode returns an event only for nodes whose name
 * attribute is a Smart metric, and null otherwise.
 */
package com.smartadserver.android.library.coresdkdisplay.vast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smartadserver.android.library.coresdkdisplay.util.SCSConstants;
import com.smartadserver.android.library.coresdkdisplay.util.logging.SCSLog;

import org.w3c.dom.Node;

public class VastTrackingEvent implements tracking.VideoTrackingEvent {
    @NonNull
    public static final String TAG = "o";

    @NonNull
    public String eventName;

    @Nullable
    public String offset;

    @NonNull
    public String content;

    /**
     * Separate from the offset string; this class never derives one from the other, so it stays 0
     * unless a caller assigns it.
     */
    public long offsetMillis;

    public boolean consumable;

    /**
     * The node needs an event attribute; if it is absent, getNamedItem returns null and the
     * chained getNodeValue call throws NullPointerException.
     */
    public VastTrackingEvent(@NonNull Node node) {
        eventName = node.getAttributes().getNamedItem("event").getNodeValue();
        if (node.getAttributes().getNamedItem("offset") != null)
            offset = node.getAttributes().getNamedItem("offset").getNodeValue();

        content = node.getTextContent().trim();

        // Computed once here; later changes to the public eventName do not update it.
        consumable = isConsumableEvent(eventName);
    }

    /**
     * Content is stored as given, without the trimming the node constructor applies.
     */
    public VastTrackingEvent(@NonNull String eventName, @Nullable String offset, @NonNull String content) {
        this.eventName = eventName;
        this.offset = offset;

        this.content = content;
        consumable = isConsumableEvent(eventName);
    }

    /**
     * Returns whether the given name is a Smart metric event.
     */
    public static boolean isSmartMetric(@NonNull String name) {
        SCSConstants.SmartMetric smartMetric = SCSConstants.SmartMetric.fromName(name);

        return SCSConstants.SmartMetric.SMART_METRICS.contains(smartMetric);
    }

    /**
     * Creates an event from a node whose "name" attribute is a Smart metric, or returns null.
     */
    @Nullable
    public static VastTrackingEvent fromNode(@NonNull Node eventNode) {
        // Uses the name attribute, not event; a missing attribute or a non-metric name yields
        // null, and the event gets no offset.
        Node nameNode = eventNode.getAttributes().getNamedItem("name");
        if (nameNode != null) {
            String name = nameNode.getNodeValue();
            String content = eventNode.getTextContent().trim();
            if (isSmartMetric(name)) {
                return new VastTrackingEvent(name, null, content);
            }
        }

        return null;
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
    @Override
    public long getOffsetMillis() {
        return offsetMillis;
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

    public String getOffset() {
        return offset;
    }

    /**
     * Returns whether the event is consumable; unknown events are assumed non consumable.
     */
    public final boolean isConsumableEvent(String eventName) {
        SCSConstants.VideoEvent videoEvent = SCSConstants.VideoEvent.fromName(eventName);
        SCSConstants.SmartMetric smartMetric = SCSConstants.SmartMetric.fromName(eventName);

        // Consumable sets are checked first, so a name listed as consumable in either enum returns
        // true even if the other enum lists it as non-consumable.
        if (
            SCSConstants.VideoEvent.CONSUMABLE_EVENTS.contains(videoEvent) ||
            SCSConstants.SmartMetric.CONSUMABLE_METRICS.contains(smartMetric)
        ) {
            return true;
        } else if (
            SCSConstants.VideoEvent.NON_CONSUMABLE_EVENTS.contains(videoEvent) ||
            SCSConstants.SmartMetric.NON_CONSUMABLE_METRICS.contains(smartMetric)
        ) {
            return false;
        } else {
            // Names found in none of the four sets are logged under TAG and treated as
            // non-consumable.
            SCSLog.getInstance().logMessage(
                TAG,
                "Event " + eventName + " is neither consumable nor "
                    + "nonconsumable! It has been assumed as non consumable."
            );
            return false;
        }
    }
}
