/*
 * Keeps an in-memory view of stored bookmarks grouped for display, alongside direct insert, delete
 * and lookup calls on the database DAO. getNewBookmarkListOrderByPublicationName starts a
 * collector on the DAO flow. Each emitted list goes through three steps: group by publication
 * name, split each group by monthYear, then flatten into BookmarkItem rows. The result is
 * published through a StateFlow that getBookmarkList exposes. publicationNames is shared state:
 * the second step fills it, and the third reads it by index.
 */
package com.valtalia.bookmark.repo

import android.content.Context
import com.valtalia.bookmark.BookmarkDatabase
import com.valtalia.bookmark.pMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.bookmark.data.BookmarkItem

class BookmarkRepository(private val context: Context) {
    //Job for scope
    private val job: Job = Job()
    //Job of the current bookmark collector
    private var loadJob: Job? = null
    //scope for coroutines
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + job)
    //list for publicationNames
    private val publicationNames = ArrayList<String>()
    //mutable state flow for bookmark list
    private val bookmarkListState =
        MutableStateFlow<List<BookmarkItem>>(emptyList())
    /**
     * Read-only view of bookmarkListState, so callers can observe the rows but cannot emit.
     */
    private val bookmarkList: StateFlow<List<BookmarkItem>> =
        bookmarkListState

    /** Generate list of BookmarkItem from a list of LinkedHashMap<String?,
    MutableList<BookmarkData>>, one map per publication */
    private suspend fun generateListFromOrderedMap(
        groupedHashMap: @JvmSuppressWildcards
        List<LinkedHashMap<String?, MutableList<BookmarkData>>>
    ) = withContext(Dispatchers.IO) {
        // Example: maps [{Jan:[A], Feb:[C]}, {Jan:[B]}] with publicationNames [X, Y] give rows:
        // header X, Jan section(A), A, Feb section(C), C, header Y, Jan section(B), B.
        val arrayList: ArrayList<BookmarkItem> = arrayListOf()
        // Indexes publicationNames in step with the maps, which relies on setDataOnOrderedMap
        // having filled that list in the same order.
        var mapIndex = 0
        groupedHashMap.forEach {map ->
            val tempList: ArrayList<BookmarkItem> = arrayListOf()
            tempList.add(
                BookmarkItem(
                    false,
                    null,
                    null,
                    true,
                    publicationNames[mapIndex]
                )
            )
            ++mapIndex
            for (monthYear in map.keys) {
                // Every list holds at least one item because it is created with one, so get(0) has
                // a value; its monthYear equals the map key.
                val monthYearName = map[monthYear]?.get(0)!!.monthYear ?: ""
                tempList.add(
                    BookmarkItem(
                        true,
                        monthYearName,
                        map[monthYear]?.get(0),
                        false,
                    )
                )
                // The first item of each month appears twice: once inside the section row and
                // again as its own row.
                for (a in map[monthYear]!!) {
                    tempList.add(BookmarkItem(false, null, a, false,))
                }
            }
            arrayList.addAll(tempList)
        }
        arrayList
    }

    /** Group Data List by publicationName */
    private suspend fun groupDataByPublicationName(bookmarkList: List<BookmarkData>): LinkedHashMap<String?, MutableList<BookmarkData>> =
        withContext(Dispatchers.IO) {
            val gropedMap = LinkedHashMap<String?, MutableList<BookmarkData>>()
            bookmarkList.forEach {item ->
                var key = item.publicationName
                // Bookmarks with a null or empty publication name all fall into one group under
                // the "" key.
                if(key.isNullOrEmpty()) key = ""
                if (gropedMap.containsKey(key)) gropedMap[key]!!.add(item)
                else {
                    // LinkedHashMap keeps groups in order of first appearance in the DAO list.
                    gropedMap[key] = arrayListOf(item)
                }
            }
            gropedMap
        }

    /** Group Data List by MonthYear */
    private suspend fun setDataOnOrderedMap(gropedMap: LinkedHashMap<String?, MutableList<BookmarkData>>):
            ArrayList<LinkedHashMap<String?, MutableList<BookmarkData>>> =
        withContext(Dispatchers.IO) {

            val list = ArrayList<LinkedHashMap<String?, MutableList<BookmarkData>>>()

            // Cleared on each run so the names line up with the freshly built list of maps.
            publicationNames.clear()
            for (key in gropedMap.keys) {
                // Keys are never null here, because null names were replaced by "" when grouping.
                publicationNames.add(key!!)
                val orderedMap = LinkedHashMap<String?, MutableList<BookmarkData>>()
                gropedMap[key]?.forEach {
                    // Null monthYear values are grouped under "", matching the fallback used when
                    // building section rows.
                    if (orderedMap.containsKey(it.monthYear ?: "")) {
                        orderedMap[it.monthYear ?: ""]!!.add(it)
                    } else {
                        orderedMap[it.monthYear ?: ""] = arrayListOf(it)
                    }
                }
                list.add(orderedMap)
            }
            list
        }


    /** For insert bookmark to persist db */
    fun insertBookmark(data: BookmarkData) {
        BookmarkDatabase.getDatabase(context).bookmarkDao()
            .insert(data)
    }

    /** For delete bookmark from persist db */
    fun deleteBookmark(data: BookmarkData) {
        BookmarkDatabase.getDatabase(context).bookmarkDao()
            .delete(data)
    }

    /** For delete multiple bookmark from persist db */
    suspend fun deleteMultipleBookmark(
        listOfBookmark: List<BookmarkData>
    ) {
        listOfBookmark.pMap { bookmarkList ->
            deleteBookmark(bookmarkList)
        }
    }

    /** For get bookmark list from persist db as flow */
    fun getBookmarksFlow(): Flow<List<BookmarkData>> {
        return BookmarkDatabase.getDatabase(context).bookmarkDao()
            .getAllFlow()
    }

    /** For get bookmark items by id */
    fun getBookmarksById(id: String):List<BookmarkData> {
        return BookmarkDatabase.getDatabase(context).bookmarkDao()
            .getById(id)
    }

    /** Return bookmarkList that prepare to display bookmark screen */
    fun getBookmarkList() = bookmarkList

    //Load All bookmark with grouping by publication
    fun getNewBookmarkListOrderByPublicationName(){

        // Each call replaces the previous collector, which is cancelled and awaited first.
        val previous = loadJob
        // The new collector waits for the old one to finish cancelling before it collects, so two
        // collectors never emit into the state at once.
        loadJob = scope.launch{

            previous?.cancelAndJoin()
            getBookmarksFlow().collect{ bookmarkList ->

                    val groupedMap =  groupDataByPublicationName(bookmarkList = bookmarkList)
                    val orderedMap = setDataOnOrderedMap(gropedMap = groupedMap)
                    val groupedList = generateListFromOrderedMap(groupedHashMap = orderedMap)

                    // The StateFlow keeps only the latest list, and an emit equal to the current
                    // value does not notify collectors.
                    bookmarkListState.emit(groupedList)

                }

        }

    }


}
