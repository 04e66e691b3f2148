/*
 * Keeps bookmark ids inside the stored user object of UserRepo. Each change writes back a copied
 * user, pushes the new list into a StateFlow and sets repo.synced to false. A Mutex makes add and
 * remove run one at a time, so their read-modify-write steps on the list cannot interleave.
 * Article details come from PatronApi.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.remote.PatronApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class BookmarkProviderImpl(
    private val repo: UserRepo,
    private val api : PatronApi
): BookmarkProvider {

    val mutex = Mutex()
    /**
     * Seeded from bookmarkIds at construction; afterwards it changes only in addBookmark and
     * removeBookmark.
     */
    private val _myBookmarkIdsStateFlow = MutableStateFlow(bookmarkIds)

    override suspend fun addBookmark(
        bookmarkId: Int,
    ) = mutex.withLock<Unit> {
        val user = repo.user ?: return@withLock
        // The user's own list is changed in place and then placed into the copied user.
        val bookmarks = user.bookmarks as MutableList<Int>
        if (bookmarks.contains(bookmarkId)) return@withLock // we already have a bookmark with that id in list

        bookmarks.add(bookmarkId)
        try {
            repo.user = user.copy(
                bookmarks = bookmarks,
            )
            _myBookmarkIdsStateFlow.value = bookmarks
            repo.synced = false
        } catch (e: Exception) {
            Timber.e("could not copy user object $e")
        }
    }

    override suspend fun removeBookmark(
        bookmarkId: Int,
    ) = mutex.withLock {
        val user = repo.user ?: return@withLock
        val bookmarks = user.bookmarks as MutableList<Int>

        // An absent id, or a missing user, changes nothing and leaves synced as it was.
        if (bookmarks.contains(bookmarkId)) {
            bookmarks.remove(bookmarkId)
            repo.user = user.copy(
                bookmarks = bookmarks,
            )
            _myBookmarkIdsStateFlow.value = bookmarks
            repo.synced = false
        }
    }

    override val bookmarkIds: List<Int> get() {
        // Returns an empty list when no user is stored.
        return repo.user?.bookmarks ?: listOf()
    }

    override suspend fun getBookmarkedArticles(bookmarkIds : Array<Int>): List<ContentItemDto> {
        // On failure the error is logged and an empty list is returned, the same result as having
        // no bookmarked articles.
        return api.getArticlesWithIds(bookmarkIds)
            .onFailure {
                Timber.e(it)
            }.getOrDefault(listOf())
    }

    override val myBookmarksIdsObservable : Flow<List<Int>> get() = _myBookmarkIdsStateFlow
}
