/*
 * Request body carrying "cxid" and "type" as required strings, plus an optional "id" that defaults
 * to null.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserIdentityMappingRequest(
    @Json(name = "cxid")
    val cxenseId: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "id")
    val id: String? = null
)
