package com.calbedex.android_sdk.shared

/**
 * Where a story starts when it is opened again: at its first slide, or at the slide last open.
 */
enum class StoryPlaybackBehaviour {
    START_FROM_BEGINNING,
    RESUME_FROM_LAST_OPENED_SLIDE
}
