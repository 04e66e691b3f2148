/*
 * Social-media embed article element, chosen by the serial name social_media_oembed, where only
 * html and provider may be null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("social_media_oembed")
data class ArticleElementSocialDto(
    override val id: String,
    var embeddedLink: String,
    var html: String?,
    var oEmbedType: String,
    var title: String,
    var provider: String?,
) : ArticleElementDto()
