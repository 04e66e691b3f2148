/*
 * Holds one profile entry: an optional item and its optional groups.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserProfile(
    @Json(name = "item")
    val item: String?,
    @Json(name = "groups")
    val groups: List<UserProfileGroup>?,
)
