package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * Only content is non-nullable, so a JSON null there makes decoding fail.
 */
@Serializable
data class ContentAlternativeImageFieldsDto(
    val id: String?,
    val name: String?,
    val caption: String?,
    val webUrl: String?,
    val title: String?,
    val byline: String?,
    val credit: String?,
    val content: ContentAlternativeImageContentDto,
    val landscape: ContentBaseImageDetailsDto?
)
