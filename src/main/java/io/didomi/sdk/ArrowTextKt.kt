/*
 * Helpers that treat the "→" character as a marker: they strip the text up to it, attach ArrowSpan
 * from the character before it to the end, underline the text before it, or append it when it is
 * missing.
 */
package io.didomi.sdk

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

internal fun String.stripArrow(): String {
    // substringAfter returns the whole string when there is no arrow, so arrow-less text is only
    // trimmed.
    return substringAfter("→").trim()
}

internal fun String.spanFromArrow(offset: Int = 5): SpannableString {
    val text = SpannableString(this)
    // For "Read more →" the arrow is at 10, so start is 9, the space. No arrow gives -2, and an
    // arrow at index 0 or 1 gives -1 or 0; all three fail the check and get no span.
    val start = this.indexOf("→") - 1
    if (start > 0) {
        text.setSpan(
            ArrowSpan(offset),
            start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return text
}

internal fun SpannableString.underlineBeforeArrow(offset: Int = 5): SpannableString {
    val start = this.indexOf("→") - 1
    if (start > 0) {
        this.setSpan(
            UnderlineSpan(), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.setSpan(
            ArrowSpan(offset),
            start, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else {
        this.setSpan(
            UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return this
}

internal fun String.appendArrow(): SpannableString {
    val text = trim()
    return SpannableString(
        if (text.contains("→")) {
            text
        } else {
            ("$text →").trim()
        }
    )
}
