/*
 * Wraps feed topics in a single items list for serialization.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class MyFeedTopicListDto(
    val items: List<MyFeedTopicDto>
)
