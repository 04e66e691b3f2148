/*
 * Special article made of one leading content item and a related list, with flags and an optional
 * label.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class SpecialSectionItem(
    val item: ContentItemDto,
    val items: List<ContentItemDto>,
    val comment: Boolean = false,
    val gallery: Boolean = false,
    val video: Boolean = false,
    val advertisement: Boolean = false,
    val label: String? = null,
    var bookmarked: Boolean = false,
    override val type: Int = SectionItem.SPECIAL_ARTICLE,
    override val placement: String?
) : SectionItem
