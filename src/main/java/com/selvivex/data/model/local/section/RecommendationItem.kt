/*
 * Bundles a tracking id, a content item, a widget item and an optional origin into one
 * recommendation record that kotlinx.serialization can serialize.
 */
package com.selvivex.data.model.local.section

import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.model.remote.patron.WidgetItemSerializable

import kotlinx.serialization.Serializable

@Serializable
class RecommendationItem(
        val trackingId: String,
        val contentItem: ContentItemDto,
        val widgetItem: WidgetItemSerializable,
        val origin: String?
)
