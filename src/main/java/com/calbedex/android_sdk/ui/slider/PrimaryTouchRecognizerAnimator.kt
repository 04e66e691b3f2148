/*
 * Contract for touch handlers attached to a story page's web view, given the page index, view
 * size, page events and callbacks to pause, resume or close.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference

internal interface PrimaryTouchRecognizerAnimator {

    var isEnabled: Boolean

    fun setupOnTouchListener(
        webView: StorifymeWebView, index: Int, viewWidth: Float, viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?, pauseStory: () -> Unit,
        resumeStory: () -> Unit, finishActivity: () -> Unit
    )
}
