package com.valtalia.enews.util

import org.jsoup.Jsoup
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Small checks and edits on the article HTML of an issue.
 */
object HTMLParserUtil {

    /** True for null, empty or blank text. */
    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun isEmpty(text: String?): Boolean {
        contract { returns(false) implies (text != null) }
        return text == null || text.trim().isEmpty()
    }

    /** The HTML without the elements the CSS selector matches; no HTML gives an empty text. */
    @JvmStatic
    fun deleteHtmlTag(html: String?, selector: String): String {
        if (html == null) return ""
        val document = Jsoup.parse(html)
        document.select(selector).remove()
        return document.html()
    }
}
