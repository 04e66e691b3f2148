/*
 * Describes one article image element decoded from remote data, where alt text, web URL and image
 * details may be absent.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "image" is the discriminator value that selects this ArticleElementDto subtype
 * when decoding polymorphically.
 */
@Serializable
@SerialName("image")
data class ArticleElementImageDto(
    override val id: String,
    var caption: String,
    var alt: String?,
    var webUrl: String?,
    var title: String,
    var byline: String,
    var credit: String,
    var lanscape: ContentBaseImageDetailsDto?,
) : ArticleElementDto()
