/*
 * Declares the queries for the region table: plain inserts and partial updates through
 * RegionUpdate, reads by name or by the selected flag, and a transactional helper that clears
 * every selected flag before saving one changed region.
 */
package com.selvivex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.selvivex.data.local.region.Region
import com.selvivex.data.local.region.RegionUpdate

import kotlinx.coroutines.flow.Flow

@Dao
@Suppress("ktlint:standard:chain-method-continuation")
interface RegionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(regions: List<Region>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(region: Region)

    @Update(entity = Region::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(regionPartial: RegionUpdate): Int

    @Update(entity = Region::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(regionPartials: List<RegionUpdate>): Int

    @Query("SELECT * FROM region")
    suspend fun getAll(): List<Region>

    /**
     * Emits the first row with selected = 1, or null when no row has it.
     */
    @Query("SELECT * FROM region WHERE selected = 1")
    fun getSelected(): Flow<Region?>

    @Query("SELECT * FROM region WHERE name = :name")
    suspend fun getOne(name: String): Region?

    @Query("UPDATE region SET selected = 0")
    suspend fun disableAll()

    /**
     * The region is written only if one matches the name. Passing select = false still clears
     * every flag, which leaves no region selected; clearing and saving run in one transaction.
     */
    @Transaction
    suspend fun setSelectedRegion(
        name: String,
        select: Boolean,
    ): Region? {
        val region = getOne(name)?.copy(selected = select)
        if (region != null) {
            disableAll()
            insertOrUpdate(region)
        }
        return region
    }
}
