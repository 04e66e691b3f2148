/*
 * Lead entry holding one main ContentItem plus a list of articles and a thema string; every field
 * has an empty default and the type is fixed to SectionItem.LEAD.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.article.ContentItem

class LeadSectionItem(val contentItem: ContentItem = ContentItem(), val articles: List<ContentItem> = emptyList(), val thema: String = "") : SectionItem {
    override val type: Int = SectionItem.LEAD
}
