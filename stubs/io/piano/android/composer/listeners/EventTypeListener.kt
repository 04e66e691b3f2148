package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.EventType

/** Stand-in for the Piano Composer SDK (not served by any registry): receives the events of an experience execution that it can process. */
interface EventTypeListener<T : EventType> {
    fun canProcess(event: Event<EventType>): Boolean

    fun onExecuted(event: Event<T>)
}
