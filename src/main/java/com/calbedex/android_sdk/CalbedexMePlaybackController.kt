package com.calbedex.android_sdk

import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode

/**
 * Every method is a no-op here. CalbedexMe.init installs a subclass that forwards to
 * playbackControllerListener.
 */
open class CalbedexMePlaybackController {
    open fun pausePlayback(
        controlsVisibility: CalbedexMeControlsVisibility = CalbedexMeControlsVisibility.VISIBLE
    ) {

    }

    open fun resumePlayback(mode: CalbedexMePlaybackMode = CalbedexMePlaybackMode.CONTINUE) {

    }

    open fun closePlayback() {

    }
}
