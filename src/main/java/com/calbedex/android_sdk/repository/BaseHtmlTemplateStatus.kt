package com.calbedex.android_sdk.repository

/**
 * State of the one-time fetch of the story player's base HTML template.
 */
internal enum class BaseHtmlTemplateStatus {
    IDLE,
    SYNCING,
    SUCCESS,
    FAILED
}
