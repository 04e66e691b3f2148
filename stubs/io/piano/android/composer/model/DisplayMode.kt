package io.piano.android.composer.model

import com.squareup.moshi.Json

/** Stand-in for the Piano SDK (not served by any registry): how a composer template or recommendation is shown. */
enum class DisplayMode {
    @Json(name = "modal") MODAL,
    @Json(name = "inline") INLINE,
}
