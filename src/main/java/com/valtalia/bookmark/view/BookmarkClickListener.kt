/*
 * Receives taps on bookmark rows, with the item and its adapter position.
 */
package com.valtalia.bookmark.view

import com.valtalia.bookmark.data.BookmarkItem

interface BookmarkClickListener {
    fun onBookmarkItemClick(item: BookmarkItem, pos: Int)
}
