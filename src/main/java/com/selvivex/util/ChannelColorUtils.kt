/*
 * Recolors a view background while keeping its shape, through a static helper on the companion. An
 * instance of the class only holds the interest and ressort providers and the resources.
 */
package com.selvivex.util

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RessortProvider
import timber.log.Timber

open class ChannelColorUtils(val interestProvider: InterestProvider, val ressortProvider: RessortProvider, val res: Resources) {
    companion object {
        @JvmStatic
        fun setBackgroundColorAndRetainShape(@ColorInt color: Int, background: Drawable) {
            // Shape, gradient and plain color drawables each set their color in a different way.
            // Any other drawable type keeps its current look and only logs an error.
            when (background) {
                is ShapeDrawable -> {
                    // mutate() gives this drawable its own state, so the color change does not
                    // spread to other drawables that share the same constant state.
                    val shapeDrawable = background.mutate() as ShapeDrawable
                    shapeDrawable.paint.color = color
                }
                is GradientDrawable -> {
                    val gradientDrawable = background.mutate() as GradientDrawable
                    gradientDrawable.setColor(color)
                }
                is ColorDrawable -> {
                    val colorDrawable = background.mutate() as ColorDrawable
                    colorDrawable.color = color
                }
                else -> Timber.e("Not a valid background type")
            }
        }
    }
}
