/*
 * Story is one story record: fromJson builds it from a JSONObject through the parse helpers, with
 * a fallback for each missing field, and toJson writes most fields back out. Being Parcelable, it
 * can be passed between Android components. queryParams is the only state set after construction,
 * and only urlWithPause reads it. It is neither parcelled nor compared, so a copy made from a
 * Parcel has it null. equals and hashCode are written by hand over the same constructor fields, in
 * the same order.
 */
package com.calbedex.android_sdk.network.model

import android.os.Parcelable
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseBoolean
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseDouble
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseLong
import com.calbedex.android_sdk.util.CalbedexMeJsonParser.parseString
import com.calbedex.android_sdk.util.Util
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class Story(
    val id: Long,
    val handle: String,
    val name: String,
    val tags: List<String>,
    val contentType: String,
    val url: String,
    val live: Boolean,
    val originalPoster: String?,
    val resizedPoster: String?,
    val thumbnail: String?,
    val posterPortrait: String?,
    val posterLandscape: String?,
    val posterSquare: String?,
    internal val content: String?,
    val deeplink: String?,
    val published: Boolean,
    val publishedAt: Date?,
    val updatedAt: Date?,
    var storyType: StoryType?,
    val position: Int?,
    val totalDuration: Double?
) : Parcelable {

    /**
     * Extra query text added to urlWithPause. It is excluded from the Parcel and from
     * equals/hashCode, so two stories that differ only here are equal.
     */
    @IgnoredOnParcel
    var queryParams: String? = null

    /**
     * This joins with '&', so url is expected to already carry a query string. For example, url
     * "A?b=1" with queryParams "c=2" gives "A?b=1&platform=android&pause_story=true&c=2". With
     * queryParams null, the trailing part is dropped.
     */
    val urlWithPause: String
        get() =
            if (queryParams != null) "$url&platform=android&pause_story=true&$queryParams" else "$url&platform=android&pause_story=true"

    /**
     * Keys mostly follow the snake_case names that fromJson reads. publishedAt is put as the Date
     * object, while updatedAt is put as epoch milliseconds. storyType and position are not
     * written.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("handle", handle)
        .put("name", name)
        .put("tags", JSONArray(tags))
        .put("contentType", contentType)
        .put("url", url)
        .put("live", live)
        .put("original_poster", originalPoster)
        .put("resized_poster", resizedPoster)
        .put("poster_landscape", posterLandscape)
        .put("poster_portrait", posterPortrait)
        .put("poster_square", posterSquare)
        .put("content", content)
        .put("deeplink", deeplink)
        .put("thumbnail", thumbnail)
        .put("published", published)
        .put("published_at", publishedAt)
        .put("updated_at", updatedAt?.time)
        .put("totalDuration", totalDuration)

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): Story {
            val id = parseLong(json, "id", 0)
            val handle = parseString(json, "handle", "")!!
            val name = parseString(json, "name", "")!!
            // A missing "tags" array gives an empty list. Each element is read with optString, so
            // non-string entries become their string form.
            val tags = json.optJSONArray("tags")?.let { tagsArray ->
                arrayListOf<String>().apply {
                    repeat(tagsArray.length()) {
                        add(tagsArray.optString(it))
                    }
                }
            } ?: emptyList()
            val url = parseString(json, "url", "")!!
            val contentType = parseString(json, "contentType", "")!!
            val live = parseBoolean(json, "live", false)
            val originalPoster = parseString(json, "original_poster", null)
            // When "resized_poster" is absent, it falls back to the original poster value, which
            // may itself be null.
            val resizedPoster = parseString(json, "resized_poster", originalPoster)
            val thumbnail = parseString(json, "thumbnail", null)
            val posterPortrait = parseString(json, "poster_portrait", null)
            val posterLandscape = parseString(json, "poster_landscape", null)
            val posterSquare = parseString(json, "poster_square", null)
            val content = parseString(json, "content", null)
            val deeplink = parseString(json, "deeplink", null)
            val published = parseBoolean(json, "published", false)
            val publishedAt = parseString(json, "published_at", null)

            // Converted only when the string is present. Otherwise publishedAt stays null.
            val publishedAtDate = publishedAt?.let { Util.toDate(it) }

            // A missing value defaults to 0, so updatedAt is never null after parsing; it becomes
            // the epoch Date(0).
            val updatedAt = parseLong(json, "updated_at", 0)
            // The default is StoryType.DEFAULT's string form. StoryType.valueOf below throws
            // IllegalArgumentException when the text matches no constant name.
            val storytype = parseString(json, "storyType", StoryType.DEFAULT.toString())!!
            // isNull is true for both an absent key and an explicit JSON null, and both give a
            // null position. Otherwise getInt throws JSONException if the value cannot be read as
            // an int.
            val position = if (json.isNull("position")) null else json.getInt("position")
            val totalDuration = parseDouble(json, "totalDuration", 0.0)
            return Story(
                id,
                handle,
                name,
                tags,
                contentType,
                url,
                live,
                originalPoster,
                resizedPoster,
                thumbnail,
                posterPortrait,
                posterLandscape,
                posterSquare,
                content,
                deeplink,
                published,
                publishedAtDate,
                Date(updatedAt),
                StoryType.valueOf(storytype),
                position,
                totalDuration
            )
        }
    }

    /**
     * Compares every constructor field, including the mutable storyType, but not queryParams.
     * Changing storyType after a Story is put in a set or used as a map key breaks that lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Story) return false

        if (id != other.id) return false
        if (handle != other.handle) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (contentType != other.contentType) return false
        if (url != other.url) return false
        if (live != other.live) return false
        if (originalPoster != other.originalPoster) return false
        if (resizedPoster != other.resizedPoster) return false
        if (thumbnail != other.thumbnail) return false
        if (posterPortrait != other.posterPortrait) return false
        if (posterLandscape != other.posterLandscape) return false
        if (posterSquare != other.posterSquare) return false
        if (content != other.content) return false
        if (deeplink != other.deeplink) return false
        if (published != other.published) return false
        if (publishedAt != other.publishedAt) return false
        if (updatedAt != other.updatedAt) return false
        if (storyType != other.storyType) return false
        if (position != other.position) return false
        if (totalDuration != other.totalDuration) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields that equals compares, so equal
     * stories hash alike. Null fields and false contribute 0, and true contributes 1.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + handle.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + tags.hashCode()
        result = result * 31 + contentType.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + (if (live) 1 else 0)
        result = result * 31 + (originalPoster?.hashCode() ?: 0)
        result = result * 31 + (resizedPoster?.hashCode() ?: 0)
        result = result * 31 + (thumbnail?.hashCode() ?: 0)
        result = result * 31 + (posterPortrait?.hashCode() ?: 0)
        result = result * 31 + (posterLandscape?.hashCode() ?: 0)
        result = result * 31 + (posterSquare?.hashCode() ?: 0)
        result = result * 31 + (content?.hashCode() ?: 0)
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        result = result * 31 + (if (published) 1 else 0)
        result = result * 31 + (publishedAt?.hashCode() ?: 0)
        result = result * 31 + (updatedAt?.hashCode() ?: 0)
        result = result * 31 + (storyType?.hashCode() ?: 0)
        result = result * 31 + (position?.hashCode() ?: 0)
        result = result * 31 + (totalDuration?.hashCode() ?: 0)
        return result
    }
}
