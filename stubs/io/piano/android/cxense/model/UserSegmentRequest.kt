package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): asks for the segments of identities. */
@JsonClass(generateAdapter = true)
data class UserSegmentRequest(
    val identities: List<UserIdentity>,
    val siteGroupIds: List<String>?,
    val candidateSegments: List<CandidateSegment>? = null,
    val format: ResponseFormat = ResponseFormat.CX_SEGMENT,
    val segmentFormat: SegmentFormat = SegmentFormat.STANDARD,
) {
    enum class ResponseFormat { CX_SEGMENT, CX_SEGMENT_EXTENDED }
    enum class SegmentFormat { STANDARD, SHORT_IDS }
}
