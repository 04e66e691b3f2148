/*
 * Checks an issue for changes since its last update by downloading an event feed into a temporary
 * file. The feed URL is built from the issue's objects JSON URL and last-updated date. The
 * download result is mapped onto this class's own Result: parsed links on success, an empty list
 * when not modified, or a failure with code and messages. The temporary file is deleted on every
 * outcome.
 */
package com.valtalia.enews.protocol.internal

import android.net.Uri
import com.valtalia.enews.model.EventFeed
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.http.HttpFileDownloader
import com.valtalia.enews.util.FileManager

class IssueUpdateManager {

    sealed class Result {
        class SuccessResult(val data: List<Uri>, responseCode: Int) : Result()
        class FailedResult(val responseCode: Int, val responseMessage: String?, val exceptionMessage: String?) : Result()
    }

    companion object {

        const val UNKNOWN_RESPONSE_CODE = -1

        /**
         * Example: a URL ending "/issue/OPS/cciobjects.json" becomes
         * ".../issue/events?lastupdated=<date>&json=false", with the date taken unchanged from the
         * issue's data state.
         */
        private fun createChangeLogUrl(issue: Issue): String {

            val last = issue.dataState.cCIObjectsJsonUrl;
            val link = Uri.parse(last.replace("/OPS/cciobjects.json", ""))

            return link.buildUpon()
                .appendPath("events")
                .appendQueryParameter("lastupdated", issue.dataState.lastUpdatedDate)
                .appendQueryParameter("json", "false")
                .build()
                .toString()
        }

        fun checkForUpdates(issue: Issue, headers: Map<String, String>?): Result {
            val url = createChangeLogUrl(issue)
            // One temporary file per issue id, so repeated checks of the same issue reuse the same
            // path.
            val file = FileManager.getInstance().getFile("temp/events/${issue.id}")
            val result = HttpFileDownloader().get(null, url, headers, file)
            when (result) {
                is HttpFileDownloader.SuccesResult -> {
                    // The feed is seeded with the issue's last-updated date, the same value sent
                    // as the query parameter.
                    val feed = EventFeed(issue.dataState.lastUpdatedDate)
                    feed.parse(file)
                    // Deleted only after parsing, since the feed reads from this file.
                    FileManager.getInstance().delete(file)
                    return Result.SuccessResult(feed.links, 200)
                }
                else -> {
                    FileManager.getInstance().delete(file)
                    if(result is HttpFileDownloader.FailedResult) {
                        return Result.FailedResult(result.responseCode, result.message, result.exceptionMessage)
                    } else {
                        // A not-modified response counts as success with no links, keeping the
                        // downloader's own response code.
                        if(result is HttpFileDownloader.NotModifiedResult) {
                            return Result.SuccessResult(emptyList(), result.responseCode)
                        }else {
                            // Any other result kind has no code or message to pass on, so the -1
                            // constant marks it.
                            return Result.FailedResult(UNKNOWN_RESPONSE_CODE, null, null)
                        }
                    }
                }
            }
        }
    }
}
