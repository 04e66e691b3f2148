/*
 * Recommendations article element, decoded under the serial name recos, where each entry pairs a
 * widget item with a content item.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("recos")
data class ArticleElementRecommendations(
    override val id: String,
    var trackingId: String,
    val widgetContentItems: List<Pair<WidgetItemSerializable, ContentItemDto>>,
) : ArticleElementDto()
