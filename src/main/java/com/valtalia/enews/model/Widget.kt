package com.valtalia.enews.model

import org.json.JSONObject

class Widget @JvmOverloads constructor(
    private val json: JSONObject,
    val parentPage: Page,
    val parentArticle: Article? = null
) {
    val id: String = json.optString("id")
    private val kind: String = json.optString("kind").lowercase()
    private val attributes: JSONObject? = if (json.has("attributes")) json.getJSONObject("attributes") else null
    val type: String
        get() = kind

    val objectWidth: Long = parseLong(attributes?.optString("ObjectWidth"))

    val objectHeight: Long = parseLong(attributes?.optString("ObjectHeight"))

    // Parses the integer part of a numeric attribute; blank or invalid values give 0
    private fun parseLong(value: String?): Long {
        // Worked example: "12.9" gives 12 and "-3.5" gives -3, because the fraction is cut off
        // rather than rounded; "12px" gives 0.
        return value?.takeIf { it.isNotBlank() }?.substringBefore(".")?.toLongOrNull() ?: 0L
    }

    // Lazily picks the page's HTML file matching this widget's id, falling back to the first HTML file
    var htmlResource: String? = null
        private set
        get() {
            // When no HTML file exists the result stays null, so the lookup runs again on the next
            // read.
            if (field == null) {
                val htmlFiles = parentPage.files.filter { it.lowercase().contains(".html") }
                field = htmlFiles.firstOrNull { it.contains(this.id) } ?: htmlFiles.firstOrNull()
            }
            return field
        }
}
