/*
 * Wraps an article content item with flags for comments, gallery, video, advertisement and
 * horizontal cap, plus a label and a mutable bookmark state; the caller must supply type and
 * placement.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class RessortArticleSectionItem(
        val item: ContentItemDto,
        val comment: Boolean = false,
        val gallery: Boolean = false,
        val video: Boolean = false,
        val advertisement: Boolean = false,
        val horizontalCap: Boolean = false,
        val label: String? = null,
        var bookmarked: Boolean = false,
        override val type: Int,
        override val placement: String?
) : SectionItem
