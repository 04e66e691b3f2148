/*
 * Replaces a run of text with a drawable whose bounds set both its width and its height within the
 * line. getSize reports that height to the line as space above the baseline. draw places the
 * drawable's bottom edge on the baseline, or on the line bottom for the bottom alignment value.
 */
package io.didomi.sdk

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

// Span that draws a drawable and sets manually the ascent, descent, top & bottom properties of the
// Paint.FontMetricsInt object from the drawable bounds
internal class DrawableSpan(private val drawable: Drawable, private val valign: Int) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Example: with ALIGN_BOTTOM, a line bottom of 100 and bounds.bottom of 40, transY is 60,
        // so the drawable ends at the line bottom. Any other valign uses the baseline y instead.
        val transY = when (valign) {
            ALIGN_BOTTOM -> bottom
            else -> y
        } - drawable.bounds.bottom

        // save and restore keep the translation from leaking into later drawing on the shared
        // canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val rect: Rect = drawable.bounds
        if (fm != null) {
            // A negative ascent equal to bounds.bottom reserves the drawable's full height above
            // the baseline, with nothing below it.
            fm.ascent = -rect.bottom
            fm.descent = 0
            fm.top = fm.ascent
            fm.bottom = 0
        }
        // The advance width is bounds.right, so any left inset in the bounds widens the span.
        return rect.right
    }

    companion object {
        private const val ALIGN_BOTTOM = 0
    }
}
