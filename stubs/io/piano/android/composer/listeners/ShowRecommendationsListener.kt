package io.piano.android.composer.listeners

import io.piano.android.composer.model.Event
import io.piano.android.composer.model.events.EventType
import io.piano.android.composer.model.events.ShowRecommendations

/** Stand-in for the Piano Composer SDK (not served by any registry): receives the ShowRecommendations events. */
class ShowRecommendationsListener(
    private val callback: (Event<ShowRecommendations>) -> Unit,
) : EventTypeListener<ShowRecommendations> {
    override fun canProcess(event: Event<EventType>): Boolean = event.eventData is ShowRecommendations

    override fun onExecuted(event: Event<ShowRecommendations>) = callback(event)
}
