/*
 * Holds an article element for a social media embed, where both content and provider may be null
 * when decoded.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("social_media_embed")
data class ArticleElementSocialEmbedDto(
    override val id: String,
    var content: String?,
    var provider: String?
) : ArticleElementDto()
