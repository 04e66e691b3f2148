/*
 * Converts Cxense WidgetItem objects to and from a serializable copy, carrying title, url,
 * clickUrl and the properties map across unchanged.
 */
package com.selvivex.data.model.remote.patron

import androidx.annotation.Keep
import io.piano.android.cxense.model.WidgetItem
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Serializing the properties map needs a contextual serializer for Any registered in the format's
 * module.
 */
@Keep
@Serializable
class WidgetItemSerializable (
    val title: String?,
    val url: String?,
    val clickUrl: String?,
    val properties: Map<String, @Contextual Any>
)

@Keep
fun fromWidgetItem(widgetItem: WidgetItem) = WidgetItemSerializable(
    title = widgetItem.title,
    url = widgetItem.url,
    clickUrl = widgetItem.clickUrl,
    properties = widgetItem.properties
)

@Keep
fun WidgetItemSerializable.toWidgetItem(): WidgetItem {
    return WidgetItem(title, url, clickUrl, properties)
}
