/*
 * Mutable entry with a main ContentItem, an article list, a thema and a position, where the
 * position defaults to -1 when none is set; type is SectionItem.RESSORT_ITEM.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.article.ContentItem

class RessortSectionItem(var contentItem: ContentItem = ContentItem(), var articles: List<ContentItem> = emptyList(), var position: Int = -1, var thema: String = "") : SectionItem {
    override val type: Int = SectionItem.RESSORT_ITEM
}
