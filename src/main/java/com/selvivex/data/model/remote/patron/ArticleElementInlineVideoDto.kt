package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Article content element that holds an inline video.
 */
@Serializable
@SerialName("inline_video")
data class ArticleElementInlineVideoDto(override val id: String, var content: InlineVideoContent) : ArticleElementDto()
