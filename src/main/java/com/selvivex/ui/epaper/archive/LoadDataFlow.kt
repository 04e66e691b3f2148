/*
 * Builds the archive list for a region and date range from patronApi's response. Each remote issue
 * is paired with a local Issue found among issueManager's non-null data states, or with null when
 * none matches.
 */
package com.selvivex.ui.epaper.archive

import com.valtalia.enews.api.CCIIssueDataState
import com.valtalia.enews.model.Issue
import com.selvivex.data.model.epaper.EpaperRegion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Compares ids extracted by getIdOfUrl; null if the public URL has no id or no state matches,
 * otherwise the managed issue gets the state's objects JSON URL.
 */
private fun IssueArchiveViewModel.findIssue(publicUrl: String, states: List<CCIIssueDataState>): Issue? {
    return getIdOfUrl(publicUrl)?.let {
        url -> states.firstOrNull { getIdOfUrl(it.cCIObjectsJsonUrl) == url }?.let {
            issueManager.get(it.issueIdentifier).apply {
                setCCIObjectsJsonUrl(it.cCIObjectsJsonUrl)
            }
        }
    }
}

internal suspend fun IssueArchiveViewModel.getPatronIssues(
    region: EpaperRegion,
    from: Date,
    to: Date): List<AllIssuesAdapterItem> =
        run {

            // Despite the month names, both bounds are full yyyy-MM-dd day strings.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val fromMonth = simpleDateFormat.format(from)
            val toMonth = simpleDateFormat.format(to)

            val states = issueManager.issueDataStates.filterNotNull()

            // A failed call becomes null here, and the run below then yields an empty list.
            patronApi.getArchiveIssues(region.regionName, null, fromMonth, toMonth).getOrNull()
                .run {
                    val priorityItems = this?.topSection?.map { it.issues }?.flatten()?.map {
                        AllIssuesAdapterItem.EpaperIssue(it, findIssue(it.publicUrl, states))
                    } ?: emptyList()
                    val archiveSections = this?.sections?.flatMap { section ->
                        listOf(AllIssuesAdapterItem.EPaperArchiveTitle(section.title)) +
                            section.issues.map { AllIssuesAdapterItem.EpaperIssue(it, findIssue(it.publicUrl, states)) }
                    } ?: emptyList()
                    // Top-section issues come first, then each section's title followed by its
                    // issues; two top issues plus one three-issue section give six items.
                    priorityItems + archiveSections
                }
        }
