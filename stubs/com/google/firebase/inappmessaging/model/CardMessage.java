// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry): a card
// with title, body, image, one or two actions and a background colour.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CardMessage extends InAppMessage {
    private final Text title;
    @Nullable private final Text body;
    @Nullable private final ImageData imageData;
    private final Action primaryAction;
    @Nullable private final Action secondaryAction;
    private final String backgroundHexColor;

    public CardMessage(@NonNull Text title, @Nullable Text body, @Nullable ImageData imageData,
            @NonNull Action primaryAction, @Nullable Action secondaryAction, @NonNull String backgroundHexColor) {
        super(MessageType.CARD);
        this.title = title;
        this.body = body;
        this.imageData = imageData;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.backgroundHexColor = backgroundHexColor;
    }

    @NonNull
    @Override
    public Text getTitle() {
        return title;
    }

    @Nullable
    @Override
    public Text getBody() {
        return body;
    }

    /**
     * One image only: the library's card keeps a portrait and a landscape image, and its
     * getImageData returns the portrait one.
     */
    @Nullable
    public ImageData getImageData() {
        return imageData;
    }

    @NonNull
    public Action getPrimaryAction() {
        return primaryAction;
    }

    @Nullable
    public Action getSecondaryAction() {
        return secondaryAction;
    }

    @NonNull
    public String getBackgroundHexColor() {
        return backgroundHexColor;
    }
}
