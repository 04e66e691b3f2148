/*
 * Holds two lists of event statuses, one for events sent and one for events not sent.
 */
package io.piano.android.cxense.model

class QueueStatus {
    lateinit var notSentEvents: List<EventStatus>
    lateinit var sentEvents: List<EventStatus>
}
