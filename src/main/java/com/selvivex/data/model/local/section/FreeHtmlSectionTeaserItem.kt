/*
 * Carries raw HTML content as a type-40 section item, placed full by default.
 */
package com.selvivex.data.model.local.section

class FreeHtmlSectionTeaserItem(
    val htmlContent: String,
    override val placement: String = "full"
) : SectionItem {
    override val type: Int = 40
}
