/*
 * Section of ContentItem entries; id defaults to "video" while the other parameters default to
 * empty values.
 */
package com.selvivex.data.model.remote.section

import com.selvivex.data.model.local.article.ContentItem

class MediaSection(
    title: String = "",
    type: String = "",
    val items: List<ContentItem> = emptyList(),
    val id: String = "video",
    val color: String = ""
) : GenericSection(type, title)
