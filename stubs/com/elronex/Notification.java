package com.elronex;

import androidx.core.app.NotificationCompat;

import java.util.Map;

/**
 * Stand-in for the ElroNex push SDK's received notification: its id, title, text, url and the
 * sender's custom data, and the extender the app sets to shape the shown notification.
 */
public final class Notification {
    private final String id;
    private final String title;
    private final String text;
    private final String url;
    private final Map<String, Object> customData;
    private NotificationCompat.Extender extender;

    public Notification(String id, String title, String text, String url, Map<String, Object> customData) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.url = url;
        this.customData = customData;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }

    public NotificationCompat.Extender getExtender() {
        return extender;
    }
}
