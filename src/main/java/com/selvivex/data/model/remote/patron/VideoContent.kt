/*
 * Holds optional video data: a player type and per-platform URLs, all defaulting to null.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class VideoContent(
    var playerType: Int? = null,
    var androidUrl: String? = null,
    var iosUrl: String? = null,
)
