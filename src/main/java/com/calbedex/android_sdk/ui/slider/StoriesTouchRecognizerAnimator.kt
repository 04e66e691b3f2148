/*
 * Installs one listener per web view; downY, downTime and paused describe the current gesture and
 * are reset on every down. The hold is checked only on move events, so a pause starts when the
 * first move arrives after the long-press timeout. Only an up that closes or resumes is consumed.
 */
package com.calbedex.android_sdk.ui.slider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference

/**
 * Touch handling of a story page in STORY mode: holding a finger pauses the story and lifting it
 * resumes; a swipe down by a quarter of the page height closes the viewer. Taps go on to the page.
 */
internal class StoriesTouchRecognizerAnimator : PrimaryTouchRecognizerAnimator {
    /**
     * When false, the listener returns false at once, leaving every event to the web view.
     */
    override var isEnabled = true

    private var downY = 0f
    private var downTime = 0L
    private var paused = false

    @SuppressLint("ClickableViewAccessibility")
    override fun setupOnTouchListener(
        webView: StorifymeWebView, index: Int, viewWidth: Float, viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?, pauseStory: () -> Unit,
        resumeStory: () -> Unit, finishActivity: () -> Unit
    ) {
        val holdTimeout = ViewConfiguration.getLongPressTimeout().toLong()
        webView.setOnTouchListener { _, event ->
            if (!isEnabled) return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    downTime = event.eventTime
                    paused = false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!paused && event.eventTime - downTime >= holdTimeout) {
                        paused = true
                        pauseStory()
                    }
                    storyPageTouchEvents?.get()?.handleGestureMotionEvent(event)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Checked before the resume, so a hold ending in a long drag closes without
                    // resuming; with viewHeight 800, a drop of more than 200 px closes. A cancel
                    // is handled like an up.
                    if (event.rawY - downY > viewHeight / 4) {
                        finishActivity()
                        return@setOnTouchListener true
                    }
                    if (paused) {
                        paused = false
                        resumeStory()
                        return@setOnTouchListener true
                    }
                }
            }
            // Unconsumed, so taps and ordinary moves still reach the page.
            false
        }
    }
}
