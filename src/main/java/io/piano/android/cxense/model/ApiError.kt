package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Object representing error from API.
 *
 * @param error Error message from API.
 */
@JsonClass(generateAdapter = true)
class ApiError(
    @Json(name = "error") val error: String? = null
)
