/*
 * Makes a colour darker or lighter by scaling each RGB channel by a fraction while keeping alpha.
 */
package com.selvivex.util

import android.graphics.Color

object ColorUtils {

    private fun darkenColor(color: Int, fraction: Float): Int {
        // Each channel shrinks in proportion to its own value and is clamped at 0. For example,
        // 200 with fraction 0.25 becomes 150.
        return Math.max(Math.round(color - fraction * color.toFloat()), 0)
    }

    private fun lightenColor(color: Int, fraction: Float): Int {
        // The result is clamped to 255, so 200 with fraction 0.5 gives 300, which becomes 255.
        return Math.min(Math.round(color + fraction * color.toFloat()), 255)
    }

    fun darken(color: Int, fraction: Float): Int {
        return Color.argb(Color.alpha(color), darkenColor(Color.red(color), fraction),
                darkenColor(Color.green(color), fraction),
                darkenColor(Color.blue(color), fraction))
    }

    fun lighten(color: Int, fraction: Float): Int {
        return Color.argb(Color.alpha(color), lightenColor(Color.red(color), fraction),
                lightenColor(Color.green(color), fraction),
                lightenColor(Color.blue(color), fraction))
    }
}
