package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.notification.DownloadInitializationFailedListener;
import com.valtalia.enews.events.notification.DownloadRequestedListener;
import com.valtalia.enews.events.notification.DownloadStartedListener;
import com.valtalia.enews.model.Issue;

/**
 * Told about the steps of starting an issue download: requested, initialized (the issue's
 * cciobjects.json is read), started, or failed before it started.
 */
public interface IssueDownloadInitializationCallback
        extends DownloadRequestedListener, DownloadStartedListener, DownloadInitializationFailedListener {
    void downloadInitialized(Issue issue);
}
