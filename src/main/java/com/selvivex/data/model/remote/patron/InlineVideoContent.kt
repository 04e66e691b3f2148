/*
 * Serializable inline video entry; the JSON field "videoKey" fills the key property, and only
 * title lacks a default.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InlineVideoContent(
    @SerialName("videoKey")
    var key: String? = null,
    var video: VideoContent? = null,
    var title: String?,
    var image: ContentBaseImageDto? = null
)
