/*
 * Carries one event content item as a section item whose type defaults to 41.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class EventSectionItem(
    val event: ContentItemDto,
    override val type: Int = 41,
    override val placement: String?
) : SectionItem
