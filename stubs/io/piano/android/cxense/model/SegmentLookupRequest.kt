package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): asks for the segments of identities in site groups. */
@JsonClass(generateAdapter = true)
data class SegmentLookupRequest(
    val siteGroups: List<String>,
    val identities: List<UserIdentity>? = null,
    val candidateSegmentIds: List<String>? = null,
    val shortIds: Boolean = false,
    val segmentContext: SegmentContext? = null,
) {
    @JsonClass(generateAdapter = true)
    data class SegmentContext(val siteId: String, val url: String)
}
