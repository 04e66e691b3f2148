package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCIDownloadEvent;

/**
 * Told by Notifier when something happened to an issue download.
 */
public interface DownloadHistoryListener {
    void issueDownloadEvent(CCIDownloadEvent issueDownloadEvent);
}
