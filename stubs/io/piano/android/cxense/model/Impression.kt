package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): a shown recommendation: its click url and how many seconds it was visible. */
@JsonClass(generateAdapter = true)
data class Impression(val clickUrl: String, val seconds: Int)
