package com.valtalia.enews.api

import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.IssueDownloadCallback
import com.valtalia.enews.protocol.internal.ResumeBackgroundDownloadsCallback

/**
 * Entry point for looking up, deleting, downloading and checking the state of issues by id.
 */
interface CCIIssueManager {
    /**
     * Get issue object by id
     *
     * @param id issue id
     * @return Issue object with given id.
     */
    operator fun get(id: String): Issue

    /**
     * @param id id of issue or folder
     */
    fun delete(id: String?)

    /** Clears the issue download callbacks  */
    fun clearCallbacks()

    /**
     * Verifies the possibility of opening the issue.
     *
     * @param pIssueId id of the issue
     */
    fun isIssueOpenAble(pIssueId: String): Boolean

    /**
     * @return list of [CCIIssueDataState] instances (one instance per issue)
     */
    val issueDataStates: List<CCIIssueDataState?>

    /**
     * Get issue's data state.
     *
     * @param pIssueId id the issue
     */
    fun getIssueDataState(pIssueId: String): CCIIssueDataState

    /**
     * Returns true if the issue has changed.
     *
     * @param pIssue New version of the issue
     * @param pHeader header map
     */
    fun isIssueUpdated(pIssue: Issue, pHeader: Map<String, String>): Boolean

    /**
     * Resumes downloading of the issue.
     * @param id id of the issue
     */
    fun resumeDownloading(id: String, pIssueDownloadCallback: IssueDownloadCallback)

    /**
     * Starts resume download job for all background suspended download issue
     * @param pHeader header map
     */
    fun resumeBackgroundDownloads(
        pHeader: Map<String, String>?,
        pResumeBackgroundDownloadCallback: ResumeBackgroundDownloadsCallback?
    )

    /**
     * Suspends downloading of the issue.
     * @param id id of the issue
     */
    fun suspendDownloading(id: String)

    /**
     * Header map and callback may be null, as in resumeBackgroundDownloads.
     */
    fun startBackgroundDownload(
        issueUrl: String?,
        priorityPageIndex: Int,
        pHeader: Map<String, String>?,
        callback: IssueDownloadCallback?
    )
}
