package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an issue download finished.
 */
public interface DownloadCompletedListener {
    void downloadCompleted(String issueUrl);
}
