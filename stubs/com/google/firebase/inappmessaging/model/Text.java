// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Text {
    @Nullable private final String text;
    private final String hexColor;

    public Text(@Nullable String text, @NonNull String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public String getHexColor() {
        return hexColor;
    }
}
