/*
 * Holds an event's optional link and HTML body, both null by default.
 */
package com.selvivex.data.model.remote.patron

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class EventDetail(
    @SerializedName("eventUrl") val eventUrl: String? = null,
    @SerializedName("html") val html: String? = null,
)
