// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry): a message
// of one of the MessageType kinds.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public abstract class InAppMessage {
    private final MessageType messageType;

    protected InAppMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    @Nullable
    public abstract Text getTitle();

    @Nullable
    public abstract Text getBody();
}
