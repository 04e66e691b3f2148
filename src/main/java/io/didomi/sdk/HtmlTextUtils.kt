/*
 * Helpers for turning configuration strings into display text: they test strings against patterns,
 * rewrite HTML anchors and list tags, and convert text to Spanned through HtmlCompat. Text with
 * markup goes through stripCustomTags and ListTagHandler, while plain text first has its '*'
 * bullet lines converted to list tags; both paths trim the result.
 */
package io.didomi.sdk

import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.text.Regex

internal fun String?.isAnchorToLink(link: String?): Boolean {
    if (link == null) return false

    // Escape / and . that are in the url
    val escapedLink = link.replace("/", "\\/").replace(".", "[.]")

    // Build a regex to catch an anchor in open tag and close tag
    val regex = String.format(
            "([\\s\\S]*)< *a [^>]*href *= *\\\"%s\\\".*>([\\s\\S]*)",
            escapedLink
    )
    val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this ?: "")
    // matches() needs the whole text to match, which the leading and trailing [\s\S]* groups
    // allow; a null receiver is tested as empty and so never matches.
    return matcher.matches()
}

/**
 * Turn a link into innerHTML anchor and return its Spanned representation
 */
internal fun String.linkToSpanned(url: String): Spanned {
    return String.format("<a href=\"%s\">%s</a>", url, this).toSpanned()
}

private fun String.isBulletItem(): Boolean = trim().startsWith("*")

internal fun String?.applyTextTransformation(transformation: TextCase, locale: Locale): String {
    // Safety test
    if (this == null || isBlank()) return ""

    return when (transformation) {
        TextCase.UPPER_CASE -> uppercase(locale)
        TextCase.LOWER_CASE -> lowercase(locale)
        else -> toString()
    }
}

internal fun String?.parseLongOrDefault(defaultValue: Long): Long {
    this?.let {
        try {
            // Everything from the first '.' and then the first ',' is dropped: "12.5" gives 12,
            // "1,000" gives 1, and ".5" leaves "", which fails and returns the default.
            return it.substringBefore(".").substringBefore(",").toLong()
        } catch (exception: NumberFormatException) {
            /* noop */
        }
    }
    return defaultValue
}

internal fun String.stripAnchorTags(): String {
    return "</?a[^>]*>".toRegex().replace(this, "")
}

internal fun String.markExternalLinks(): String {
    // Inserts [§] just before the closing tag of each anchor, except anchors whose href is the
    // vendors preferences call; the lazy .*? stops at the first closing tag.
    return "(< *a [^>]*href *= *\"(?!javascript:Didomi\\.preferences\\.show\\(['\"]?vendors['\"]?\\))[^\"]*\"[^>]*>.*?)(< */ *a *>)"
            .toRegex()
            .replace(this, "$1[§]$2")
}

internal fun String?.isValidEmail(): Boolean {
    val regex = RegexPatterns.twoLetterCodeRegex
    return regex.matches(this ?: "")
}

internal fun String?.isWebUrl(): Boolean {
    return Patterns.WEB_URL.matcher(this ?: "").matches()
}

internal fun String?.isJsonUrl(): Boolean {
    return isWebUrl() && this?.endsWith(".json", true) ?: false
}

internal fun String?.isPhoneNumber(): Boolean {

    val regex = RegexPatterns.languageTagRegex
    return regex.matches(this ?: "")
}

internal fun String?.isNumericPattern(): Boolean {
    val regex = RegexPatterns.fourLetterCodeRegex
    return regex.matches(this ?: "")
}

internal fun String?.toSnakeCase(): String? {
    val pattern = "\\s+".toRegex()
    return this?.trim()?.lowercase()?.replace(pattern, "_")
}

private fun String?.convertMarkdownListToHtml(): String {
    // Lines are joined with no separator, so line breaks survive only as the <br /> or list tags
    // added below.
    val lines = this?.split("\n") ?: return ""
    return lines.mapIndexed { index, item ->
        var line = item
        val isNextLine = index < lines.lastIndex &&
                lines[index + 1].isBulletItem()
        if (line.isBulletItem()) {
            // Every '*' in the line is removed, not just the leading bullet marker.
            line = "<li-tag>" + line.replace("*", "").trim() + "</li-tag>"
            // Example: "Intro\n* a\n* b" gives
            // Intro<ul-tag><li-tag>a</li-tag><li-tag>b</li-tag></ul-tag>; a run of bullets opens
            // on its first line and closes on its last.
            if (index == 0 || !lines[index - 1].isBulletItem()) {
                line = "<ul-tag>" + line
            }
            if (!isNextLine) {
                line += "</ul-tag>"
            }
        } else {
            if (!isNextLine) {
                // A plain line gets a break only when no bullet line follows it.
                line += "<br />"
            }
        }
        return@mapIndexed line
    }.joinToString("")
}

internal fun String.unescapeAmpersand(): String {
    return this.replace("&amp;", "&").trim()
}

internal fun String.stripCustomTags(): String {
    val patterns = RegexPatterns
    // The renamed tags are not ones Html handles itself, so HtmlCompat hands them to the
    // ListTagHandler passed in markdownToSpanned.
    return patterns.openLiRegex.replace(this, "<li-tag>")
            .replace(patterns.closeLiRegex, "</li-tag>")
            .replace(patterns.openUlRegex, "<ul-tag>")
            .replace(patterns.closeUlRegex, "</ul-tag>")
            .replace(patterns.openOlRegex, "<ol-tag>")
            .replace(patterns.closeOlRegex, "</ol-tag>")
            .trim()
}

internal fun String.capitalizeAbbreviation(): String {
    // Needs at least four characters or substring throws; "abcde" gives "Abcd".
    return "${substring(0, 1).uppercase(Locale.ENGLISH)}" +
            "${substring(1, 4).lowercase(Locale.ENGLISH)}"
}


internal fun String.toSpanned(): Spanned {
    // The cast holds because trim returns a subSequence of the Spanned built by fromHtml.
    return HtmlCompat.fromHtml(trim(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim() as Spanned
}

internal fun String.markdownToSpanned(): Spanned {
    return HtmlCompat.fromHtml(
            stripCustomTags(),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            null,
            ListTagHandler()
    ).trim() as Spanned
}

internal fun String.toDisplaySpanned(): Spanned {
    // Any tag-like text such as "<b>" picks the HTML path; otherwise the text is treated as '*'
    // bullet lines.
    return if (Regex("<.*?>").containsMatchIn(this)) {
        markdownToSpanned()
    } else {
        listTextToSpanned() as Spanned
    }
}

internal fun String?.listTextToSpanned(): CharSequence =
        HtmlCompat.fromHtml(
                convertMarkdownListToHtml(),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                ListTagHandler()
        ).trim()
