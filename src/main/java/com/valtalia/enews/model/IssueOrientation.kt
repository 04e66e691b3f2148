/*
 * Maps a stored orientation string back to its enum constant by exact match.
 */
package com.valtalia.enews.model

enum class IssueOrientation (private val serializedString: String) {
    BOTH("both"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait");

    companion object {
        @JvmStatic
        fun fromSerialized(serializedString: String): IssueOrientation {
            for (value in IssueOrientation.values()) {
                if (value.serializedString == serializedString) {
                    return value
                }
            }
            // Unmatched input, including different casing, falls back to BOTH rather than
            // throwing.
            return BOTH
        }
    }
}
