/*
 * Title-only entry whose title must always be supplied, with type fixed to SectionItem.MORE_TITLE.
 */
package com.selvivex.data.model.local.section

class MoreTitleSectionItem(val title: String) : SectionItem {
    override val type: Int = SectionItem.MORE_TITLE
}
