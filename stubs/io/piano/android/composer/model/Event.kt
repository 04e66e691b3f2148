package io.piano.android.composer.model

import io.piano.android.composer.model.events.EventType

/** Stand-in for the Piano Composer SDK (not served by any registry): one event of an experience execution, with where it comes from and its data. */
class Event<out T : EventType>(
    val eventModuleParams: EventModuleParams,
    val eventExecutionContext: EventExecutionContext,
    val eventData: T,
)

/** Stand-in for the Piano Composer SDK (not served by any registry): the module of the experience that produced an event. */
data class EventModuleParams(val moduleId: String, val moduleName: String)

/** Stand-in for the Piano Composer SDK (not served by any registry): the execution an event belongs to. */
data class EventExecutionContext(val experienceId: String, val executionId: String, val trackingId: String)
