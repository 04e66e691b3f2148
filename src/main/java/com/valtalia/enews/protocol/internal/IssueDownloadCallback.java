package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.events.notification.DownloadFailedListener;
import com.valtalia.enews.events.notification.DownloadProgressListener;
import com.valtalia.enews.model.Issue;

/**
 * Told about one issue download started through IssueManager.startBackgroundDownload: when it
 * can be opened, when it completes and when it fails. The initialization steps are optional.
 */
public interface IssueDownloadCallback extends IssueDownloadInitializationCallback, DownloadFailedListener,
        DownloadProgressListener {
    @Override
    default void downloadRequested(String issueId) {
    }

    @Override
    default void downloadInitialized(Issue issue) {
    }

    @Override
    default void downloadInitializationFailed(String issueId) {
    }

    @Override
    default void downloadInitializationFailed(String issueId, CCIeNewsErrorInformation errorInformation) {
    }

    @Override
    default void issueDownloadProgress(String issueId, double downloadProgress) {
    }

    /** Progress in bytes, reported by IssueManager once enough of the issue has arrived. */
    default void issueDownloadProgress(String issueId, long downloadedBytes, long totalBytes) {
    }

    void downloadCompleted(Issue issue);

    void openIssue(Issue issue);
}
