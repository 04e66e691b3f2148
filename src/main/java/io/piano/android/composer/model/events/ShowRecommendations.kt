/*
 * Immutable event data whose container, display mode and close-button fields override
 * BaseShowType; only placeholder may be null, and Moshi generates its JSON adapter.
 */
package io.piano.android.composer.model.events

import com.squareup.moshi.JsonClass
import io.piano.android.composer.model.DisplayMode

@JsonClass(generateAdapter = true)
data class ShowRecommendations(
        val widgetId: String,
        val placeholder: String?,
        override val containerSelector: String,
        override val displayMode: DisplayMode,
        override val showCloseButton: Boolean,
        val siteId: String,
        val type: String
) : EventType(), BaseShowType
