// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry).
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;

public class Button {
    private final Text text;
    private final String buttonHexColor;

    public Button(@NonNull Text text, @NonNull String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }

    @NonNull
    public Text getText() {
        return text;
    }

    @NonNull
    public String getButtonHexColor() {
        return buttonHexColor;
    }
}
