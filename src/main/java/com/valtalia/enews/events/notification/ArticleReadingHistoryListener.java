package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCIArticleEvent;

/**
 * Told by Notifier when an article was shown.
 */
public interface ArticleReadingHistoryListener {
    void articleViewed(CCIArticleEvent readingEvent);
}
