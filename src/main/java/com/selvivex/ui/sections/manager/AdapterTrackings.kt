/*
 * Tracking requests sent on the section action stream: either the visible items as index-item
 * pairs with a ressort title, or the recommendation positions.
 */
package com.selvivex.ui.sections.manager

import com.selvivex.data.model.local.section.SectionItem

sealed class AdapterTrackings : SectionItemAction() {

    data class TrackVisibleSectionItems(val list: List<Pair<Int, SectionItem>>, val ressortTitle: String?) : AdapterTrackings()

    data class SetRecommendationsTrackingData(val nRecomm: Int, val titlePos: Int, val firstRecoPos: Int) : AdapterTrackings()

}
