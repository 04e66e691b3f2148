package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.shared.StoryAudioState
import org.json.JSONObject

/**
 * A story page of a slider. The slider broadcasts each command to all its pages with the index of
 * the current page; a page acts only on what concerns it.
 */
internal interface ScrollablePage {
    fun onScrollChanged(state: Int, currentPage: Int)
    fun processAudio(pageIndex: Int)
    fun onAudioStateChanged(audioState: StoryAudioState, currentPage: Int)
    fun changePlaybackState(currentPage: Int)
    fun pauseStory(isControlsHidden: Boolean)
    fun resumeStoryWithAutoAdvance(fromBeginning: Boolean)
    fun preventStoryAction(prevent: Boolean)
    fun openNextSlide(currentPage: Int)
    fun openPreviousSlide(currentPage: Int)
    fun storySlideOpen(json: JSONObject, currentPage: Int, storiesCount: Int)
    fun showNotification(currentPage: Int, title: String, message: String?, duration: Double)
    fun onTalkBackAccessibilityStateChanged(enabled: Boolean)
}
