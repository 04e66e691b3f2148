package com.valtalia.enews.events.notification;

/**
 * Told by Notifier when one file of an issue finished downloading.
 */
public interface FileDownloadedListener {
    void fileDownloaded(String issueUrl, String resourceUrl);
}
