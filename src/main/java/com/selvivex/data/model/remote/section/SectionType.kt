/*
 * Maps section type strings from the JSON to enum constants, and lookup by string never fails.
 */
package com.selvivex.data.model.remote.section

/**
 * possible Section types
 */
enum class SectionType(val type: String) {
    RESSORT("ressort"),
    NOTIFICATION("notification"),
    SERVICE("service"),
    MEDIA("media"),
    FREE_HTML("freeHtml"),
    EXTERNAL_RESSORT("external"),
    LOVEIS("loveis"),
    HOROSCOPE("horoscope"),
    WEATHER("weather"),
    PLACEHOLDER_REGION("regionChooser"),
    PLACEHOLDER_TOPICS("topicChooser"),
    RESSORT_TITLE("ressort_title");

    companion object {
        /**
         * getForType compares strings exactly and case-sensitively, so an unknown value such as
         * "Weather" falls back to RESSORT.
         */
        @JvmStatic
        fun getForType(type: String) =
            SectionType.values().find { it.type == type } ?: RESSORT
    }
}
