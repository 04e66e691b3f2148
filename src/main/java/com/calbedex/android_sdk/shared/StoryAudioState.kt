package com.calbedex.android_sdk.shared

/**
 * value equals the name, so it round-trips through valueOf.
 */
enum class StoryAudioState(val value: String) {
    MUTED("MUTED"),
    UNMUTED("UNMUTED")
}
