package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState

/**
 * Sound settings of one slider: the state a page starts in, and whether a change made on one
 * story carries over to the others.
 */
internal class StoryPageAudioControl(
    val audioBehaviour: StoryAudioBehaviour,
    initialAudioState: StoryAudioState,
    val unmuteOnOutputVolumeChange: Boolean,
    val widgetId: Long
) {
    /**
     * The last state a page reported.
     */
    var currentAudioState: StoryAudioState = initialAudioState

    private val startState = initialAudioState

    /**
     * The state a page starts in: the last reported one when changes apply to all stories.
     */
    val stateForNewPage: StoryAudioState
        get() = if (audioBehaviour == StoryAudioBehaviour.APPLY_CHANGE_FOR_ALL_STORIES) currentAudioState else startState
}
