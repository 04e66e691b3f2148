/*
 * Runs frame-based view animations that slide and fade a view, grow or shrink its height, or
 * rotate it. The slide and height animations change the view's real y position or layout height on
 * every frame and call requestLayout, instead of only drawing a transformed image. Each of these
 * returns its duration so callers can schedule work after it ends. The slide and collapse
 * animations read the view's current position or measured height when they start, so the view must
 * already be laid out.
 */
package com.selvivex.util

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation

object AnimationUtil {

    const val DEFAULT_DURATION = 300L // ms
    private val ACCELERATE_INTERPOLATOR = AccelerateInterpolator()

    /**
     * Generates Java overloads so Java callers can leave out the duration and get
     * DEFAULT_DURATION.
     */
    @JvmOverloads
    fun slideIn(v: View, down: Boolean, duration: Long = DEFAULT_DURATION): Long {
        // Start position and height are captured once, so every frame is an offset from where the
        // view was when the call was made.
        val fromY = v.y
        val height = v.height
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (down) {
                    // With down true, y falls by up to the full height. For example, a height of
                    // 200 at interpolatedTime 0.5 puts the view 100 px above fromY.
                    v.y = fromY - (height * interpolatedTime).toInt()
                } else {
                    v.y = fromY + (height * interpolatedTime).toInt()
                }
                v.alpha = interpolatedTime
                v.requestLayout()
            }

            // Bounds are not reported as changing because the frame code moves the view itself
            // through y and requestLayout.
            override fun willChangeBounds(): Boolean {
                return false
            }
        }
        animation.duration = duration
        v.startAnimation(animation)
        return animation.duration
    }

    @JvmOverloads
    fun slideOut(v: View, down: Boolean, duration: Long = DEFAULT_DURATION): Long {
        val fromY = v.y
        val height = v.height

        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // GONE is set only on the last frame, so the view stays visible while it fades to
                // alpha 0.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                }
                if (down) {
                    v.y = fromY + (height * interpolatedTime).toInt()
                } else {
                    v.y = fromY - (height * interpolatedTime).toInt()
                }
                v.alpha = 1 - interpolatedTime
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return false
            }
        }

        animation.duration = duration
        v.startAnimation(animation)
        return animation.duration
    }

    /**
     * This shorter overload always uses down = false.
     */
    fun slideIn(v: View, duration: Long): Long {
        return slideIn(v, false, duration)
    }

    fun slideOut(v: View, duration: Long): Long {
        return slideOut(v, false, duration)
    }

    fun collapse(v: View): Long {
        // The measured height must already be known, so collapsing a view that has not been
        // measured starts from 0.
        val initialHeight = v.measuredHeight

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the view is hidden, and its layout height keeps the last
                // shrunk value. That is why showing it again goes through expand, which resets the
                // height.
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    val layoutParams = v.layoutParams
                    layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 300
        v.startAnimation(a)
        return a.duration
    }

    /**
     * - sets visibility of [v] to VISIBLE
     *
     * @param v
     * The [View] to expand
     * @return
     * The [DEFAULT_DURATION] duration of the animation
     */
    fun expand(v: View): Long {
        // Measures the view at the parent's width when the parent has been laid out, or
        // unconstrained otherwise, to get the natural height to grow to.
        val parentWidth = (v.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0)
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val initialHeight = v.measuredHeight

        // The height is set to 0 before the view becomes visible, so the first drawn frame starts
        // collapsed.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE

        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Intermediate frames scale the measured height, so 400 px at 0.25 gives 100. The
                // final frame switches to WRAP_CONTENT so later content changes can resize the
                // view.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (initialHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 300
        v.startAnimation(a)
        return a.duration
    }

    /**
     * Animates the view's rotation property from start to end degrees. Every call reuses the same
     * accelerate interpolator.
     */
    fun rotate(view: View?, start: Int, end: Int, duration: Long) {
        val anim = ObjectAnimator.ofFloat(view, "rotation", start.toFloat(), end.toFloat())
        anim.duration = duration
        anim.interpolator = ACCELERATE_INTERPOLATOR
        anim.start()
    }
}
