/*
 * Callbacks for a clicked bookmark's data and for toggling a selection view.
 */
package com.valtalia.bookmark.view

import com.valtalia.bookmark.data.BookmarkData

interface BookmarkSelectionListener {
    fun onBookmarkClicked(item: BookmarkData)
    fun shouldShowBookmarkSelectionView(shouldShow: Boolean)
}
