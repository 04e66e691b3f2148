/*
 * Models one story of a widget as an immutable record, except for storyType, which can be
 * reassigned. getBaseJson turns a chosen subset of its fields into a JSON string. getPreviewImage
 * picks an image URL from a fallback chain, and init builds a minimal instance around content.
 */
package com.calbedex.android_sdk.db.entity

import com.calbedex.android_sdk.shared.StoryType
import org.json.JSONObject
import java.util.Date

data class StoryEntity(
        val id: Long,
        val widgetId: Long,
        internal val internalTags: String,
        val tags: List<String>,
        val contentType: String,
        val handle: String?,
        val name: String?,
        val url: String?,
        val live: Boolean?,
        val originalPoster: String?,
        val resizedPoster: String?,
        val thumbnail: String?,
        val posterPortrait: String?,
        val posterLandscape: String?,
        val posterSquare: String?,
        internal val content: String?,
        val deeplink: String?,
        val published: Boolean?,
        val publishedAt: Date?,
        val updatedAt: Date?,
        var storyType: StoryType?,
        val position: Int?,
        val totalDuration: Double?
) {
    /**
     * Emits only the listed keys, so tags, internalTags, content, url, storyType, position and
     * contentType are never included; a key whose value is null is dropped rather than written as
     * null.
     */
    fun getBaseJson(): String {
        return JSONObject()
                .put("id", id)
                .put("widgetId", widgetId)
                .put("handle", handle)
                .put("name", name)
                .put("live", live)
                .put("originalPoster", originalPoster)
                .put("resizedPoster", resizedPoster)
                .put("thumbnail", thumbnail)
                .put("posterPortrait", posterPortrait)
                .put("posterLandscape", posterLandscape)
                .put("posterSquare", posterSquare)
                .put("published", published)
                .put("publishedAt", publishedAt)
                .put("updatedAt", updatedAt)
                .put("deeplink", deeplink)
                .put("totalDuration", totalDuration)
                .toString()
    }

    /**
     * Returns the first non-null of thumbnail, resizedPoster and originalPoster. For example, with
     * thumbnail null and resizedPoster "r", it yields "r"; if all three are null, it yields null.
     */
    fun getPreviewImage(): String? {
        return thumbnail ?: resizedPoster ?: originalPoster
    }

    companion object {
        /**
         * Fills only id, widgetId, content and storyType; internalTags and contentType become
         * empty strings, tags an empty list, and every other field null.
         */
        fun init(id: Long, content: String, storyType: StoryType, widgetId: Long): StoryEntity =
                StoryEntity(id, widgetId, "", listOf(), "", null, null, null, null, null, null, null, null, null, null, content, null, null, null, null, storyType, null, null)
    }
}
