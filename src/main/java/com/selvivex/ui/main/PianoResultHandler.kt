package com.selvivex.ui.main

import com.selvivex.util.PianoComposeResult

internal class PianoResultHandler(private val activity: MainActivity) {
    fun handle(result: PianoComposeResult) {
        // Only TrackElroNex results have an effect; all others are ignored.
        if (result is PianoComposeResult.TrackElroNex)
            activity.elroNexManager.trackEvent(result.event)
    }
}
