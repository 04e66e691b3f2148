package com.ixtanix.android.vdarsdk;

import java.util.Date;

/**
 * A notification a context has posted (for example when the device comes near a beacon): its
 * title and message, when it was posted, and the context it opens.
 */
public class ContextNotification {
    private String title;
    private String message;
    private Date date;
    private String contextID;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getContextID() {
        return contextID;
    }

    public void setContextID(String contextID) {
        this.contextID = contextID;
    }
}
