/*
 * Serializable video data: an optional player type, separate Android and iOS URLs, and HTML, all
 * nullable.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val playerType: PlayerType?,
    val androidUrl: String?,
    val iosUrl: String?,
    val html: String?
)
