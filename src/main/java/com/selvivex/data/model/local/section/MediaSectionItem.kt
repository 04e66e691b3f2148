/*
 * Section entry grouping a list of articles under a thema string, both empty by default, with type
 * fixed to SectionItem.MEDIA_ITEM.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.local.article.ContentItem

class MediaSectionItem(val articles: List<ContentItem> = emptyList(), val thema: String = "") : SectionItem {
    override val type: Int = SectionItem.MEDIA_ITEM
}
