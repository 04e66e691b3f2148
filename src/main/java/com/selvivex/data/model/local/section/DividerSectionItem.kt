/*
 * Section entry with no data of its own, whose type is always SectionItem.DIVIDER.
 */
package com.selvivex.data.model.local.section

class DividerSectionItem : SectionItem {
    override val type: Int = SectionItem.DIVIDER
}
