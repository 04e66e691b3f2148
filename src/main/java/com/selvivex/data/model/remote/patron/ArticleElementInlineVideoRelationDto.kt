package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Article content element for an inline video relation.
 */
@Serializable
@SerialName("inline_video_relation")
data class ArticleElementInlineVideoRelationDto(override val id: String, var content: InlineVideoContent) :
    ArticleElementDto()
