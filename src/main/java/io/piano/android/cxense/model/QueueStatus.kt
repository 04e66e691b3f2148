package io.piano.android.cxense.model

/**
 * Both lists are lateinit, and reading one before assignment throws
 * UninitializedPropertyAccessException.
 */
class QueueStatus {
    private lateinit var notSentEvents: List<EventStatus>
    private lateinit var sentEvents: List<EventStatus>
}
