/*
 * Result of a story navigation request: done, or story not found.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeWidgetStoryNavigatorExecutionResult {
    SUCCESS,
    STORY_NOT_FOUND
}
