/*
 * Room DAO for InterestItem rows, where a non-null position marks a favorite and sets its place in
 * the ordered favorites list. Plain queries read rows by id, by position, in position order, or as
 * Flows that re-emit when the table changes. The default methods build on them: save and sync
 * merge an incoming list into the table, and addToFavorite, removeFromFavorite and swap clear or
 * write one row's position and shift the others so the order stays consistent.
 */
package com.selvivex.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.interests.InterestItemUpdate
import kotlinx.coroutines.flow.Flow

@Dao
interface InterestItemDao {

    @Query("SELECT * FROM InterestItem WHERE id = :id")
    suspend fun getById(id: String): InterestItem?

    @Query("SELECT * FROM InterestItem WHERE position = :position LIMIT 1")
    suspend fun getOneByPosition(position: Int): InterestItem?

    @Query("SELECT * FROM InterestItem")
    suspend fun getAll(): List<InterestItem>

    @Query("SELECT * FROM InterestItem")
    fun getAllFlow(): Flow<List<InterestItem>>

    @Query("SELECT COUNT(*) FROM InterestItem WHERE favorite = 1")
    fun getFavoritesSize(): Flow<Int>

    @Query("SELECT * FROM InterestItem WHERE position IS NOT NULL ORDER BY position ASC")
    suspend fun getFavoritesSorted(): List<InterestItem>

    @Query("SELECT * FROM InterestItem WHERE position IS NOT NULL ORDER BY position ASC")
    fun getFavoritesSortedFlow(): Flow<List<InterestItem>>

    /**
     * Returns null when no row has a position, which addToFavorite turns into -1 so the first
     * favorite gets position 0.
     */
    @Query("SELECT max(position) FROM InterestItem")
    suspend fun getHighestPosition(): Int?

    @Query("DELETE FROM InterestItem WHERE id IN (:ids) AND position IS NULL")
    suspend fun deleteNonFavoritesByIds(ids: List<String>)

    @Update(entity = InterestItem::class)
    suspend fun update(interestItemUpdate: InterestItemUpdate)

    @Update(entity = InterestItem::class)
    suspend fun update(interestItemUpdates: List<InterestItemUpdate>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(interestItems: List<InterestItem>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(interestItem: InterestItem): Long

    /**
     * The comparison is strict, so callers pass a slot minus one to include that slot itself; the
     * return value is the count of rows changed.
     */
    @Query("UPDATE InterestItem SET position = position - 1 WHERE position > :above")
    suspend fun decreasePositionsAbove(above: Int): Int

    @Query("UPDATE InterestItem SET position = position + 1 WHERE position > :above")
    suspend fun increasePositionsAbove(above: Int): Int

    // Items already stored are updated (keeping their position), new ones are inserted.
    suspend fun save(list: List<InterestItem>) {
        val existing = getAll().map { it.id }
        // Ids both stored and incoming; only these rows go through the partial update.
        val toUpdate: Set<String> = existing.intersect(list.map { it.id }.toSet())
        val updates = list
            .filter { toUpdate.contains(it.id) }
            .map {
                // Only name, color and section are written, so a stored row keeps its position.
                InterestItemUpdate(
                    id = it.id,
                    name = it.name,
                    color = it.color,
                    section = it.section
                )
            }
        update(updates)
        insertOrUpdate(list.filter { !toUpdate.contains(it.id) })
    }

    suspend fun sync(list: List<InterestItem>) {
        // Drops stored rows whose ids are absent from the list, but the query spares any row with
        // a position.
        deleteNonFavoritesByIds(getAll().map { it.id }.filter {
            !list.map { item -> item.id }.contains(it)
        })
        save(list)
    }

    suspend fun addToFavorite(interestItem: InterestItem) {
        // With favorites at 0, 1 and 2 and no given position, newPos is 3 and the shift touches
        // nothing; with a given position 1, rows at 1 and 2 move to 2 and 3 first.
        val newPos = interestItem.position ?: ((getHighestPosition() ?: -1) + 1)
        increasePositionsAbove(newPos - 1)
        insertOrUpdate(interestItem.copy(position = newPos))
    }

    suspend fun removeFromFavorite(interestItem: InterestItem) {
        val oldPosition = interestItem.position
        insertOrUpdate(interestItem.copy(position = null))
        // Closes the gap left by the old slot; a null position throws here after the row is
        // already written.
        decreasePositionsAbove(oldPosition!!)
    }

    suspend fun swap(oldPos: Int, newPos: Int) {
        if (oldPos == newPos) return

        val item = getOneByPosition(oldPos) ?: return

        if (!item.favorite) return

        // Moving A from 0 to 2 in A0 B1 C2: A is cleared, B and C drop to 0 and 1, C rises back to
        // 2, and A lands at 2, giving B0 C1 A2.
        insertOrUpdate(item.copy(position = null))
        decreasePositionsAbove(item.position!!)
        val moved = item.copy(position = newPos)
        increasePositionsAbove(moved.position!! - 1)
        insertOrUpdate(moved)
    }

}
