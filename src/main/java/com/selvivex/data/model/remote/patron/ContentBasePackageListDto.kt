/*
 * Serializable package list response holding a count string and its content items.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ContentBasePackageListDto(
    val numFound: String,
    val contents: List<ContentItemDto>
)
