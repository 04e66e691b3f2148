/*
 * Holds a profile group: an optional name, a required integer count and a weight.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserProfileGroup(
    @Json(name = "group")
    val group: String?,
    @Json(name = "count")
    val count: Int,
    @Json(name = "weight")
    val weight: Double,
)
