/*
 * Wraps a single recommendation as a type-29 section item.
 */
package com.selvivex.data.model.local.section

class RecommendationSectionItem(
        val recommendationItem: RecommendationItem,
        override val placement: String?
) : SectionItem {
    override val type: Int = 29
}
