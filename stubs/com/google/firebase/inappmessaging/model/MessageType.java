// Stand-in for com.google.firebase:firebase-inappmessaging (not served by the registry).
package com.google.firebase.inappmessaging.model;

public enum MessageType {
    UNSUPPORTED, MODAL, IMAGE_ONLY, BANNER, CARD
}
