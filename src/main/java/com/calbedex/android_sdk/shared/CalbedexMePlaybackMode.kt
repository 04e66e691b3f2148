package com.calbedex.android_sdk.shared

/**
 * How paused playback resumes.
 */
enum class CalbedexMePlaybackMode {
    CONTINUE,
    FROM_BEGINNING
}
