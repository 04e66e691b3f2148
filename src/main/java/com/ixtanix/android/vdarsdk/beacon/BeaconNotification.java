package com.ixtanix.android.vdarsdk.beacon;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the three string fields of a beacon notification, filled only through fromJson.
 */
public class BeaconNotification {

    /**
     * TAG for logging purposes
     */
    public static final String TAG = BeaconNotification.class.getName();

    public static final String JSON_KEY_NOTIFICATION_TITLE = "notifTitle";

    public static final String JSON_KEY_NOTIFICATION_MESSAGE = "notifMessage";

    public static final String JSON_KEY_CONTEXT_ID = "context";

    public String title;

    public String message;

    public String contextId;

    /**
     * Create the notification from a JSON string
     *
     * @param notificationString JSON string
     * @return Parsed {@link BeaconNotification} object, or null if the string is null or invalid
     */
    public static BeaconNotification fromJson(String notificationString) {
        if (notificationString == null) {
            // Notification string is null
            return null;
        }

        try {
            // The object is built before parsing, but any failure discards it, so callers get
            // either a fully filled notification or null.
            BeaconNotification notification = new BeaconNotification();
            JSONObject jsonObject = new JSONObject(notificationString);

            // getString throws when a key is absent, so "context", "notifTitle" and "notifMessage"
            // are all required; one missing key makes the whole parse return null.
            notification.contextId = jsonObject.getString(JSON_KEY_CONTEXT_ID);
            notification.title = jsonObject.getString(JSON_KEY_NOTIFICATION_TITLE);
            notification.message = jsonObject.getString(JSON_KEY_NOTIFICATION_MESSAGE);

            return notification;
        } catch (JSONException e) {
            // Error parsing the JSON notification
            // => Cannot create a notification object
            Log.d(TAG, "Error parsing beacon notification JSON: <" + notificationString + ">");

            return null;
        }
    }

    /**
     * Return the notification context ID
     *
     * @return Context ID
     */
    public String getContextId() {
        return this.contextId;
    }

    /**
     * Return the notification message
     *
     * @return Message of the notification
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Return the notification title
     *
     * @return Title of the notification
     */
    public String getTitle() {
        return this.title;
    }
}
