/*
 * Entry holding an id, title, color string and list of content items, all empty by default; its
 * type is SectionItem.MY_SITE_RESSORT, the same for every instance.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.article.ContentItem

class MySiteRessortSectionItem(val id: String = "", val title: String = "", val items: List<ContentItem> = emptyList(), val color: String = "") : SectionItem {
    override val type: Int = SectionItem.MY_SITE_RESSORT
}
