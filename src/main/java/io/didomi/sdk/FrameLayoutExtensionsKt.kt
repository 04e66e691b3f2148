package io.didomi.sdk

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout

/**
 * Draws a rounded border around the FrameLayout
 * @param color the stroke color
 */
fun FrameLayout.applyRoundedBorder(color: Int) {
    background = GradientDrawable().apply {
        // Sizes scale with density: at 2.0 the radius is 10px and the stroke 2px; at 1.5 the
        // stroke truncates to 1px.
        cornerRadius = resources.displayMetrics.density * 5f
        setColor(Color.TRANSPARENT)
        setStroke((resources.displayMetrics.density * 1f).toInt(), color)
    }
}
