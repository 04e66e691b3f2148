package io.piano.android.id.models

import com.squareup.moshi.Json

/** Stand-in for the Piano SDK (not served by any registry): one custom field of a user's profile. */
data class CustomField(@Json(name = "field_name") val fieldName: String, val value: String?)
