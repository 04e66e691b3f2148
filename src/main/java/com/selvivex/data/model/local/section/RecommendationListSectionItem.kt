/*
 * Holds titled recommendations as a type-30 item and splits them into type-29 items, one for each
 * recommendation.
 */
package com.selvivex.data.model.local.section

class RecommendationListSectionItem(
        val id: String,
        val title: String,
        val items: List<RecommendationItem>,
        override val placement: String?
) : SectionItem {
    override val type: Int = 30

    constructor() : this(id = "", title = "", items = listOf(), placement = null)

    fun toRecommendationSectionItem() : List<RecommendationSectionItem> {
        // Keeps the list order; each placement comes from that item's content options, is null
        // when the options are null, and never comes from this list's placement.
        return items.map {
            RecommendationSectionItem(
                it,
                it.contentItem.options?.placement
            )
        }
    }
}
