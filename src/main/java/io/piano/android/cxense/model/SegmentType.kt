/*
 * Segment kinds, converted by Moshi's built-in enum adapter through the lowercase @Json names; a
 * string not listed here fails to parse.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SegmentType {
    @Json(name = "traffic") TRAFFIC,
    @Json(name = "external") EXTERNAL,
    @Json(name = "lookalike") LOOKALIKE,
    @Json(name = "contextual") CONTEXTUAL,
    @Json(name = "combined") COMBINED,
    @Json(name = "unknown") UNKNOWN
}
