package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/**
 * Segment candidate for matching algorithms.
 *
 * @param id Name of stored segment or segment conditions.
 * @param type Type of segment.
 */
@JsonClass(generateAdapter = true)
class CandidateSegment(
    val id: String,
    val type: SegmentType
) {
    /**
     * An empty id fails construction with IllegalArgumentException, including when parsing JSON.
     */
    init {
        require(id.isNotEmpty()) { "Segment id can't be empty" }
    }
}
