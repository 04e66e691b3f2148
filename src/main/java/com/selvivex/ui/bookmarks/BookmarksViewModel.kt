/*
 * Keeps the bookmarks screen state, turning user actions into flows of mutations that the reducer
 * folds into Bookmarks.State. Refresh rebuilds the item list from the current bookmark ids,
 * reusing items already in state and fetching only the missing ones. The bookmark-id stream from
 * provider is merged into every mutation flow, so id changes reach state without an action.
 * Section-item actions are handed to handleSectionAction, and their results surface as effects.
 */
package com.selvivex.ui.bookmarks

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerLog
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.ContentItemDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.toArticleSectionItem
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import com.selvivex.util.network.OfflineException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class BookmarksViewModel(
    private val provider: BookmarkProvider,
    private val bookmarkProvider: BookmarkProvider,
) : ControllerViewModel<Bookmarks.Action, Bookmarks.State, Bookmarks.Effect>() {

    /**
     * The reducer only copies fields. For example, SetItems with an empty list sets hasItems to
     * false and clears sectionItems, while SetHasItems changes only the flag.
     */
    override val controller: EffectController<Bookmarks.Action, Bookmarks.State, Bookmarks.Effect> =
        viewModelScope.createEffectController<Bookmarks.Action, Mutation, Bookmarks.State, Bookmarks.Effect>(
            initialState = Bookmarks.State(),
            mutator = { action ->
                when (action) {
                    is Bookmarks.Action.Reload -> refresh(action.force)
                    is Bookmarks.Action.TrackView -> flow { trackView() }
                    is Bookmarks.Action.TrackUserLeftView -> flow { trackUserLeftView() }
                    is Bookmarks.Action.HandleSectionItemAction ->
                        action.action.handleSectionAction(
                            tracker,
                            null,
                            bookmarkProvider,
                        )
                        .onEach {
                            // Every result of the section action becomes an effect, but only
                            // results that are also Mutation instances pass on to the reducer.
                            emitEffect(Bookmarks.Effect.HandleSectionEffect(it))
                        }.filterIsInstance<Mutation>()
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetLoading -> previousState.copy(isLoading = mutation.loading)
                    is Mutation.SetItems -> previousState.copy(
                        hasItems = mutation.items.isNotEmpty(),
                        sectionItems = mutation.items.map { it.toArticleSectionItem(25, false, true) },
                        items = mutation.items,
                    )
                    is Mutation.SetBookmarkIds -> previousState.copy(bookmarkIds = mutation.bookmarkIds)
                    is Mutation.SetHasInternet -> previousState.copy(hasInternet = mutation.hasInternet)
                    is Mutation.SetHasItems -> previousState.copy(hasItems = mutation.hasItems)
                }
            },
            mutationsTransformer = { emissions ->
                merge(
                    emissions,
                    provider.myBookmarksIdsObservable
                        .onEach { }
                        .map { Mutation.SetBookmarkIds(it) }
                )
            },
            controllerLog = ControllerLog.Custom { Timber.i(it) }
        )

    /**
     * Each variant sets one part of Bookmarks.State, except SetItems, which also derives hasItems
     * and sectionItems.
     */
    sealed interface Mutation {
        data class SetLoading(val loading: Boolean) : Mutation
        data class SetItems(val items: List<ContentItemDto>) : Mutation
        data class SetBookmarkIds(val bookmarkIds: List<Int>) : Mutation
        data class SetHasInternet(val hasInternet: Boolean) : Mutation
        data class SetHasItems(val hasItems: Boolean) : Mutation
    }

    /**
     * Runs only from refresh's catch. It clears loading and hasItems, and it clears hasInternet
     * only for OfflineException, so other failures leave the internet flag as it was.
     */
    private fun onError(throwable: Throwable): Flow<Mutation> =
        flow {
            emit(Mutation.SetLoading(false))
            emit(Mutation.SetHasItems(false))
            if (throwable is OfflineException) {
                emit(Mutation.SetHasInternet(false))
            }
            Timber.e(throwable)
        }

    /**
     * Keeps cached items whose id is still bookmarked and fetches only the rest. For ids [1,2,3]
     * and cached items 1 and 4, item 4 drops out, item 1 is kept and [2,3] are requested.
     */
    private suspend fun reduceAndExpandItemList(
        bookmarkIds: List<Int>,
        currentItemlist: List<ContentItemDto>,
    ): List<ContentItemDto> {
        val reducedList = currentItemlist
            .filter { bookmarkIds.contains(it.id) }
            .toMutableList()

        // Checks each bookmark id against the ids of the kept items, so this list holds exactly
        // the ids that need a fetch.
        val idsWereMissing = bookmarkIds.filter { !reducedList.map { item -> item.id }.contains(it) }
        // When every id is already cached, this returns without any network call.
        if (idsWereMissing.isEmpty()) {
            return reducedList
        }
        (
            provider.getBookmarkedArticles(idsWereMissing.toTypedArray())
            ).also {
            reducedList.addAll(it)
        }

        // A bookmark removed while the fetch was under way stays out.
        return reducedList.filter { bookmarkProvider.bookmarkIds.contains(it.id) }
    }

    @Suppress("LongMethod", "TooGenericExceptionCaught")
    private fun refresh(force: Boolean): Flow<Mutation> = flow {
        // The ids are read once here, so the whole refresh works from this snapshot.
        val bookmarkIds = bookmarkProvider.bookmarkIds
        try {
            when {
                // A forced refresh always rebuilds the list and shows loading around it. It sets
                // hasInternet true only after the fetch succeeds.
                force -> {
                    emit(Mutation.SetLoading(true))

                    val retrievedItemList = reduceAndExpandItemList(bookmarkIds, currentState.items)

                    emit(Mutation.SetItems(retrievedItemList))
                    emit(Mutation.SetHasInternet(true))

                    emit(Mutation.SetLoading(false))
                }
                else -> {
                    val localItems = currentState.items
                    // Both sides are sorted so order alone causes no refetch: local [3,1] and
                    // bookmarks [1,3] compare equal.
                    val localIds = localItems.map { item -> item.id }.sorted()

                    // The non-forced path touches state only when the ids differ, and it never
                    // shows loading.
                    if (localIds != bookmarkIds.sorted()) {
                        val reducedList = reduceAndExpandItemList(bookmarkIds, currentState.items)
                        emit(Mutation.SetItems(reducedList))
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from either path clears loading first, then adds the error mutations.
            emit(Mutation.SetLoading(false))
            emitAll(onError(e))
        }
    }

    /**
     * Reports the bookmarks page to each tracking call in turn, all using the same page value.
     */
    internal fun trackView() {
        val page = Page.MEINE_APP_MERKLISTE
        tracker.trackView(page, page.contentPath)
        tracker.trackPianoOverviewPageDisplay(page)
        tracker.trackChartBeat(GeneralNavigationElement.CB_MEINE_APP_MERKLISTE)
    }

    /**
     * Sends the same chart element as trackView, with the extra true flag for leaving the view.
     */
    internal fun trackUserLeftView() {
        tracker.trackChartBeat(GeneralNavigationElement.CB_MEINE_APP_MERKLISTE, true)
    }
}
