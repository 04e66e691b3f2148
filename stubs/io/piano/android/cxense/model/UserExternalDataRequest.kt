package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): asks for a user's external data. */
@JsonClass(generateAdapter = true)
data class UserExternalDataRequest(
    val type: String,
    val id: String?,
    val filter: String?,
    val groups: List<String?>?,
    val format: ResponseFormat = ResponseFormat.LEGACY,
) {
    enum class ResponseFormat { LEGACY, TYPED }
}
