package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when a page of an issue finished downloading.
 */
public interface PageDownloadedListener {
    void pageDownloaded(String issueUrl, int pageNumber);
}
