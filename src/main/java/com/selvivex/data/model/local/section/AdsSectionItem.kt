/*
 * Wraps an optional ad view as a section item with the fixed type code 4.
 */
package com.selvivex.data.model.local.section

import com.selvivex.ui.sections.ads.AdViewWrapper

class AdsSectionItem(
        val adViewWrapper: AdViewWrapper?,
        override val placement: String?
) : SectionItem {
    override val type: Int = 4
}
