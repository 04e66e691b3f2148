/*
 * Serializable record in which id, type and href accept null, but the nested fields object cannot
 * be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ContentAlternativeImageContentDto(
    val id: String?,
    val type: String?,
    val href: String?,
    val fields: ContentAlternativeImageFieldsDto,
)
