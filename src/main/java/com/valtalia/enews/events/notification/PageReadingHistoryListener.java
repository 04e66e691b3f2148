package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCIPageEvent;

/**
 * Told by Notifier when a page was shown.
 */
public interface PageReadingHistoryListener {
    void pageViewed(CCIPageEvent readingEvent);
}
