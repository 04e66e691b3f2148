/*
 * Turns raw touches on a story web view into drag-to-close gestures. One touch listener keeps
 * per-gesture state in the fields below: DOWN resets it, MOVE decides which drag direction owns
 * the gesture and shifts the view by a damped offset, and UP either replays the original DOWN as a
 * tap, closes the activity past a distance threshold, or animates the view back and resumes the
 * story. Downward drags are handled only on page 0, upward drags only on the last story, rightward
 * drags on any page.
 */
package com.calbedex.android_sdk.ui.slider

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.max

internal class ReelsTouchRecognizerAnimator : PrimaryTouchRecognizerAnimator {
    /**
     * Set when a gesture starts within 20 px of the view's top; cleared again by UP, OUTSIDE or
     * CANCEL.
     */
    private var ignoreGestures = false
    override var isEnabled = true

    /**
     * Raw screen coordinates of the DOWN event; every drag distance is measured from here.
     */
    private var downX = 0f
    /**
     * Current rightward distance from downX, clamped at 0 rather than kept as a running maximum.
     */
    private var maxDragX = 0f
    private var dragOffsetX = 0f
    /**
     * Makes pauseStory and didStartDraggingStoryPage fire at most once per gesture.
     */
    private var storyPaused = false
    /**
     * Once set, the gesture stays horizontal until the next DOWN, and the vertical checks are
     * skipped.
     */
    private var horizontalDragActive = false
    private var isDraggingRight = false

    private var downY = 0f
    private var maxDragY = 0f
    private var dragOffsetY = 0f
    private var verticalDragActive = false
    private var upwardDragActive = false
    private var isDraggingDown = false
    private var isDraggingUp = false
    /**
     * Copy of the DOWN event, replayed to the web view when the gesture turns out to be a tap.
     */
    private lateinit var initialMotionEvent: MotionEvent

