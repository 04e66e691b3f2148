package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Article content element representing an inline gallery.
 *
 * The gallery consists of an optional [title], optional [fields] and a list of [items].
 */
@Serializable
@SerialName("inline_gallery")
data class ArticleElementInlineGalleryDto(
    override val id: String,
    var title: String? = null,
    var fields: FieldsDto? = null,
    var items: List<ContentItemDto>?,
) : ArticleElementDto()
