package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): a user with profile groups and identities. */
@JsonClass(generateAdapter = true)
internal data class User(
    val type: String,
    val id: String,
    val profiles: List<UserProfile>,
    val identities: List<UserIdentity>,
)
