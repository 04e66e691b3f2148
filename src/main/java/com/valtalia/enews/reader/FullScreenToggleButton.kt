/*
 * An image button that can set itself GONE 3 seconds after it is shown or last touched. At most
 * one hide is pending: each scheduling cancels the previous one, touching down cancels it, lifting
 * the finger restarts it while auto hiding is enabled, and detaching from the window cancels it.
 * Example: shown at 0 ms with auto hide hides at 3000 ms; a touch down at 2000 ms and up at 2500
 * ms moves the hide to 5500 ms.
 */
package com.valtalia.enews.reader

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageButton

class FullScreenToggleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private val defaultDelayMilliseconds = 3000L
    private var isAutoDisappearEnabled: Boolean = false
    /**
     * Kept so the pending hide can be removed again.
     */
    private var autoDisappearRunnable: Runnable? = null

    init {
        initialize()
    }

    private fun initialize() {
        setOnTouchListener { _, event -> handleTouch(event) }
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Remove the delayed action to prevent it while touching
                removeAutoDisappearCallback()
            }

            MotionEvent.ACTION_UP -> {
                // Start delayed action to auto-hide again
                if (isAutoDisappearEnabled) {
                    setAutoDisappearDelayInternal(defaultDelayMilliseconds)
                }
            }
        }
        // Returning false lets the normal click handling still run.
        return false // Allow the onClick event
    }

    private fun removeAutoDisappearCallback() {
        autoDisappearRunnable?.let { removeCallbacks(it) }
    }

    private fun setAutoDisappearDelayInternal(delayMilliseconds: Long) {
        // Cancelling first keeps a single pending hide, so repeated calls restart the delay rather
        // than stacking.
        removeAutoDisappearCallback()

        if (isAutoDisappearEnabled) {
            autoDisappearRunnable = Runnable { this.visibility = GONE }
            postDelayed(autoDisappearRunnable, delayMilliseconds)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAutoDisappearCallback() // Clean up when the view is detached from the window
    }

    fun setAutoDisappearEnabled(enabled: Boolean) {
        isAutoDisappearEnabled = enabled

        if (enabled) {
            setAutoDisappearDelayInternal(defaultDelayMilliseconds)
        } else {
            removeAutoDisappearCallback()
        }
    }

    /**
     * Sets visibility first; with the default false, any pending hide is cancelled and the button
     * stays as set.
     */
    fun setVisibilityWithAutoDisappearance(
        visibility: Int, enableAutoDisappearance: Boolean = false
    ) {
        this.visibility = visibility
        isAutoDisappearEnabled = enableAutoDisappearance

        if (enableAutoDisappearance) {
            setAutoDisappearDelayInternal(defaultDelayMilliseconds)
        } else {
            removeAutoDisappearCallback()
        }
    }
}
