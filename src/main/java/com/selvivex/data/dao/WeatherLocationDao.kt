/*
 * Room DAO for weather locations, where a nullable position orders the list. Reads come either as
 * Flows that re-emit on table changes or as one-shot suspend queries. swap keeps positions
 * contiguous by clearing one row, shifting the others down and then up, all in one transaction.
 */
package com.selvivex.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.selvivex.data.local.weatherlocation.WeatherLocation
import com.selvivex.data.local.weatherlocation.WeatherLocationPartialUpdate
import kotlinx.coroutines.flow.Flow

@Dao
interface WeatherLocationDao {
    @Query("SELECT * FROM weatherlocation ORDER BY position ASC")
    fun getAllSorted(): Flow<List<WeatherLocation>>

    @Query("SELECT * FROM weatherlocation ORDER BY position ASC")
    suspend fun getAllSortedShot(): List<WeatherLocation>

    @Query("SELECT * FROM weatherlocation WHERE position IS NOT NULL ORDER BY position ASC")
    fun getFavoritesSorted(): Flow<List<WeatherLocation>>

    @Query("SELECT * FROM weatherlocation WHERE id = :id")
    suspend fun getOne(id: Int): WeatherLocation?

    @Query("SELECT * FROM weatherlocation WHERE position = :position")
    suspend fun getOneByPosition(position: Int): WeatherLocation?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(weatherLocation: WeatherLocation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(weatherLocation: List<WeatherLocation>)

    /**
     * MAX over an empty table, or over only null positions, yields null.
     */
    @Query("SELECT MAX(position) FROM weatherlocation")
    suspend fun getHighestPosition(): Int?

    @Query("UPDATE weatherlocation SET position = position + 1 WHERE position > :above")
    suspend fun increasePositionsAbove(above: Int)

    @Query("UPDATE weatherlocation SET position = position - 1 WHERE position > :above")
    suspend fun decreasePositionsAbove(above: Int)

    /**
     * Example: positions 0..4, swap(1, 3). Row 1 is nulled, then 2,3,4 become 1,2,3, then 3
     * becomes 4, and the row lands at 3.
     */
    @Transaction
    suspend fun swap(oldPos: Int, newPos: Int) {
        if (oldPos == newPos) return

        val location = getOneByPosition(oldPos) ?: return

        // non-favorites are not in positions list
        if (!location.favorite) return

        // clear the position temporarily while the others are shifted
        insertOrUpdate(location.copy(position = null))
        // The row was fetched by position, so this equals oldPos. Closing its gap here keeps
        // positions contiguous.
        decreasePositionsAbove(location.position!!)
        val moved = location.copy(position = newPos)
        // Shifting everything above newPos - 1 moves newPos and later up by one, which frees the
        // target slot.
        increasePositionsAbove(moved.position!! - 1)

        insertOrUpdate(moved)
    }

    @Query("SELECT * FROM weatherlocation WHERE name LIKE :text OR zip LIKE :text")
    suspend fun search(text: String): List<WeatherLocation>

    @Delete(entity = WeatherLocation::class)
    suspend fun remove(weatherLocation: WeatherLocation)

    /**
     * Returns the number of rows changed. Rows are matched by the entity's primary key.
     */
    @Update(entity = WeatherLocation::class)
    suspend fun update(weatherLocationPartialUpdate: WeatherLocationPartialUpdate): Int

    @Update(entity = WeatherLocation::class)
    suspend fun update(weatherLocationPartialUpdate: List<WeatherLocationPartialUpdate>): Int
}
