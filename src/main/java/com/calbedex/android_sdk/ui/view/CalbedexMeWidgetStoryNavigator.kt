/*
 * Declares how a host opens a widget story by handle, by id or by list position, each reporting a
 * CalbedexMeWidgetStoryNavigatorExecutionResult through an optional completion.
 */
package com.calbedex.android_sdk.ui.view

import com.calbedex.android_sdk.shared.CalbedexMeWidgetStoryNavigatorExecutionResult
import com.calbedex.android_sdk.shared.StoryBehaviour

interface CalbedexMeWidgetStoryNavigator {
    /**
     * A null storyBehaviour or completion is allowed; the default arguments make both optional for
     * Kotlin callers.
     */
    fun openWidgetStoryByHandle(
        handle: String,
        storyBehaviour: StoryBehaviour? = null,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null
    )

    /**
     * This overload takes no StoryBehaviour, so a caller can pass only a completion; the same
     * pairing repeats for id and position.
     */
    fun openWidgetStoryByHandle(
        handle: String,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    )

    fun openWidgetStoryById(
        id: Long,
        storyBehaviour: StoryBehaviour? = null,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null
    )

    fun openWidgetStoryById(
        id: Long,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    )

    fun openWidgetStoryByPosition(
        position: Int,
        storyBehaviour: StoryBehaviour? = null,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)? = null
    )

    fun openWidgetStoryByPosition(
        position: Int,
        completion: ((CalbedexMeWidgetStoryNavigatorExecutionResult) -> Unit)?
    )
}
