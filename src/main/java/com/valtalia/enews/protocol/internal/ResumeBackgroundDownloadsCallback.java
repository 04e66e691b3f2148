/*
 * Declares two callbacks for each issue, both given the issue and its CCIIssueDataState;
 * onIssueDownloadEvent also gets a CCIeNewsErrorInformation.
 */
package com.valtalia.enews.protocol.internal;

import com.valtalia.enews.api.CCIIssueDataState;
import com.valtalia.enews.events.CCIeNewsErrorInformation;
import com.valtalia.enews.model.Issue;

/**
 * Told, issue by issue, what resumeBackgroundDownloads did.
 */
public interface ResumeBackgroundDownloadsCallback {
    void onIssueDownloaderAlreadyExists(Issue issue, CCIIssueDataState dataState);

    void onIssueDownloadEvent(Issue issue, CCIIssueDataState dataState, CCIeNewsErrorInformation errorInformation);
}
