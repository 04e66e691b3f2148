package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Picked by discriminator "more_topic": a titled row of further articles on the topic.
 */
@Serializable
@SerialName("more_topic")
data class ArticleElementMoreTopicDto(
    override val id: String,
    var title: String?,
    var items: List<ContentItemDto>?
) : ArticleElementDto()
