/*
 * Holds one EventsRepository reference as a read-only property.
 */
package io.didomi.sdk

internal class EventsRepositoryHolder(
    val eventsRepository: EventsRepository
)
