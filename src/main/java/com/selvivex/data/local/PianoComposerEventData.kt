/*
 * Holds an event name and its parameters; androidParams parses the parameter JSON with Gson on
 * every read.
 */
package com.selvivex.data.local

import com.google.gson.Gson

data class PianoComposerEventData(
    val eventName: String?,
    private val params: EventDataParams
) {
    val androidParams: AndroidParams
        get() = Gson().fromJson(params.params, AndroidParams::class.java)
}
