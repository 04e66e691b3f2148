package com.valtalia.enews.api

import com.valtalia.enews.model.IssueDownloadState

/**
 * What the SDK tells an app about one downloaded (or downloading) issue.
 */
interface CCIIssueDataState {
    val timestampWhenDownloaded: Long
    val downloadState: IssueDownloadState
    val lockedFromAutoDelete: Boolean
    val issueIdentifier: String
    val lastUpdatedDate: String
    val cCIObjectsJsonUrl: String
    val percentDownloaded: Double
    val numberOfDownloadedFiles: Int
    val downloadedBytes: Long
    val totalBytes: Long
    val totalNumberOfFiles: Int
    val isDataCorrupted: Boolean
}
