/*
 * Read-only entry with the same fields as RessortSectionItem: a main ContentItem, an article list,
 * a position defaulting to -1 and a thema; its type is SectionItem.SUBSEQUENT.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.article.ContentItem

class SubsequentSectionItem(val contentItem: ContentItem = ContentItem(), val articles: List<ContentItem> = emptyList(), val position: Int = -1, val thema: String = "") : SectionItem {
    override val type: Int = SectionItem.SUBSEQUENT
}
