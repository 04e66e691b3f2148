package com.valtalia.enews.protocol.external;

import android.content.Context;

import com.valtalia.enews.protocol.CCIProtocolMessage;

import java.lang.ref.WeakReference;

/**
 * Told when a reader menu item (or an app-defined menu item) is tapped.
 */
public interface CCISdkUIEventListener {
    void onMenuClicked(WeakReference<Context> activityWeakReference, String event, CCIProtocolMessage eventData);
}
