/*
 * Entry with a url, a title and an icon int, all required with no defaults, and type
 * SectionItem.MORE.
 */
package com.selvivex.data.model.local.section

class MoreSectionItem(val url: String, val title: String, val icon: Int) : SectionItem {
    override val type: Int = SectionItem.MORE
}
