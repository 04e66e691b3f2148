/*
 * Common contract for entries in a section list: each item reports an integer type code from the
 * companion constants and an optional placement string, which the classes here set to "full", take
 * from the caller or leave null.
 */
package com.selvivex.data.model.local.section

interface SectionItem {

    /**
     * TagListSectionItem and TagSectionItem both report TAGS, so this value alone does not tell
     * those two apart.
     */
    val type: Int
    val placement: String?

    companion object {

        const val RESSORT_TITLE = 2
        const val AD = 4
        const val HOROSCOPE = 8
        const val WEATHER = 10
        const val FREE_HTML = 16
        // Codes are not in numeric order (FREE_HTML_TEASER is 40, PLACEHOLDER 17), so check the
        // whole list before adding one.
        const val FREE_HTML_TEASER = 40
        const val PLACEHOLDER = 17
        const val WEATHER_LIST = 18
        const val TICKER_ARTICLE_ITEM = 19
        const val TICKER_OPINION_ARTICLE_ITEM = 20
        const val RESSORT_ARTICLE = 23
        const val RESSORT_DIVIDER = 24
        const val RESSORT_ARTICLE_SMALL = 25
        const val RESSORT_ARTICLE_MORE_TOPIC = 26
        const val RESSORT_ARTICLE_MORE_TOPIC_SINGLE = 27
        const val TAGS = 28
        const val RECOMMENDATION = 29
        const val RECOMMENDATIONS = 30
        const val RESSORT_ARTICLE_SMALL_WITH_LEAD = 31
        const val RESSORT_ARTICLE_FULL_IMAGE = 32
        const val SEARCH_RESULT = 33
        const val SPECIAL_ARTICLE = 34
        const val SLIDER = 35
        const val INTEREST_TAG = 36
        const val INTEREST_HEADER = 37
        const val PUSH_ITEM = 38
        const val PIANO_COMPOSER_ITEM = 39
        const val EVENT = 41
        const val STORYFY_TEASER_ITEM = 42
    }
}
