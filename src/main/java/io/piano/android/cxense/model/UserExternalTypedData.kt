/*
 * Extends UserIdentity with a list of typed items carried under the JSON key "profile"; Builder
 * pairs an existing identity with such items.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class UserExternalTypedData(
    type: String,
    id: String,
    @Json(name = "profile")
    val items: List<ExternalTypedItem>
) : UserIdentity(
    type = type,
    id = id
) {

    data class Builder(
        val identity: UserIdentity,
        val externalItems: List<ExternalTypedItem>
    )

    private companion object {
        private const val MAX_PROFILE_ITEMS = 40
    }
}
