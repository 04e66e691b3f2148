package com.valtalia.bookmark.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.valtalia.bookmark.data.BookmarkData
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkDao {
    @Insert
    fun insert(data: BookmarkData)

    @Delete
    fun delete(data: BookmarkData)

    /** Every bookmark, newest first; emits again after each change. */
    @Query("SELECT * FROM BookmarkData ORDER BY date DESC")
    fun getAllFlow(): Flow<List<BookmarkData>>

    /** The bookmarks that point to the page or article id. */
    @Query("SELECT * FROM BookmarkData WHERE refId = :id")
    fun getById(id: String): List<BookmarkData>
}
