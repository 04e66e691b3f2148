package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCISectionEvent;

/**
 * Told by Notifier when the reader moved to another section.
 */
public interface SectionNavigationHistoryListener {
    void sectionNavigated(CCISectionEvent sectionNavigationEvent);
}
