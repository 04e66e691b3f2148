/*
 * Turns recommended widget items into content items by looking each one up through the view
 * model's article provider. It then appends matching entries to two lists the caller passes in and
 * owns, leaving them filled in place.
 */
package com.selvivex.ui.mysite

import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.remote.patron.WidgetItemSerializable
import com.selvivex.data.model.remote.patron.fromWidgetItem
import com.selvivex.ui.article.getContentId
import io.piano.android.cxense.model.WidgetItem

/**
 * Items whose content lookup fails are dropped. Survivors add their serializable form to
 * widgetItems and a RecommendationItem to recommendationList. Example: three items where the
 * second lookup fails give two entries in each list.
 */
internal suspend fun addRecommendations(
    data: List<WidgetItem>,
    recommendationList: ArrayList<RecommendationItem>,
    trackingId: String,
    widgetItems: ArrayList<WidgetItemSerializable>,
    model: MySiteViewModel
) {
    // url must be non-null for every item, or this throws.
    data.mapNotNull { item -> model.articleProvider.getContentItemByIdSus(getContentId(item.url!!)).getOrNull()?.let { item to it } }
        .map { (item, contentItemDto) ->
            widgetItems.add(fromWidgetItem(item))
            // Entries are paired by index from zero, so they only line up when widgetItems starts
            // empty.
            contentItemDto
        }
        .takeIf { it.isNotEmpty() }
        ?.forEachIndexed { index, contentItemDto ->
            recommendationList.add(
                RecommendationItem(
                    trackingId = trackingId,
                    contentItem = contentItemDto,
                    widgetItem = widgetItems[index],
                    null
                )
            )
        }
}
