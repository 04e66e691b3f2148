/*
 * Serializable tag entry with a required name and an optional, nullable uri.
 */
package com.selvivex.data.model.remote.patron

import kotlinx.serialization.Serializable

@Serializable
data class ContentBaseTagItemDto(
    val name: String,
    val uri: String?
)
