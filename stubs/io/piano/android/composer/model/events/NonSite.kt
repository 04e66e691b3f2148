package io.piano.android.composer.model.events

/** Stand-in for the Piano SDK (not served by any registry): the experience ran its non-site action (the app reports it as PianoComposeResult.NonSite). */
class NonSite : EventType()
