package io.piano.android.composer.model.events

import io.piano.android.composer.model.DisplayMode

/** Stand-in for the Piano SDK (not served by any registry): what every "show" event says about its placement. */
interface BaseShowType {
    val displayMode: DisplayMode
    val containerSelector: String?
    val showCloseButton: Boolean
}
