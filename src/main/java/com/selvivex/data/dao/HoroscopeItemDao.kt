/*
 * Declares the favorite-horoscope storage operations on horoscopeitem, which HoroscopeItemDao_Impl
 * implements.
 */
package com.selvivex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.selvivex.data.local.mysite.FavoriteHoroscope

import kotlinx.coroutines.flow.Flow

@Dao
interface HoroscopeItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(horoscopeItem: FavoriteHoroscope)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(horoscopeItems: List<FavoriteHoroscope>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(horoscopeItems: List<FavoriteHoroscope>)

    /**
     * Ascending order lists favorite = 0 rows before favorite = 1 rows, and the Flow emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM horoscopeitem ORDER BY favorite")
    fun getAllSorted(): Flow<List<FavoriteHoroscope>>

    /**
     * With LIKE, % and _ inside id act as wildcards and ASCII letters match case-insensitively;
     * only the first matching row is returned, or null if none match.
     */
    @Query("SELECT * FROM horoscopeitem where id LIKE :id")
    suspend fun getHoroscopeItem(id: String): FavoriteHoroscope?
}
