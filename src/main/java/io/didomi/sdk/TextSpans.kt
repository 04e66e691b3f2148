/*
 * Attaches layout spans to rich text shown in a TextView. The two search helpers find ordered list
 * markers such as "3. " and line ends, which applyListIndents uses to place hanging-indent
 * LeadingMarginSpans scaled from the text size; applyExternalLinkIcons puts one shared tinted
 * drawable over every "[§]" marker, sized from the TextView's text size.
 */
package io.didomi.sdk

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.LeadingMarginSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.math.roundToInt

/**
 * Returns the next newline index from start, or the text length when there is none, so a span can
 * reach the end of the last line.
 */
internal fun CharSequence.findLineEnd(start: Int) = indexOf("\n", start).takeIf { it > 0 } ?: this.length

internal fun CharSequence.findOrderedItemStart(index: Int, start: Int = 0) = this.indexOf("$index. ", start)

/**
 * Adds leading-margin indents to the ordered and bulleted lists of the text.
 */
internal fun Spanned.applyListIndents(textSize: Float): Spannable {
    val spannable = SpannableString.valueOf(this)

    // Ordered lists.
    // The first item, items 2 to 9 and items from 10 on get increasing fixed indents based on the text size.
    val orderedListFirstStart = spannable.findOrderedItemStart(1)
    if (orderedListFirstStart >= 0) {
        val orderedListFirstEnd = spannable.findLineEnd(orderedListFirstStart)
        // Hanging indent: the first line sits at 0 and wrapped lines at 2 × text size, which is 40
        // at textSize 20.
        spannable.setSpan(
            LeadingMarginSpan.Standard(0, (2 * textSize).toInt()),
            orderedListFirstStart, orderedListFirstEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val orderedListSecondStart = spannable.findOrderedItemStart(2)
        if (orderedListSecondStart >= 0) {
            // Counts up until a number has no marker: with items 1 to 12 it stops at 13, so index
            // - 1 = 12 is the last item.
            var index = 2
            while (spannable.findOrderedItemStart(index) > 0) {
                index++
            }
            val orderedListSecondAndLastStart = spannable.findOrderedItemStart(index - 1)

            val orderedListTenthStart = spannable.findOrderedItemStart(10, orderedListSecondStart)
            // Without a "10. " after item 2, or when counting stopped at 10 or lower, one span at
            // 2.6 × text size (52 at textSize 20) covers item 2 through the last item.
            if (orderedListTenthStart < 0 || index <= 10) {
                val orderedListLastEnd = spannable.findLineEnd(orderedListSecondAndLastStart)
                spannable.setSpan(
                    LeadingMarginSpan.Standard(0, (textSize * 2.6).toInt()),
                    orderedListSecondStart, orderedListLastEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            } else {
                spannable.setSpan(
                    LeadingMarginSpan.Standard(0, (textSize * 2.6).toInt()),
                    orderedListSecondStart, orderedListTenthStart, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // Items 10 to the last get 3.3 × text size, which is 66 at textSize 20.
                val orderedListAfterTenthStart = spannable.findOrderedItemStart(10, orderedListSecondStart)
                val orderedListAfterTenthEnd = spannable.findLineEnd(orderedListSecondAndLastStart)
                spannable.setSpan(
                    LeadingMarginSpan.Standard(0, (textSize * 3.3).toInt()),
                    orderedListAfterTenthStart, orderedListAfterTenthEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    // Bulleted lists. Same procedure once again.
    val bulletedListFirstStart = spannable.indexOf("\u2022 ")
    if (bulletedListFirstStart >= 0) {
        // The span runs from the first bullet to the end of the last bullet's line, so lines
        // between bullets are indented too; 1.6 × 20 = 32.
        val bulletedListEnd = spannable.findLineEnd(spannable.lastIndexOf("\u2022 "))
        spannable.setSpan(
            LeadingMarginSpan.Standard(0, (textSize * 1.6).toInt()),
            bulletedListFirstStart, bulletedListEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    return spannable
}

/**
 * Replaces each "[§]" tag of the text with an external link icon tinted with [iconColors].
 */
internal fun Spanned.applyExternalLinkIcons(container: TextView, iconColors: ColorStateList): Spannable {
    val spannable = SpannableString.valueOf(this)

    var tagPosition = spannable.indexOf("[§]")
    if (tagPosition >= 0) {
        // No tag is replaced if the drawable fails to load; its bounds and tint are shared by
        // every span.
        ResourcesCompat.getDrawable(container.resources, R.drawable.didomi_ic_external_link, null)?.let {
            if (it.intrinsicHeight > 0) {
                // The icon is 0.88 × text size high and its width keeps the aspect ratio: text
                // size 40 and a 24 × 24 icon give 35.2, rounded to 35.
                val height = container.textSize * 0.8800000000000001
                val width = it.intrinsicWidth * height / it.intrinsicHeight
                it.setBounds(0, 0, width.roundToInt(), height.roundToInt())
            }
            DrawableCompat.setTintList(it, iconColors)
            while (tagPosition >= 0) {
                spannable.setSpan(
                    DrawableSpan(it, DynamicDrawableSpan.ALIGN_BASELINE),
                    tagPosition,
                    tagPosition + "[§]".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Searching past the current tag spans each tag once.
                tagPosition = spannable.indexOf("[§]", tagPosition + "[§]".length)
            }
        }
    }

    return spannable
}
