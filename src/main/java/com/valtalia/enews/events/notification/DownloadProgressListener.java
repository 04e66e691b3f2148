package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when an issue download made progress (0 to 1).
 */
public interface DownloadProgressListener {
    void issueDownloadProgress(String issueUrl, double downloadProgress);
}
