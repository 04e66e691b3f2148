/*
 * Fades a background view, which subclasses assign, in and out, taking the target alpha and the
 * duration from resources. Subclasses must set background before calling fadeIn or fadeOut, or the
 * lateinit access throws. Both methods set a starting alpha and then start a property animation,
 * and fading out hides the view when it ends.
 */
package io.didomi.sdk

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * A base class for common Activity utilities - fade in / fade out.
 */
internal abstract class BaseFadeActivity : AppCompatActivity() {
    // the background view to fade in / out
    protected lateinit var background: View

    /**
     * Read as a raw float through TypedValue, resolving references; it is lazy so resources are
     * read only on the first fade.
     */
    private val backgroundAlpha: Float by lazy {
        val value = TypedValue()
        resources.getValue(R.dimen.didomi_tv_colored_background_alpha, value, true)
        value.float
    }
    private val slideAnimationTime: Long by lazy {
        resources.getInteger(R.integer.didomi_fragment_slide_animation_time).toLong()
    }

    /**
     * The listener is cleared because the view's property animator is reused, so a FadeOutListener
     * left by fadeOut would otherwise hide the view after fading in.
     */
    fun fadeIn() {
        background.apply {
            clearAnimation()
            alpha = 0f
            visibility = View.VISIBLE
        }.animate()
            .alpha(backgroundAlpha)
            .setDuration(slideAnimationTime)
            .setListener(null)
    }

    fun fadeOut() {
        background.apply {
            clearAnimation()
            alpha = backgroundAlpha
        }.animate()
            .alpha(0f)
            .setDuration(slideAnimationTime)
            .setListener(FadeOutListener(background))
    }

    /**
     * Sets the view to GONE only once the fade-out animation ends, so it stays visible while
     * fading.
     */
    class FadeOutListener(val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }
}
