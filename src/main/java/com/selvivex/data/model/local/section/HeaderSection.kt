/*
 * Header entry holding a title and two color ints, each defaulting to -1, with type fixed to
 * SectionItem.HEADER.
 */
package com.selvivex.data.model.local.section

class HeaderSection(val title: String = "", val textColor: Int = -1, val backgroundColor: Int = -1) : SectionItem {
    override val type: Int = SectionItem.HEADER
}
