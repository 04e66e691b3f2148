/*
 * Declares bookmark handling by article id: adding and removing bookmarks, reading the current ids
 * once or observing them as a Flow, and fetching the bookmarked articles.
 */
package com.selvivex.data.provider

import com.selvivex.data.model.remote.patron.ContentItemDto
import kotlinx.coroutines.flow.Flow

interface BookmarkProvider {
    suspend fun addBookmark(
        bookmarkId: Int,
    )

    suspend fun removeBookmark(
        bookmarkId: Int,
    )

    val bookmarkIds: List<Int>
    suspend fun getBookmarkedArticles(bookmarkIds: Array<Int>): List<ContentItemDto>
    val myBookmarksIdsObservable: Flow<List<Int>>
}
