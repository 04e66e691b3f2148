package io.piano.android.composer.model.events

import com.squareup.moshi.JsonClass

/** Stand-in for the Piano SDK (not served by any registry): the experience asks the app to show its login, with the user provider it expects. */
@JsonClass(generateAdapter = true)
data class ShowLogin(val userProvider: String) : EventType()
