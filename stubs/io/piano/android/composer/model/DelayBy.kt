package io.piano.android.composer.model

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): how long a template waits before it is shown (type "time" in seconds, or "scroll"). */
@JsonClass(generateAdapter = false)
data class DelayBy(val type: String?, val value: Int) {
    val isDelayedByTime: Boolean get() = type == "time" && value > 0
}
