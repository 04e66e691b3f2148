package io.piano.android.cxense.model

/** Stand-in for the Piano SDK (not served by any registry): whether a queued event was sent, and the error if not. */
data class EventStatus(val eventId: String?, val exception: Exception?)
