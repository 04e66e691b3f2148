package com.valtalia.enews.events.api;

import com.valtalia.enews.events.CCIEventModel;

/**
 * Told by Notifier of every reading event (page, article, section, download).
 */
public interface CCIReadingEventListener {
    void trackEvent(CCIEventModel readingEvent);
}
