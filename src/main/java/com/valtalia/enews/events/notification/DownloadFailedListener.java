package com.valtalia.enews.events.notification;

import com.valtalia.enews.events.CCIeNewsErrorInformation;

/**
 * Told by Notifier when an issue download failed.
 */
public interface DownloadFailedListener {
    void downloadFailed(String issueUrl, CCIeNewsErrorInformation errorInformation);
}
