/*
 * Draws a red dot with a fading halo, driven by a repeating one-second ValueAnimator. The animator
 * runs only while the view is attached and shown. updateAnimation rechecks this on attach and on
 * each visibility change, and detaching stops it. Each frame stores the progress in pulse and
 * redraws.
 */
package com.selvivex.util.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A round dot that pulses (grows and fades) while it is shown, as a "live" marker.
 */
class PulsatingDot : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    /**
     * Animation progress from 0 to 1; stop sets it back to 0.
     */
    private var pulse = 0f
    private var animator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        // the halo grows from the dot's edge to the view's edge and fades out
        paint.alpha = ((1f - pulse) * 128).toInt()
        // Example: at pulse 0.5 the halo reaches 0.75 of the radius at alpha 64. At pulse 1 it
        // reaches the view's edge fully transparent.
        canvas.drawCircle(cx, cy, radius * (0.5f + 0.5f * pulse), paint)
        // Both circles share this paint, so full alpha must be restored for the dot.
        paint.alpha = 255
        canvas.drawCircle(cx, cy, radius * 0.5f, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * Also called when an ancestor's visibility changes, which is why updateAnimation checks
     * isShown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) start() else stop()
    }

    private fun start() {
        // Repeated visibility calls must not start a second animator.
        if (animator != null) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                pulse = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun stop() {
        animator?.cancel()
        animator = null
        pulse = 0f
    }
}
