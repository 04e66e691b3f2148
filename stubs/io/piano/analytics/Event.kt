package io.piano.analytics

/** Stand-in for the Piano Analytics SDK (not served by any registry): a named event with its properties. */
class Event(val name: String, val properties: Map<String, Any?> = emptyMap())
