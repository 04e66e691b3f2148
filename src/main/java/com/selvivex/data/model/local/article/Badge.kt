/*
 * Defines the labelled badges shown on articles and finds the matching one for a free-text tag.
 */
package com.selvivex.data.model.local.article

data class Badge(
    val tag: String,
    val text: String,
    val pulsatingDotVisibility: Boolean,
    val badgeVisibility: Boolean
) {
    companion object {
        val all = listOf(
            Badge("live", "LIVE", true, true),
            Badge("sponsored", "ANZEIGE", false, true),
            Badge("bezahlt", "ANZEIGE", false, true),
            Badge("werbung", "ANZEIGE", false, true),
            Badge("interview", "INTERVIEW", false, true)
        )
        private val NONE = Badge("NONE", "NONE", false, false)

        /**
         * Lowercases the tag and returns the first entry of all whose tag appears inside it, so
         * "Sponsored-Post" yields the sponsored badge. The order of the list decides when several
         * match. A null tag or no match gives the invisible NONE badge.
         */
        fun getBadgeByTag(tag: String?): Badge =
            tag?.let {
                all.firstOrNull { badge -> tag.lowercase().contains(badge.tag) } ?: NONE
            } ?: NONE
    }
}
