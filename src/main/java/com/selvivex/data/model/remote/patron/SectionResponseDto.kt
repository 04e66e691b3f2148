/*
 * Serializable section payload whose nested sections hold blocks of items; the helpers scan those
 * blocks for ad format ids and non-empty content.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class SectionResponseDto(
    val id: String,
    val type: String,
    val title: String?,
    val showTitle: Boolean,
    val showLink: Boolean,
    val oewaPath: String?,
    val sections: List<SectionNestedResponseDto>
) {
    /**
     * Walks sections in order, skipping any with null blocks and dropping ad items whose formatId
     * is null.
     */
    val allAds: List<Int>
        get() = sections.mapNotNull { section ->
            section.blocks?.flatMap {
                it.items.filter { item ->
                    item.contentType == ContentType.AD
                }.mapNotNull { ad ->
                    ad.formatId
                }
            }
        }.flatten()

    // True if at least one nested section has a non-empty block list
    fun hasNestedArticles(): Boolean =
        sections.any { it?.blocks.orEmpty().isNotEmpty() }
}
