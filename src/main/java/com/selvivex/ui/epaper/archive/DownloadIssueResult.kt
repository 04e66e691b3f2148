/*
 * Wraps the issue download so any thrown exception becomes a failed Result.
 */
package com.selvivex.ui.epaper.archive

import com.valtalia.enews.model.Issue
import com.selvivex.ui.epaper.EpaperUtils

internal suspend fun downloadIssueResult(url: String): Result<Issue?> = runCatching {
    EpaperUtils.downloadIssue(url)
}
