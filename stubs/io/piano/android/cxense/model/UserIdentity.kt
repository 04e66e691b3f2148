package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): one identity of a user (type and id). */
@JsonClass(generateAdapter = true)
open class UserIdentity(val type: String, val id: String)
