/*
 * Models an "element_gallery" article element; title, slug and fields may be null, but content
 * lacks a default, so a missing list fails decoding.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("element_gallery")
data class ArticleElementGalleryDto(
    override val id: String,
    var title: String?,
    var slug: String?,
    var fields: FieldsDto?,
    var content: List<GalleryImageFieldsDto>
) : ArticleElementDto()
