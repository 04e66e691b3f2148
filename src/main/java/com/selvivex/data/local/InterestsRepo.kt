/*
 * Declares storage for interest items: flows report changes to all items and to the selected ones,
 * and suspend calls read, save, sync, remove, reorder and select items, while selectedCount may be
 * null.
 */
package com.selvivex.data.local

import com.selvivex.data.local.interests.InterestItem
import kotlinx.coroutines.flow.Flow

interface InterestsRepo {

    val allChangeListener: Flow<List<InterestItem>>
    val myChangeListener: Flow<List<InterestItem>>

    suspend fun getAllList(): List<InterestItem>
    suspend fun getSelectedItems(): List<InterestItem>

    suspend fun save(list: List<InterestItem>)
    suspend fun sync(list: List<InterestItem>)
    suspend fun remove(list: List<InterestItem>)
    suspend fun swapItems(oldPos: Int, newPos: Int)
    suspend fun updateCheckedState(interestItem: InterestItem, selected: Boolean)

    suspend fun getById(id: String): InterestItem?

    val selectedCount: Int?
}
