/*
 * Defines the interest-item contract: suspend calls read, reorder, sync or mark items, while the
 * plain getters expose a nullable selected count and flows that emit whole item lists.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.interests.InterestItem
import kotlinx.coroutines.flow.Flow

interface InterestProvider {
    suspend fun getSelectedInterests(): List<InterestItem>
    suspend fun getById(id: String): InterestItem?
    suspend fun swapItems(oldPos: Int, newPos: Int)
    suspend fun getAndUpdateInterestItems(): List<InterestItem>
    suspend fun updateCheckedState(interestItem: InterestItem, selected: Boolean)

    fun getSelectedCount(): Int?
    fun allInterestItemObservable(): Flow<List<InterestItem>>
    fun myInterestItemObservable(): Flow<List<InterestItem>>
    fun fetchRemoteAndGetAllInterestItemObservable(): Flow<List<InterestItem>>
}
