package com.calbedex.android_sdk.ui.slider

import android.view.MotionEvent

/**
 * What a story page asks of the slider that shows it.
 */
internal interface StoryPageTouchEvents {
    fun closeStories(widgetId: Long, storyId: Long)
    fun didStartDraggingStoryPage()
    fun didEndDraggingStoryPage()
    fun handleGestureMotionEvent(motionEvent: MotionEvent)
    fun isLastStory(index: Int): Boolean
    fun isTalkBackAccessibilityEnabled(): Boolean
    fun openNextStory()
    fun openPreviousStory()
    fun openNextSlide()
    fun openPreviousSlide()
}
