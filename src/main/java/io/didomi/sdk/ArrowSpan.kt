package io.didomi.sdk

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Lifts the arrow that ends a link label by [offset] pixels, so it sits on the text's middle line.
 */
internal class ArrowSpan(private val offset: Int) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift -= offset
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift -= offset
    }
}
