/*
 * Maps a content type name given as text to its enum constant, with UNDEFINED as the fallback.
 */
package com.selvivex.data.model.remote.patron

enum class ContentType(val typename: String) {
    ARTICLE("story"),
    LIVE_TICKER("live_ticker"),
    PODCAST("podcast"),
    ADVERTORIAL("advertorial"),
    FREEHTML("html_article"),
    TEASER("teaser"),
    DIASHOW("gallery"),
    STORYLIST("package"),
    VIDEO("video"),
    AD("ad"),
    DYNAMIC_CONTENT("dynamic_content"),
    UNDEFINED("");

    companion object {
        // Unknown type names map to UNDEFINED
        @JvmStatic
        fun getForType(typename: String): ContentType {
            // Scans in declaration order and takes the first exact, case-sensitive match, e.g.
            // "gallery" gives DIASHOW but "Gallery" gives UNDEFINED.
            return values().firstOrNull { it.typename == typename } ?: UNDEFINED
        }
    }
}
