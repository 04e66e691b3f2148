/*
 * Keeps the bookmark list as a StateFlow fed from the repository and tracks which items are
 * selected, then hands insert and delete requests to the repository in viewModelScope coroutines.
 * Loading starts as soon as the model is built, and each list the repository emits replaces
 * mutableBookmarks, so countAvailableBookmarks always reads the latest list. selectedItems is
 * filled by callers and emptied by deleteSelectedBookmark.
 */
package com.valtalia.bookmark.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valtalia.bookmark.BookmarkSelectionType
import com.valtalia.bookmark.repo.BookmarkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkItem

class BookmarkViewModel(application: Application,
                        mBookmarkRepository: BookmarkRepository) : AndroidViewModel(application) {

    var repository : BookmarkRepository = mBookmarkRepository
    private set

    val mutableBookmarks = MutableStateFlow(listOf<BookmarkItem>())
    val bookmarks: StateFlow<List<BookmarkItem>> = mutableBookmarks

    var selectionType = BookmarkSelectionType.VIEW
    val selectedItems = HashMap<Int,BookmarkItem>()

    var loaded = false

    init {
        val applicationContext = application.applicationContext
        repository = BookmarkRepository(applicationContext)
        loadAllBookmark()
    }

    /**
     * Counts only real bookmarks, leaving out headers and placeholders: for a list of header, A,
     * B, placeholder it returns 2.
     */
    fun countAvailableBookmarks() : Int {
        val filtered = bookmarks.value.filter {
            !it.isHeader && !it.isPlaceholder
        }
        return filtered.size
    }

    fun insertBookmark(data: BookmarkData) {
        viewModelScope.launch {
            repository.insertBookmark(data)
        }
    }

    fun deleteBookmark(data: BookmarkData) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteBookmark(data)
        }
    }

    fun deleteSelectedBookmark() {
        viewModelScope.launch {
            val dataset = arrayListOf<BookmarkData>()
            // Every selected item must carry bookmarkData, because a null one throws inside the
            // coroutine at the !! operator.
            for ((_, value) in selectedItems) {
                dataset.add(value.bookmarkData!!)
            }
            // The selection is cleared before the repository delete runs, so it is already empty
            // while the deletion is still in progress.
            selectedItems.clear()
            repository.deleteMultipleBookmark(dataset)
        }
    }

    fun loadAllBookmark() {
        viewModelScope.launch(Dispatchers.Default) {
            // Its return value is not used. The list that is shown comes from the collect below.
            repository.getNewBookmarkListOrderByPublicationName()
            // collect suspends until the flow completes or viewModelScope is cancelled, so this
            // coroutine lasts as long as the ViewModel does.
            repository.getBookmarkList().collect { list ->
                mutableBookmarks.emit(list)
            }
        }
    }

}
