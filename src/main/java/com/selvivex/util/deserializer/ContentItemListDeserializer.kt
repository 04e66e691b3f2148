package com.selvivex.util.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selvivex.data.model.local.article.ContentItem
import java.lang.reflect.Type

/**
 * Catches errors when deserializing lists of ContentItems, Items that are not correctly formatted
 * are skipped, while the rest will return as expected
 */
class ContentItemListDeserializer : JsonDeserializer<List<ContentItem>> {
    /**
     * A null element yields an empty list. Each item is parsed on its own, so one malformed entry
     * is dropped without failing the rest.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<ContentItem> {
        return json?.asJsonArray?.mapNotNull { item ->
            runCatching {
                // A thrown error becomes null, and mapNotNull removes it.
                context.deserialize<ContentItem?>(item, ContentItem::class.java)
            }.getOrNull()
        } ?: emptyList()
    }
}
