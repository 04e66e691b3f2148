package com.calbedex.android_sdk.shared

/**
 * Whether a mute or unmute applies to the current story only or to every story of the slider.
 * value equals the name, so it round-trips through valueOf.
 */
enum class StoryAudioBehaviour(val value: String) {
    APPLY_CHANGE_FOR_SINGLE_STORY("APPLY_CHANGE_FOR_SINGLE_STORY"),
    APPLY_CHANGE_FOR_ALL_STORIES("APPLY_CHANGE_FOR_ALL_STORIES")
}
