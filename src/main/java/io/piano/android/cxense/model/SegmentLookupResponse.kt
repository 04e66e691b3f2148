/*
 * Holds the result of a segment lookup: the segments and the composition-tree strings, each
 * defaulting to an empty list when absent.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SegmentLookupResponse(
    @Json(name = "segments") val segments: List<Segment> = emptyList(),
    @Json(name = "segmentCompositionTrees") val segmentCompositionTrees: List<String> = emptyList(),
)
