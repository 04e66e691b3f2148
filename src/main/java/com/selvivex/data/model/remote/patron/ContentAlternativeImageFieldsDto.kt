package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so a JSON null in any of them decodes; content may also be absent, which
 * ends the content/fields nesting.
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
    val content: ContentAlternativeImageContentDto? = null,
    val landscape: ContentBaseImageDetailsDto?
)
