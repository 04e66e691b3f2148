/*
 * Serializable payload: a nullable main region plus non-null lists of additional regions, topics,
 * weather ids and bookmarks.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class UserUpdateRequestDto(
    val mainRegion: UserRegionDto?,
    val additionalRegions: List<UserRegionDto>,
    val topics: List<UserTopicDto>,
    val weatherId: List<Int>,
    val bookmarks: List<Int>
)
