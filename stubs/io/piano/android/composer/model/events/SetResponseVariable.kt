package io.piano.android.composer.model.events

/** Stand-in for the Piano SDK (not served by any registry): the experience sets response variables the app may read. */
data class SetResponseVariable(val variables: Map<String, Any?>) : EventType()
