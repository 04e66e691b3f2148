/*
 * A fact-box flex module whose content is HTML. Its helpers find a trailing link button by plain
 * string search, not by parsing the HTML.
 */
package com.selvivex.data.model.local.article

import android.util.Patterns

class FlexModuleFactBox : FlexModule() {

    init {
        type = Type.FLEX_MODULE
        flexModuleType =
            FlexModuleType.FACT_BOX
    }

    var title: String = ""
    var content: String = ""

    fun btnLabel(): String? {
        // Returns the text between the first quote-and-bracket and the next closing anchor; for
        // example, `<a href="x">More</a>` gives More.
        return substringBetween(content, "\">", "</a>")
    }

    fun btnUrl(): String? {
        // Returns the first quote-delimited piece in which Patterns.WEB_URL finds a URL, or null.
        return content.split("\"").firstOrNull { Patterns.WEB_URL.matcher(it).find() }
    }

    fun hasButton(): Boolean {
        return content.contains("btn")
    }

    fun contentWithButtonRemoved(): String {
        // Returns the whole content when no such paragraph link exists.
        return content.split("<p><a class")[0]
    }

    fun substringBetween(input: String, start: String, end: String): String? {

        val startIndex = input.indexOf(start)
        // If start is missing, the search begins at start.length minus one, but the check below
        // still returns null.
        val endIndex = input.indexOf(end, startIndex + start.length)

        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
            return input.substring(startIndex + start.length, endIndex)
        }

        return null
    }
}
