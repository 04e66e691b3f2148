package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an issue download was asked for.
 */
public interface DownloadRequestedListener {
    void downloadRequested(String issueUrl);
}
