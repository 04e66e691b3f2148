/*
 * Holds a list of category names with a numeric boost weight.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserPreference(
    val categories: List<String>,
    val boost: Double,
)
