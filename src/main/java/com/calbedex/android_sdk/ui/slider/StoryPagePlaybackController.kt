package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour

/**
 * Remembers the last slide opened in each story, so that with RESUME_FROM_LAST_OPENED_SLIDE a
 * story opened again continues there (as the `start_slide` query item of its page).
 */
internal class StoryPagePlaybackController private constructor() {

    private val behaviours = HashMap<Long, StoryPlaybackBehaviour?>()
    private val openedSlides = HashMap<Long, Int>()
    private var currentBehaviour: StoryPlaybackBehaviour? = null

    /**
     * Sets the behaviour for the stories of a widget (0 for a story opened by handle).
     */
    fun setup(widgetId: Long, behaviour: StoryPlaybackBehaviour?) {
        behaviours[widgetId] = behaviour
        currentBehaviour = behaviour
    }

    fun didOpenSlide(storyId: Long, slideIndex: Int) {
        openedSlides[storyId] = slideIndex
    }

    fun queryItem(storyId: Long): String? {
        if (currentBehaviour != StoryPlaybackBehaviour.RESUME_FROM_LAST_OPENED_SLIDE) return null
        return openedSlides[storyId]?.let { "start_slide=$it" }
    }

    companion object {
        val instance: StoryPagePlaybackController by lazy { StoryPagePlaybackController() }
    }
}
