/*
 * Holds one alternative image's metadata as a kotlinx-serializable record, with nested content and
 * optional landscape details.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * The content property is the only one that cannot hold null.
 */
@Serializable
data class ContentAlternativeImageDto(
    val id: String?,
    val filename: String?,
    val alt: String?,
    val caption: String?,
    val webUrl: String?,
    val title: String?,
    val byline: String?,
    val credit: String?,
    val graphic: Boolean?,
    val content: ContentAlternativeImageContentDto,
    val landscape: ContentBaseImageDetailsDto?
)
