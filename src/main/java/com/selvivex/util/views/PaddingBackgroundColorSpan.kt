package com.selvivex.util.views

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.LineBackgroundSpan

/**
 * Paints each line's text on a background of the given colour that reaches padding pixels past
 * the text on every side.
 */
class PaddingBackgroundColorSpan(private val backgroundColor: Int, private val padding: Int) : LineBackgroundSpan {
    private val rect = RectF()

    override fun drawBackground(
        canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val textWidth = Math.round(paint.measureText(text, start, end))
        val color = paint.color
        rect.set((left - padding).toFloat(), (top - padding).toFloat(), (left + textWidth + padding).toFloat(), (bottom + padding).toFloat())
        paint.color = backgroundColor
        canvas.drawRect(rect, paint)
        paint.color = color
    }
}
