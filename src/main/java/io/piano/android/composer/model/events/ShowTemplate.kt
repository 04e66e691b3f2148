/*
 * Immutable event data whose display fields override BaseShowType; templateVariantId,
 * containerSelector and url may be null, and url defaults to null when left out.
 */
package io.piano.android.composer.model.events

import com.squareup.moshi.JsonClass
import io.piano.android.composer.model.DelayBy
import io.piano.android.composer.model.DisplayMode

@JsonClass(generateAdapter = true)
data class ShowTemplate(
        val templateId: String,
        val templateVariantId: String?,
        override val displayMode: DisplayMode,
        override val containerSelector: String?,
        val delayBy: DelayBy,
        override val showCloseButton: Boolean,
        val url: String? = null
) : EventType(), BaseShowType
