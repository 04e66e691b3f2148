/*
 * Delegates most calls to InterestsRepo; getAndUpdateInterestItems pulls interests from PatronApi,
 * maps them and syncs them into the repo before reading the stored list back, and the flows come
 * straight from the repo's change listeners.
 */
package com.selvivex.data.provider

import com.selvivex.data.local.InterestsRepo
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.model.remote.patron.toInterestItem
import com.selvivex.data.remote.PatronApi
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InterestProviderImpl(
    private val repo: InterestsRepo,
    private val api: PatronApi,
) : InterestProvider {

    val mutex = Mutex()

    override suspend fun getSelectedInterests(): List<InterestItem> = repo.getSelectedItems()
    override suspend fun getById(id: String): InterestItem? = repo.getById(id)
    override suspend fun swapItems(oldPos: Int, newPos: Int) = repo.swapItems(oldPos, newPos)
    override fun getSelectedCount(): Int? = repo.selectedCount
    /**
     * Any failure in fetch, mapping or sync is logged and returns an empty list rather than the
     * stored items.
     */
    override suspend fun getAndUpdateInterestItems(): List<InterestItem> {
        api.runCatching {
            getInterests()
                .items
                .map { it.toInterestItem() }
                .let { repo.sync(it) }
        }.getOrElse {
            Timber.e(Exception("could not retreive interestitems", it))
            return emptyList()
        }
        return repo.getAllList()
    }

    /**
     * The mutex runs concurrent checked-state updates one at a time; no other method here takes
     * it.
     */
    override suspend fun updateCheckedState(interestItem: InterestItem, selected: Boolean) =
        mutex.withLock { repo.updateCheckedState(interestItem, selected) }

    override fun allInterestItemObservable(): Flow<List<InterestItem>> = repo.allChangeListener
    override fun myInterestItemObservable(): Flow<List<InterestItem>> = repo.myChangeListener

    /**
     * The inner flow emits nothing, so the filter just fixes its type; collecting runs the fetch
     * while allChangeListener supplies every value.
     */
    override fun fetchRemoteAndGetAllInterestItemObservable(): Flow<List<InterestItem>> {
        return merge(
            flow<Unit> { getAndUpdateInterestItems() }.filterIsInstance<List<InterestItem>>(),
            repo.allChangeListener
        )
    }
}
