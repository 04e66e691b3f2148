/*
 * Applies one span (colour, bold, click handler or relative size) to a substring of a
 * SpannableStringBuilder. Each public helper first checks contains and does nothing when the text
 * is absent. It then locates the text through the private startIndexOf and endIndexOf pair. Only
 * the first occurrence is styled; later repeats stay plain.
 */
package com.selvivex.util.extensionfunctions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.annotation.ColorInt

fun SpannableStringBuilder.setColor(text: String, @ColorInt color: Int) {
    // With inclusive-inclusive, the colour extends to text inserted at either edge of the span.
    setColor(text, color, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}

fun SpannableStringBuilder.setColor(text: String, @ColorInt color: Int, flag: Int) {
    // This guard is needed because indexOf returns -1 for missing text, and setSpan rejects a
    // negative start.
    if (contains(text)) {
        setSpan(
            ForegroundColorSpan(color),
            startIndexOf(text),
            endIndexOf(text),
            flag
        )
    }
}

fun SpannableStringBuilder.setBold(text: String) {
    if (contains(text)) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexOf(text),
            endIndexOf(text),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

/**
 * color is optional. When it is null, the span keeps the link styling applied by
 * super.updateDrawState.
 */
fun SpannableStringBuilder.setClickable(text: String, action: () -> Unit, @ColorInt color: Int? = null) {
    if (contains(text)) {
        setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    if (color != null) {
                        ds.color = color
                    }
                }
            },
            startIndexOf(text),
            endIndexOf(text),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
}

fun SpannableStringBuilder.setRelativeSize(text: String, size: Float) {
    if (contains(text)) {
        setSpan(
            RelativeSizeSpan(size),
            startIndexOf(text),
            endIndexOf(text),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
    }
}

/**
 * Example: for "Hello World" and "World", start is 6 and end is 11. The end is exclusive, as
 * setSpan expects.
 */
private fun SpannableStringBuilder.endIndexOf(text: String) = startIndexOf(text) + text.length

private fun SpannableStringBuilder.startIndexOf(text: String) = indexOf(text)
