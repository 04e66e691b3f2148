// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry): a tap
// target (URL) with its button.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {
    @Nullable private final String actionUrl;
    @Nullable private final Button button;

    public Action(@Nullable String actionUrl, @Nullable Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }

    @Nullable
    public Button getButton() {
        return button;
    }
}
