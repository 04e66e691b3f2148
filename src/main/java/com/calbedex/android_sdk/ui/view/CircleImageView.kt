/*
 * Draws an ImageView's center-cropped image clipped to a rounded rectangle, then strokes a border
 * around it. Setting any of the four style properties makes the view redraw.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The story cover: the image cropped to a rounded rectangle of the given radius, inset by
 * itemBorderPadding, inside a border of borderWidth and borderColor.
 */
internal class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var itemBorderPadding: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    var borderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val clipPath = Path()
    private val bounds = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    override fun onDraw(canvas: Canvas) {
        // The image is inset by the border and the padding. Example: borderWidth 4, padding 2 and
        // radius 10 clip the image to a rectangle starting at 6 px. The stroke is centered on a
        // rectangle starting at 2 px, so it reaches the view edge, and its corner radius of 10 + 6
        // - 2 = 14 keeps it concentric with the image corner.
        val inset = borderWidth + itemBorderPadding
        bounds.set(inset, inset, width - inset, height - inset)
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // save and restore keep the clip from cutting off the border drawn afterwards.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
        if (borderWidth > 0) {
            val half = borderWidth / 2f
            bounds.set(half, half, width - half, height - half)
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth.toFloat()
            val outerRadius = if (radius > 0f) radius + inset - half else 0f
            canvas.drawRoundRect(bounds, outerRadius, outerRadius, borderPaint)
        }
    }
}
