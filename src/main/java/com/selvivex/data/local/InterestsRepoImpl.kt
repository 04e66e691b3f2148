/*
 * Implements InterestsRepo by passing calls to InterestItemDao and adding only a few guards: a
 * swap to the same position does nothing, and selection changes first read the stored item so that
 * favorites change only when the stored flag differs. The count of favorites is collected once,
 * eagerly in GlobalScope, into a StateFlow, so selectedCount can be read without suspending; it
 * stays null until the first value arrives.
 */
package com.selvivex.data.local

import com.selvivex.data.dao.InterestItemDao
import com.selvivex.data.local.interests.InterestItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class InterestsRepoImpl(
    private val interestItemDao: InterestItemDao
) : InterestsRepo {

    private val selectedCountFlow: StateFlow<Int?> = interestItemDao
        .getFavoritesSize()
        .stateIn(GlobalScope, SharingStarted.Eagerly, null)

    private suspend fun addToFavorite(interestItem: InterestItem) {
        interestItemDao.addToFavorite(interestItem)
    }

    private suspend fun removeFromFavorite(interestItem: InterestItem) {
        if (!interestItem.favorite) return
        interestItemDao.removeFromFavorite(interestItem)
    }

    override val allChangeListener: Flow<List<InterestItem>>
        get() = interestItemDao.getAllFlow()

    override suspend fun getAllList(): List<InterestItem> = interestItemDao.getAll()

    override suspend fun getById(id: String): InterestItem? = interestItemDao.getById(id)

    override val myChangeListener: Flow<List<InterestItem>>
        get() = interestItemDao.getFavoritesSortedFlow()

    override val selectedCount: Int? get() = selectedCountFlow.value

    override suspend fun getSelectedItems(): List<InterestItem> = interestItemDao.getFavoritesSorted()

    override suspend fun save(
        list: List<InterestItem>
    ) {
        interestItemDao.save(list)
    }

    override suspend fun sync(list: List<InterestItem>) {
        interestItemDao.sync(list)
    }

    override suspend fun remove(list: List<InterestItem>) {
        interestItemDao.deleteNonFavoritesByIds(list.map { it.id })
    }

    override suspend fun swapItems(oldPos: Int, newPos: Int) {
        if (oldPos == newPos) return
        interestItemDao.swap(oldPos, newPos)
    }

    override suspend fun updateCheckedState(interestItem: InterestItem, selected: Boolean) {
        // The stored copy decides the current state, and a missing item counts as not favorite, so
        // selecting it adds it and deselecting it does nothing.
        val item = interestItemDao.getById(interestItem.id)
        if (selected) {
            if (item?.favorite == true) return
            addToFavorite(interestItem)
        } else {
            // The stored item is passed, so removeFromFavorite checks the stored flag rather than
            // the caller's copy.
            if (item?.favorite == true) removeFromFavorite(item)
        }
    }
}
