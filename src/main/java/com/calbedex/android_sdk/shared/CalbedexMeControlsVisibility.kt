package com.calbedex.android_sdk.shared

/**
 * Whether the story controls stay shown while playback is paused.
 */
enum class CalbedexMeControlsVisibility {
    VISIBLE,
    HIDDEN
}