    @SuppressLint("ClickableViewAccessibility")
    override fun setupOnTouchListener(
        webView: StorifymeWebView, index: Int, viewWidth: Float, viewHeight: Float,
        storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?, pauseStory: () -> Unit,
        resumeStory: () -> Unit, finishActivity: () -> Unit
    ) {
        webView.setOnTouchListener { _, event ->
            // While disabled, known gesture actions are passed through unhandled
            if (!isEnabled) {
                // Returning false lets the web view's own onTouchEvent handle these actions; any
                // other action, such as extra pointers, is consumed here.
                return@setOnTouchListener when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_MOVE,
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_OUTSIDE -> false
                    else -> true
                }
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Touches at the very top edge are ignored for the whole gesture
                    if (event.y < 20f) {
                        // Consuming the DOWN keeps the rest of the gesture coming to this
                        // listener, so MOVE and UP can skip it.
                        ignoreGestures = true
                        return@setOnTouchListener true
                    }

                    downX = event.rawX
                    downY = event.rawY
                    // A copy is taken because the framework may reuse the original event object
                    // after dispatch.
                    initialMotionEvent = MotionEvent.obtain(event)
                    // All per-gesture state is reset so nothing from the previous gesture leaks
                    // into this one.
                    maxDragX = 0f
                    maxDragY = 0f
                    dragOffsetY = 0f
                    dragOffsetX = 0f
                    storyPaused = false
                    isDraggingDown = false
                    verticalDragActive = false
                    isDraggingRight = false
                    horizontalDragActive = false
                    isDraggingUp = false
                    upwardDragActive = false
                }

                MotionEvent.ACTION_MOVE -> {
                    if (ignoreGestures) {
                        return@setOnTouchListener true
                    }

                    if (!horizontalDragActive) {
                        val lastDragY = maxDragY
                        val dxRaw = abs(event.rawX - downX)

                        // Only the first page can be pulled downward.
                        if (index == 0) {
                            // Downward distance, clamped at 0 so upward movement counts as no
                            // drag.
                            maxDragY = max(event.rawY - downY, 0f)
                            // True only when this MOVE went further than the previous one, so
                            // easing back up clears it before UP.
                            isDraggingDown = maxDragY > lastDragY
                            // Damped offset: the page moves less the further it is dragged
                            dragOffsetY =
                                maxDragY * 0.4f * exp((maxDragY / viewHeight * -1.5f).toDouble())
                                    .toFloat()

                            // Vertical wins when sideways movement is under 0.7 of the vertical
                            // distance, e.g. 30 px sideways against 100 px down gives 0.3; at zero
                            // vertical distance the ratio is Infinity or NaN, both failing the
                            // test.
                            if (verticalDragActive || (dxRaw / maxDragY < 0.7)) {
                                verticalDragActive = true
                                webView.translationY = dragOffsetY

                                if (!storyPaused && dragOffsetY > 0f) {
                                    storyPaused = true
                                    pauseStory()
                                    storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                                }
                                // The event counts as handled only while the page is actually
                                // displaced.
                                return@setOnTouchListener dragOffsetY > 0f
                            }
                        } else if (storyPageTouchEvents?.get()?.isLastStory(index) == true) {
                            // Upward distance, mirrored from the downward case and likewise
                            // clamped at 0.
                            maxDragY = max(downY - event.rawY, 0f)
                            isDraggingUp = maxDragY > lastDragY
                            dragOffsetY =
                                maxDragY * 0.4f * exp((maxDragY / viewHeight * -1.5f).toDouble())
                                    .toFloat()

                            if (upwardDragActive || (dxRaw / maxDragY < 0.7)) {
                                upwardDragActive = true
                                // Negated offset moves the page up.
                                webView.translationY = -dragOffsetY

                                if (!storyPaused && dragOffsetY > 0f) {
                                    storyPaused = true
                                    pauseStory()
                                    storyPageTouchEvents.get()?.didStartDraggingStoryPage()
                                }
                                return@setOnTouchListener dragOffsetY > 0f
                            }
                        }
                    }

                    // A horizontal drag is considered only when no downward drag has started and
                    // the gesture is not currently growing upward.
                    if (!verticalDragActive && !isDraggingUp) {
                        val lastX = maxDragX
                        // Only rightward movement counts; dragging left leaves the offset at 0.
                        maxDragX = max(event.rawX - downX, 0f)
                        isDraggingRight = maxDragX > lastX
                        dragOffsetX =
                            maxDragX * 0.4f * exp((maxDragX / viewWidth * -1.5f).toDouble())
                                .toFloat()
                        val dyRaw = abs(event.rawY - downY)

                        // Same 0.7 rule on the other axis: 200 px right with 50 px vertical gives
                        // 0.25, so horizontal takes over.
                        if (horizontalDragActive || (dyRaw / maxDragX < 0.7)) {
                            horizontalDragActive = true
                            webView.translationX = dragOffsetX
                            if (!storyPaused && dragOffsetX > 0f) {
                                storyPaused = true
                                pauseStory()
                                storyPageTouchEvents?.get()?.didStartDraggingStoryPage()
                            }
                            return@setOnTouchListener dragOffsetX > 0f
                        }
                    }

                    // Moves that no drag direction claimed are forwarded to the page's gesture
                    // handler.
                    storyPageTouchEvents?.get()?.handleGestureMotionEvent(event)
                }

                MotionEvent.ACTION_CANCEL -> {
                    // CANCEL snaps the page back at once, without animation.
                    ignoreGestures = false
                    webView.translationY = 0f
                    webView.translationX = 0f
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_UP -> {
                    if (ignoreGestures) {
                        ignoreGestures = false
                        return@setOnTouchListener true
                    }

                    // Called for every UP that was not ignored, even when no drag began.
                    storyPageTouchEvents?.get()?.didEndDraggingStoryPage()

                    // A gesture without real movement is replayed to the web view as a tap
                    if (!horizontalDragActive) {
                        // Three pixels or less of vertical movement counts as a tap: the DOWN copy
                        // is replayed and returning false lets the web view process this UP
                        // itself, completing the click.
                        if (downY == event.rawY || abs(maxDragY) <= 3f) {
                            webView.translationY = 0f
                            webView.onTouchEvent(initialMotionEvent)
                            return@setOnTouchListener false
                        }
                    } else if (!verticalDragActive && !upwardDragActive) {
                        if (downX == event.rawX || abs(maxDragX) <= 3f) {
                            webView.translationX = 0f
                            webView.onTouchEvent(initialMotionEvent)
                            return@setOnTouchListener false
                        }
                    }

                    // Closing needs 50 px right or 500 px vertical while the last MOVE was still
                    // extending the drag; dragging 600 px down then back to 550 px clears
                    // isDraggingDown, so the page springs back instead.
                    if ((maxDragX > 50 && isDraggingRight) ||
                        ((maxDragY > 500 && isDraggingUp) || (maxDragY > 500 && isDraggingDown))) {
                        finishActivity()
                        return@setOnTouchListener true
                    }

                    if (verticalDragActive || upwardDragActive) {
                        // Animates from wherever the page currently sits back to 0 over 75 ms.
                        ObjectAnimator.ofFloat(webView, "translationY", webView.translationY, 0f)
                            .apply {
                                duration = 75
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // The story resumes 100 ms after the page has settled.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            resumeStory()
                                        }, 100)
                                    }
                                })
                            }
                            .start()
                    } else if (horizontalDragActive) {
                        // Starts from the last computed offset, which is also the value last
                        // written to translationX.
                        ObjectAnimator.ofFloat(webView, "translationX", dragOffsetX, 0f)
                            .apply {
                                duration = 75
                                addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            resumeStory()
                                        }, 100)
                                    }
                                })
                            }
                            .start()
                    }
                    // The UP is consumed so the web view does not treat the end of a drag as a
                    // click.
                    return@setOnTouchListener true
                }
            }
            // DOWN and unclaimed MOVE events return false, so the web view also receives them.
            false
        }
    }
}
