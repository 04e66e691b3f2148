/*
 * Holds one followed feed topic; Gson fills reid from the JSON "path" field.
 */
package com.selvivex.data.model.remote.patron

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MyFeedTopicDto(
    val name: String,
    @SerializedName("path")
    val reid: String,
    val uriName: String?,
    val section: String?
)
