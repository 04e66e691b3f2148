package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

/**
 * Matches a response whose topic list sits under an "items" key.
 */
@Serializable
internal data class MyFeedTopicListDto(
    val items: List<MyFeedTopicDto>
)
