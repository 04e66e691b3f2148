package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): an event reported to the DMP. */
@JsonClass(generateAdapter = true)
data class PerformanceEvent(
    val eventId: String? = null,
    val userIds: List<UserIdentity>,
    val siteId: String,
    val origin: String,
    val type: String,
    val prnd: String?,
    val time: Long,
    val customParameters: List<CustomParameter>,
    val consent: List<String>,
    val rnd: String,
)
