// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry). The
// Firebase campaign service is not rebuilt: no campaign is ever fetched, so nothing triggers a
// message by itself. It keeps what the app sets (suppression, display component) and hands a
// message to the display component through show(), with callbacks that record what the display
// reports.
package com.google.firebase.inappmessaging;

import androidx.annotation.Nullable;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;
    @Nullable private FirebaseInAppMessagingDisplay displayComponent;
    private final List<String> reported = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = suppressed != null && suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void setMessageDisplayComponent(@Nullable FirebaseInAppMessagingDisplay display) {
        displayComponent = display;
    }

    public void clearDisplayListener() {
        displayComponent = null;
    }

    /**
     * Hands a message to the display component, as the SDK does when a campaign triggers. Returns
     * false when no display component is set.
     */
    public boolean show(InAppMessage message) {
        FirebaseInAppMessagingDisplay display = displayComponent;
        if (display == null) return false;
        display.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
            @Override
            public void impressionDetected() {
                reported.add("impression");
            }

            @Override
            public void messageDismissed(InAppMessagingDismissType dismissType) {
                reported.add("dismissed:" + dismissType);
            }

            @Override
            public void messageClicked(Action action) {
                reported.add("clicked:" + action.getActionUrl());
            }
        });
        return true;
    }

    /** What the display reported through the callbacks, in order. */
    public List<String> getReported() {
        return Collections.unmodifiableList(reported);
    }
}
