/*
 * Maps the string type codes of sections to enum constants, with a lookup that falls back to
 * UNDEFINED for any unknown code.
 */
package com.selvivex.data.model.remote.patron

enum class SectionType(val type: String) {
    ARTICLE("story"),
    RESSORT("ressort"),
    CONTENT_LIST("content_list"),
    LIVE_TICKER("live_ticker"),
    PODCAST("podcast"),
    ADVERTORIAL("ad"),
    FREEHTML("html_article"),
    TEASER("teaser"),
    DIASHOW("gallery"),
    DOSSIER("dossier"),
    STORYLIST("package"),
    VIDEO("video"),
    TICKER("tickerFeed"),
    RECOMMENDATIONS("forme"),
    LOVEIS("loveis"),
    HOROSCOPE("horoscope"),
    SECTION_HORIZONTAL("section_horizontal"),
    SECTION_VERTICAL("section_veritcal"),
    SECTION_TITLE("setion_title"),
    SEARCH("search"),
    WEATHER("weather"),
    TOPIC_CHOOSER("topicChooser"),
    TAGS("tags"),
    UNDEFINED("");

    companion object {
        @JvmStatic
        fun getForType(type: String): SectionType {
            // Scans every constant for an exact, case-sensitive match, so "gallery" yields DIASHOW
            // while "Gallery" yields UNDEFINED.
            return values().find { it.type == type } ?: UNDEFINED
        }
    }
}
