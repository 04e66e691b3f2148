package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): a named value sent with a performance event. */
@JsonClass(generateAdapter = false)
data class CustomParameter(val name: String, val item: String)
