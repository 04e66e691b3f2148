/*
 * Models one serializable section from a remote response with optional content lists, deriving ad
 * format ids from its blocks and mapping its raw type string to and from a SectionType.
 */
package com.selvivex.data.model.remote.patron

import com.selvivex.data.model.local.section.RecommendationItem
import com.selvivex.data.model.remote.tags.TagItem
import com.selvivex.data.model.remote.weather.RemoteWeather
import kotlinx.serialization.Serializable

@Serializable
data class SectionNestedResponseDto(
    val id: String,
    var type: String,
    val title: String,
    val showTitle: Boolean,
    val showLink: Boolean,
    val blocks: List<Block>?,
    var imageUrl: String?,
    val recommendationItems: List<RecommendationItem>?,
    val sectionItems: List<SectionListItemDto>? = null,
    val horoscopes: List<HoroscopeItemDto>? = null,
    val weather: List<RemoteWeather>? = null,
    val items: List<TagItem>? = null,

) {

    // Format ids of all ad items across all blocks
    val allAds: List<Int>
        get() = buildList {
            // A null blocks list gives an empty result; ads without a formatId are skipped, and
            // duplicate ids are kept in block order.
            blocks?.onEach { block ->
                block.items.filter { it.contentType == ContentType.AD }
                    .mapNotNull { it.formatId }
                    .also(::addAll)
            }
        }

    /**
     * Nothing is cached: each read resolves the current type string, so setting this just rewrites
     * type.
     */
    var sectionType: SectionType
        get() = SectionType.getForType(type)
        set(value) {
            type = value.type
        }
}
