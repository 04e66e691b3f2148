package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an issue download started.
 */
public interface DownloadStartedListener {
    void downloadStarted(String issueUrl);
}
