package io.piano.android.composer.model.events

/** Stand-in for the Piano SDK (not served by any registry): the kinds of event an experience execution can produce. */
abstract class EventType
