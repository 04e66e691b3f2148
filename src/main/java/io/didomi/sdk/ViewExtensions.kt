/*
 * Adds View helpers for fading views in and out with the animator duration scale applied, for
 * coloring dividers by dark or light theme, for setting padding from dimension resources, and for
 * toggling a dimmed disabled look. The fade helpers cancel any running animation first. They
 * change visibility only from inside their animation listeners, so the final visibility is applied
 * when the animation starts or ends.
 */
package io.didomi.sdk

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * The given duration is multiplied by getAnimatorDurationScale before use, so 300 ms at scale 0.5
 * runs for 150 ms. onEnd, if given, runs once the animation ends.
 */
internal fun View.fadeIn(duration: Long, onEnd: (() -> Unit)? = null) {
    clearAnimation()

    // A view that is already visible returns here without animating and without calling onEnd.
    if (visibility == View.VISIBLE) {
        // Already visible
        return
    }

    // Prepare animation
    val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.didomi_fade_in).apply {
        // Respect Animator duration scale
        this.duration = (duration * context.getAnimatorDurationScale()).toLong()

        setAnimationListener(object : Animation.AnimationListener {
            // The view becomes visible only when the animation starts, so until then it keeps its
            // previous visibility.
            override fun onAnimationStart(animation: Animation?) {
                // Change visibility at the start of the animation
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Call listener at the end of the animation
                if (onEnd != null) {
                    onEnd()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    // Start the animation
    startAnimation(fadeInAnimation)
}

internal fun View.fadeOut(duration: Long, endVisibility: Int = View.GONE, onEnd: (() -> Unit)? = null) {
    clearAnimation()

    // Views that are INVISIBLE or GONE return here without animating and without calling onEnd.
    if (visibility != View.VISIBLE) {
        // We expect the view to be visible to fade out
        return
    }

    // Prepare animation
    val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.didomi_fade_out).apply {
        // Respect Animator duration scale
        this.duration = (duration * context.getAnimatorDurationScale()).toLong()

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // endVisibility defaults to GONE, so the view stops taking layout space unless the
            // caller passes INVISIBLE.
            override fun onAnimationEnd(animation: Animation?) {
                // Change visibility to the end visibility value
                visibility = endVisibility

                // Call listener at the end of the animation
                if (onEnd != null) {
                    onEnd()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    // Start the animation
    startAnimation(fadeOutAnimation)
}

internal fun View.applyBottomDividerColor(themeProvider: ThemeProvider) {
    val color = if (themeProvider.isDarkTheme) {
        R.color.didomi_dark_bottom_divider
    } else {
        R.color.didomi_light_bottom_divider
    }

    setBackgroundColor(ContextCompat.getColor(context, color))
}

/**
 * When visible is false, the background color is left unchanged and only visibility becomes GONE.
 * The visibility checks skip writes that would change nothing.
 */
internal fun View.applyDividerTheme(themeProvider: ThemeProvider, visible: Boolean = true) {
    val color: Int
    if (visible) {
        color = if (themeProvider.isDarkTheme) {
            R.color.didomi_dark_divider
        } else {
            R.color.didomi_light_divider
        }
        setBackgroundColor(ContextCompat.getColor(context, color))
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    } else {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }
}

internal fun View.setPaddingResources(
    @DimenRes start: Int = 0,
    @DimenRes top: Int = 0,
    @DimenRes end: Int = 0,
    @DimenRes bottom: Int = 0
) {
    // A resource id of 0 means no padding on that side, so it maps to 0 px without a resource
    // lookup. Other ids are converted with getDimensionPixelSize.
    fun resolveDimension(@DimenRes value: Int): Int {
        return if (value != 0) {
            resources.getDimensionPixelSize(value)
        } else {
            0
        }
    }

    // Relative padding places start and end on the left or right according to layout direction.
    setPaddingRelative(
        resolveDimension(start),
        resolveDimension(top),
        resolveDimension(end),
        resolveDimension(bottom)
    )
}

internal fun View.disableView() {
    // Half opacity marks the view as disabled. enableView sets full opacity, whatever alpha the
    // view had before disableView.
    alpha = 0.5f
    isEnabled = false
}

internal fun View.enableView() {
    alpha = 1f
    isEnabled = true
}
