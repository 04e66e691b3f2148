package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an issue has enough downloaded to be opened.
 */
public interface DownloadReadyListener {
    void downloadReady(String issueUrl);
}
