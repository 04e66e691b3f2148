package com.valtalia.enews.events;

import com.valtalia.enews.events.api.CCIReadingEventListener;
import com.valtalia.enews.events.notification.Notifier;

/**
 * Entry point for the app to hear every reading event: a registered listener is added to
 * Notifier's catch-all list.
 */
public class ReadingEventManager {

    private static ReadingEventManager instance;

    public static synchronized ReadingEventManager getInstance() {
        if (instance == null) {
            instance = new ReadingEventManager();
        }
        return instance;
    }

    public void registerReadingEventListener(CCIReadingEventListener listener) {
        Notifier.addReadingHistoryListener(listener);
    }

    public void unRegisterReadingEventListener(CCIReadingEventListener listener) {
        Notifier.removeReadingHistoryListener(listener);
    }
}
