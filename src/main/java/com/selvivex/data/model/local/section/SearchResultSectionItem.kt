/*
 * Shows a search result heading as a type-33 item, placed full by default.
 */
package com.selvivex.data.model.local.section

class SearchResultSectionItem(
        val title: String,
        override val placement: String? = "full"
) : SectionItem {
    override val type: Int = 33
}
