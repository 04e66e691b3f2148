/*
 * Precompiled regular expressions shared through one object, for checking locale codes, matching
 * HTML list tags and checking identifier formats.
 */
package io.didomi.sdk

import kotlin.text.Regex
import kotlin.text.RegexOption

internal object RegexPatterns {

    val separatorRegex = Regex("[_-]")

    val languageTagRegex = Regex("^[a-z]{2,3}[_-](?:[A-Z]{2}|[A-Z][a-z]{3})|[a-z]{2,3}$", RegexOption.IGNORE_CASE)

    val twoLetterCodeRegex = Regex("^[A-Za-z]{2}$")

    val fourLetterCodeRegex = Regex("^[A-Za-z]{4}$")

    val openLiRegex = Regex("(?i)<\\s*li[^>]*>")

    val closeLiRegex = Regex("(?i)<\\s*/\\s*li[^>]*>")

    val openUlRegex = Regex("(?i)<\\s*ul[^>]*>")

    val closeUlRegex = Regex("(?i)<\\s*/\\s*ul[^>]*>")

    val openOlRegex = Regex("(?i)<\\s*ol[^>]*>")

    val closeOlRegex = Regex("(?i)<\\s*/\\s*ol[^>]*>")

    /**
     * Matches the canonical 8-4-4-4-12 hexadecimal UUID layout, in either letter case.
     */
    val uuidRegex = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    /**
     * Requires a dot and then a tilde, each with text around them; "a.b~c" matches.
     */
    val customIdRegex = Regex("^.+\\..+~.+$")
}
