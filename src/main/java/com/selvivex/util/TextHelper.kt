/*
 * Builds styled text and German relative-time labels. The String overloads wrap the text in a new
 * SpannableStringBuilder and delegate to the builder overloads. Those resolve negative offsets
 * against the text length, attach one span and return the same builder so calls can chain.
 * getTimeAgo picks a phrase from elapsed-time thresholds.
 */
package com.selvivex.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period

object TextHelper {
    fun setBold(string: String, start: Int, end: Int) = setBold(SpannableStringBuilder(string), start, end)
    fun setBoldItalic(string: String, start: Int, end: Int) = setBoldItalic(SpannableStringBuilder(string), start, end)
    fun setColor(string: String, color: Int, start: Int, end: Int) = setColor(SpannableStringBuilder(string), color, start, end)
    fun setItalic(string: String, start: Int, end: Int) = setItalic(SpannableStringBuilder(string), start, end)

    /**
     * applies Bold Style to start to end which can be negative to take the string length as offset
     */
    fun setBold(builder: SpannableStringBuilder, start: Int, end: Int) = builder.apply {
        // Negative offsets count from the end: with length 10, start -3 becomes 7. An out-of-range
        // result makes setSpan throw.
        val s = if (start < 0) start + length else start
        val e = if (end < 0) end + length else end
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        setSpan(StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setBoldItalic(builder: SpannableStringBuilder, start: Int, end: Int) = builder.apply {
        val s = if (start < 0) start + length else start
        val e = if (end < 0) end + length else end
        setSpan(StyleSpan(Typeface.BOLD_ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setColor(builder: SpannableStringBuilder, color: Int, start: Int, end: Int) = builder.apply {
        val s = if (start < 0) start + length else start
        val e = if (end < 0) end + length else end
        setSpan(ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setItalic(builder: SpannableStringBuilder, start: Int, end: Int) = builder.apply {
        val s = if (start < 0) start + length else start
        val e = if (end < 0) end + length else end
        setSpan(StyleSpan(Typeface.ITALIC), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun getTimeAgo(dateTime: LocalDateTime): String? {
        // Future timestamps yield null instead of a label.
        if (dateTime.isAfter(LocalDateTime.now())) return null
        val elapsed = Duration.between(dateTime, LocalDateTime.now())
        return when {
            elapsed.seconds < 15 -> "gerade eben"
            elapsed.toMinutes() < 2 -> "vor einer Minute"
            elapsed.toMinutes() < 50 -> "vor ${elapsed.toMinutes()} Minuten"
            // From 50 to 89 minutes the label rounds to one hour, so 75 minutes gives "vor 1
            // Stunde". At 90 minutes the hours branch takes over, and toHours of 1 gives the same
            // text.
            elapsed.toMinutes() < 90 -> "vor 1 Stunde"
            elapsed.toHours() < 24 -> "vor ${elapsed.toHours()} Stunde${if (elapsed.toHours() != 1L) "n" else ""}"
            elapsed.toDays() <= 31 -> "vor ${elapsed.toDays()} Tag${if (elapsed.toDays() != 1L) "en" else ""}"
            else -> Period.between(dateTime.toLocalDate(), LocalDate.now()).let {
                when {
                    it.toTotalMonths() <= 12 -> "vor ${it.toTotalMonths()} Monat${if (it.toTotalMonths() != 1L) "en" else ""}"
                    else -> "vor über ${it.years} Jahr${if (it.years != 1) "en" else ""}"
                }

            }
        }
    }
}
