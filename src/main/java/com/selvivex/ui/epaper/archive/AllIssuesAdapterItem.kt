/*
 * Closed set of the kinds of rows in the issue list: section titles and issue rows, which are
 * unselected by default.
 */
package com.selvivex.ui.epaper.archive

import com.valtalia.enews.model.Issue

sealed class AllIssuesAdapterItem {
    data class EPaperArchiveTitle(val title: String) : AllIssuesAdapterItem()
    /**
     * The full package name keeps this issue apart from the imported Issue type, which is used
     * only for the optional cciIssue.
     */
    data class EpaperIssue(val issue: com.selvivex.data.model.epaper.Issue, val cciIssue: Issue? = null, val isSelected: Boolean = false) : AllIssuesAdapterItem()
    data class EpaperCCIIssue(val issue: Issue, val isSelected: Boolean = false) : AllIssuesAdapterItem()
}
