package com.calbedex.android_sdk.shared

/**
 * Kind of a story page: a regular story, an ad served by the backend, or an ad the app supplies.
 */
enum class StoryType {
    DEFAULT,
    AD,
    CUSTOM_AD
}
