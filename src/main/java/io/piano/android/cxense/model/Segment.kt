/*
 * Describes a segment by id, short id and type, and Moshi generates the JSON adapter for it.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Segment(
    @Json(name = "id") internal val id: String,
    @Json(name = "shortId") internal val shortId: String,
    @Json(name = "type") internal val type: SegmentType
)
