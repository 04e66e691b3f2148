package com.valtalia.bookmark

/**
 * Differentiates between selecting and viewing bookmarks
 */
enum class BookmarkSelectionType {
    /** this value indicate a selection action  */
    SELECT,

    /** this value indicate a viewing action  */
    VIEW
}
