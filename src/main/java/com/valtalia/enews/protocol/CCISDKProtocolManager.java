/*
 * Keeps process-wide registries of SDK UI event listeners and of Intents keyed by event name, and
 * routes UI menu events to the listeners. Both registries are static synchronized collections, and
 * readers copy them under the collection's own lock before using them, so lookups and listener
 * callbacks run without holding that lock.
 */
package com.valtalia.enews.protocol;

import android.content.Context;
import android.content.Intent;

import com.valtalia.enews.protocol.external.CCISdkUIEventListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum CCISDKProtocolManager {
    INSTANCE;

    private static final List<CCISdkUIEventListener> sdkUIEventListenerList = Collections.synchronizedList(new ArrayList<CCISdkUIEventListener>());
    private static final Map<String, Intent> intentListForEvent = Collections.synchronizedMap(new HashMap<String, Intent>());

    /**
     * Copies the whole map under its lock and then reads one key; an unregistered name gives null.
     */
    public Intent getIntentForEvent(String intentName) {
        Map<String, Intent> intentList;
        synchronized (intentListForEvent) {
            intentList = new HashMap<>(intentListForEvent);
        }

        return intentList.get(intentName);
    }

    private void notifyMenuItemClicked(WeakReference<Context> activityWeakReference, String event, CCIProtocolMessage eventData) {
        List<CCISdkUIEventListener> sdkUIEventListener;
        synchronized (sdkUIEventListenerList) {
            sdkUIEventListener = new ArrayList<>(sdkUIEventListenerList);
        }
        // Iterating the snapshot lets a listener register or unregister from inside onMenuClicked
        // without disturbing this loop.
        for (CCISdkUIEventListener eventListener : sdkUIEventListener) {
            eventListener.onMenuClicked(activityWeakReference, event, eventData);
        }
    }

    public void notifyEvent(WeakReference<Context> activityWeakReference, String event, CCIProtocolMessage eventData) {
        // event must be non-null. Only names starting with one of the two menu prefixes reach
        // listeners; other event_type_ui events and all non-UI events are dropped.
        if (event.startsWith("event_type_ui")) {
            if (event.startsWith("event_type_ui_menu_") ||
                    event.startsWith("event_type_ui_user_defined_menu_")) {
                notifyMenuItemClicked(activityWeakReference, event, eventData);
            }
        }
    }

    public void registerIntentForEvent(String eventName, Intent intent) {
        // A second registration under the same name replaces the earlier Intent.
        intentListForEvent.put(eventName, intent);
    }

    public void registerSdkUIEventListener(CCISdkUIEventListener sdkUIEventListener) {
        sdkUIEventListenerList.add(sdkUIEventListener);
    }

    public void unRegisterIntentForEvent(Intent intent) {
        // Removes a single entry whose value equals intent, whatever its key; other entries
        // holding an equal Intent stay.
        intentListForEvent.values().remove(intent);
    }

    public void unregisterSdkUIEventListener(WeakReference<CCISdkUIEventListener> sdkUIEventListener) {
        // A null or cleared reference becomes remove(null), which leaves every non-null listener
        // registered.
        sdkUIEventListenerList.remove(sdkUIEventListener != null ? sdkUIEventListener.get() : null);
    }
}
