/*
 * Joins items into an immutable SpannedString by the standard joinTo rules, so spans returned by
 * transform survive; a limit of -1 means no limit, otherwise truncated follows the first limit
 * items.
 */
package io.didomi.sdk

import android.text.SpannableStringBuilder
import android.text.SpannedString

internal fun <T> Iterable<T>.joinToSpannedString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): SpannedString {
    val builderForAdvancedPuts = SpannableStringBuilder()
    return joinTo(builderForAdvancedPuts, separator, prefix, postfix, limit, truncated, transform)
        .let { SpannedString(it) }
}
