/*
 * Span that replaces the paint's typeface with the FontType one from TypefaceHelper. It does this
 * on measure and on draw, so widths match what is drawn. It fakes bold or italic the new typeface
 * lacks.
 */
package com.selvivex.util.views

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

import com.selvivex.util.font.FontType
import com.selvivex.util.font.TypefaceHelper

class CustomFontSpan(val context: Context, val type: FontType) : TypefaceSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, TypefaceHelper.getTypeface(context, type))
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, TypefaceHelper.getTypeface(context, type))
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0

            // These are the style bits the old typeface had that the new one lacks. Old
            // BOLD_ITALIC (3) with new BOLD (1) leaves ITALIC, so only skew is added. A null new
            // typeface gives 0.
            val fake = oldStyle and (tf?.style?.inv() ?: 0)
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
