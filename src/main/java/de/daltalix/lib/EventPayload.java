package de.daltalix.lib;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event as it is queued, archived and sent: one JSON object with the event's identifier, its
 * time (seconds), category, custom parameters, the consent string it was logged under and the
 * status of the consent processing.
 */
public final class EventPayload {

    private final AbstractEvent event;
    private final JSONObject json = new JSONObject();

    public EventPayload(AbstractEvent event, String session, SendResult sendResult) {
        this.event = event;
        try {
            json.put("identifier", event.getGroup() + "." + event.getName());
            json.put("timestamp", event.getTimestamp());
            if (event.getCategory() != null) {
                json.put("category", event.getCategory());
            }
            if (event.getCustomParams() != null) {
                json.put("parameter", new JSONObject(event.getCustomParams()));
            }
            json.put("consent", session);
            json.put("processingStatus", sendResult.name());
        } catch (JSONException e) {
            Logger.error(e + " when building event json: " + e.getMessage());
        }
    }

    public String getGroup() {
        return event.getGroup();
    }

    public String getName() {
        return event.getName();
    }

    public JSONObject getJson() {
        return json;
    }

    /** The creation time (seconds) of a queued event's JSON, 0 when it has none. */
    public static long getTimestamp(JSONObject eventJson) {
        return eventJson.optLong("timestamp", 0);
    }

    /** The consent string a queued event was logged under. */
    public static String getConsent(JSONObject eventJson) {
        return eventJson.optString("consent", null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
