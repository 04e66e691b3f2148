/*
 * Declares register and unRegister calls for six stages of an issue download: requested, started,
 * a page finished, an article finished, completed and failed. Each register method has an
 * unRegister partner that takes the same listener type, and that partner is the call that stops
 * the listener hearing its stage.
 */
package com.valtalia.enews.events.api;

import com.valtalia.enews.events.notification.*;

/**
 * Registers and removes listeners for the download events of issues.
 */
public interface CCIIssueNotificationManager {
    void registerIssueDownloadloadRequestedListener(DownloadRequestedListener downloadRequestedListener);

    void unRegisterIssueDownloadloadRequestedListener(DownloadRequestedListener downloadRequestedListener);

    void registerDownloadStartedListener(DownloadStartedListener downloadStartedListener);

    void unRegisterDownloadStartedListener(DownloadStartedListener downloadStartedListener);

    /**
     * Page and article listeners get the issue URL plus the number of the page or article that
     * finished.
     */
    void registerPageDownloadListener(PageDownloadedListener pageDownloadedListener);

    void unRegisterPageDownloadListener(PageDownloadedListener pageDownloadedListener);

    void registerArticleDownloadListener(ArticleDownloadedListener articleDownloadedListener);

    void unRegisterArticleDownloadListener(ArticleDownloadedListener articleDownloadedListener);

    void registerDownloadCompletedListener(DownloadCompletedListener downloadCompletedListener);

    void unRegisterDownloadCompletedListener(DownloadCompletedListener downloadCompletedListener);

    /**
     * Failure listeners also get a CCIeNewsErrorInformation with the issue URL.
     */
    void registerDownloadFailedListener(DownloadFailedListener downloadFailedListener);

    void unRegisterDownloadFailedListener(DownloadFailedListener downloadFailedListener);
}
