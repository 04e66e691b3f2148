/*
 * Lists the download states with their stored and display strings, and maps a stored string back
 * to its state.
 */
package com.valtalia.enews.model

enum class IssueDownloadState(val serializedString: String, val humanString: String, val number: Int) {
    DOWNLOADED("downloaded", "DOWNLOADED", 2),
    DOWNLOADING("downloading", "DOWNLOADING", 0),
    SUSPENDED("suspended", "SUSPENDED", 1),
    FAILED("failed", "FAILED", 3);

    companion object {
        @JvmStatic
        fun fromSerialized(serializedString: String): IssueDownloadState {
            for (value in IssueDownloadState.values()) {
                if (value.serializedString == serializedString) {
                    return value
                }
            }
            // Unrecognized strings count as DOWNLOADED, which makes percentDownloaded report 100.
            return DOWNLOADED
        }
    }
}
