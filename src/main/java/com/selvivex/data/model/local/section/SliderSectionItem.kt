/*
 * Slider of content items under a ressort title with a layout string; type defaults to SLIDER, but
 * a caller may pass another code.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto

class SliderSectionItem(
    val items: List<ContentItemDto>,
    val title: RessortSectionTitle,
    val layout: String,
    val comment: Boolean = false,
    val gallery: Boolean = false,
    val video: Boolean = false,
    override val type: Int = SectionItem.SLIDER,
    override val placement: String?
) : SectionItem
