package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an article of an issue finished downloading.
 */
public interface ArticleDownloadedListener {
    void articleDownloaded(String issueUrl, int articleNumber);
}
