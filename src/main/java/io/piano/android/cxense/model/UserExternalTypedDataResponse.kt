/*
 * Holds the typed-data records under the JSON key "data", and is empty when that key is absent.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserExternalTypedDataResponse(
    @Json(name = "data")
    val items: List<UserExternalTypedData> = emptyList()
)
