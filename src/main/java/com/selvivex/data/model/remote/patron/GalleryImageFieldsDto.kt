/*
 * Holds one gallery image's fields for kotlinx serialization, with every property nullable and the
 * landscape image details nested in a ContentBaseImageDetailsDto.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class GalleryImageFieldsDto(
    val id: String?,
    val type: String?,
    val landscape: ContentBaseImageDetailsDto?,
    val webUrl: String?,
    val portrait: Boolean?,
    val title: String?,
    val caption: String?,
    val byline: String?,
    val credit: String?,
    val alt: String?,
    val graphic: Boolean?
)
