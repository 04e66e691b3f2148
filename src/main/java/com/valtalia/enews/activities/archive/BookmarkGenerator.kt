package com.valtalia.enews.activities.archive

/**
 * A reader screen that can bookmark what it currently shows.
 */
interface BookmarkGenerator {
    fun generateBookmark()
}
