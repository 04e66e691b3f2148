package io.piano.android.cxense.model

import com.squareup.moshi.JsonClass

/**
 * Additional context parameter for matching algorithms.
 *
 * @param key Name of context.
 * @param value Value of context.
 */
@JsonClass(generateAdapter = true)
class ContextParameter(
    val key: String,
    val value: String
)
