/*
 * Wraps the issue download so any exception it throws becomes a failed Result.
 */
package com.selvivex.ui.epaper.current

import com.valtalia.enews.model.Issue
import com.selvivex.ui.epaper.EpaperUtils

internal suspend fun downloadIssueResult(issueName: String): Result<Issue?> {
    return runCatching { EpaperUtils.downloadIssue(issueName) }
}
