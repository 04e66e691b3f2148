/*
 * Drives the top-news screen through a controller that maps each Action to a flow of Mutations,
 * folds them into an immutable State with the reducer, and sends one-off Effects separately. News
 * is loaded when the controller starts, whenever the selected region emits, and whenever the
 * refresh manager signals the news key. These loads are merged with user actions and with a stream
 * of bookmark ids. View tracking needs the oewa path from loaded content, so a TrackView that
 * arrives before the path is known only sets a pending flag. The reducer tracks that pending view
 * once SetOewa brings the path.
 */
package com.selvivex.ui.news.topnews

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.ControllerStart
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class TopNewsViewModel(
    private val patronApi: PatronApi,
    private val regionProvider: RegionProvider,
    private val bookmarkProvider: BookmarkProvider,
    private val refreshManager: RefreshManager,
    private val elroNexManager: ElroNexManager
) : ControllerViewModel<TopNewsViewModel.Action, TopNewsViewModel.State, TopNewsViewModel.Effect>() {

    /**
     * ControllerStart.Immediately starts the controller, including the merged load, region,
     * bookmark and refresh sources, as soon as the view model is created. flatMapLatest cancels a
     * load still running when a newer region or refresh signal arrives.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            State(),
            mutator = { action ->
                when (action) {
                    Action.Refresh -> refresh()
                    is Action.OnSectionItemAction -> {
                        // Every item the shared section handler yields is sent out as a
                        // HandleSectionEffect. Only items that are also of this class's Mutation
                        // type go on to the reducer.
                        handleSectionAction(action.action, tracker, null, bookmarkProvider)
                            .onEach { sectionEffect -> emitEffect(Effect.HandleSectionEffect(sectionEffect)) }
                            .filterIsInstance<Mutation>()
                    }
                    // The flow emits nothing, so this action only tracks and never changes state.
                    Action.TrackUserLeftView -> flow { trackUserLeftView() }
                    Action.TrackView -> flow {
                        // currentState is read when the flow runs. For example, TrackView before
                        // the first load finishes finds no path and emits SetNeedsTrackView(true).
                        val oewaPath = currentState.oewaPath
                        if (oewaPath != null) trackView(oewaPath) else emit(Mutation.SetNeedsTrackView(true))
                    }
                }
            },
            reducer = { mutation, oldState ->
                when (mutation) {
                    is Mutation.SetLoading -> oldState.copy(isLoading = mutation.isLoading)
                    is Mutation.SetContent -> oldState.copy(content = mutation.content)
                    is Mutation.SetBookmarkIds -> oldState.copy(bookmarkIds = mutation.bookmarkIds)
                    is Mutation.SetShowError -> oldState.copy(showErrorScreen = mutation.showErrorScreen)
                    is Mutation.SetOewa -> {
                        val oewa = mutation.oewaPath
                        // a view requested before the oewa path was known is tracked now
                        if (oldState.needTrackView && oewa != null) {
                            // The reducer tracks here and clears the flag in the same copy, so a
                            // pending view is tracked once. A null path leaves the flag set for a
                            // later load.
                            trackView(oewa)
                            oldState.copy(oewaPath = oewa, needTrackView = false)
                        } else {
                            oldState.copy(oewaPath = oewa)
                        }
                    }
                    is Mutation.SetNeedsTrackView -> oldState.copy(needTrackView = mutation.needTrackView)
                }
            },
            mutationsTransformer = { mutations ->
                merge(
                    refresh(),
                    regionProvider.selectedRegionFlow.flatMapLatest { refresh() },
                    bookmarkProvider.myBookmarksIdsObservable.onEach { }.map { Mutation.SetBookmarkIds(it) },
                    refreshManager.refreshFlowFor("refresh_key_news").flatMapLatest { refresh() },
                    mutations
                )
            },
            controllerStart = ControllerStart.Immediately
        )

    /**
     * Failures come back inside the Result and are not thrown, which refresh relies on to pick its
     * branch.
     */
    private suspend fun loadNews(province: String): Result<SectionResponseDto> {
        return patronApi.getTopNews(province)
    }

    /**
     * Sets loading, fetches, applies the success or failure mutations, then clears loading.
     */
    private fun EffectEmitter<Effect>.refresh(): Flow<Mutation> = flow {
        emit(Mutation.SetLoading(true))

        // Without a selected region or ressort name, an empty string is requested.
        val ressort = regionProvider.selectedRegion?.ressortName.orEmpty()
        val result = loadNews(ressort)

        if (result.isSuccess) {
            val content = result.getOrThrow()

            // SetOewa comes before SetContent so a pending view is tracked as the new content
            // arrives.
            emit(Mutation.SetOewa(content.oewaPath))
            emit(Mutation.SetContent(content))
            emit(Mutation.SetShowError(false))
            // The refresh manager is told only after a successful load.
            refreshManager.onRefresh("refresh_key_news")
        }
        // A failure keeps the previous content and only shows the error screen, because SetContent
        // is not emitted.
        result.exceptionOrNull()
            ?.also { ex ->
                Timber.e(ex)
                emit(Mutation.SetShowError(true))
            }

        // Loading is cleared on both the success and the failure path.
        emit(Mutation.SetLoading(false))
    }

    private fun trackUserLeftView() {
        tracker.trackChartBeat(GeneralNavigationElement.CB_START_NEWS, hasLeftView = true)
    }

    /**
     * Each tracked view sends three tracker calls, all for the start-news page.
     */
    private fun trackView(oewaPath: String) {
        val page = Page.START_NEWS
        tracker.trackView(page, oewaPath)
        tracker.trackPianoOverviewPageDisplay(page)
        tracker.trackChartBeat(GeneralNavigationElement.CB_START_NEWS)
    }

    sealed class Action {
        data class OnSectionItemAction(val action: SectionItemAction): Action()
        object Refresh: Action()
        object TrackUserLeftView: Action()
        object TrackView: Action()
    }

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean): Mutation()
        data class SetContent(val content: SectionResponseDto): Mutation()
        data class SetBookmarkIds(val bookmarkIds: List<Int>): Mutation()
        data class SetShowError(val showErrorScreen: Boolean): Mutation()
        data class SetOewa(val oewaPath: String?): Mutation()
        data class SetNeedsTrackView(val needTrackView: Boolean): Mutation()
    }

    /**
     * needTrackView marks a view that was requested while oewaPath was still null.
     */
    data class State(
        val isLoading: Boolean = false,
        val content: SectionResponseDto? = null,
        val bookmarkIds: List<Int> = emptyList(),
        val showErrorScreen: Boolean = false,
        val oewaPath: String? = null,
        val needTrackView: Boolean = false
    )

    sealed class Effect {
        data class HandleSectionEffect(val effect: SectionItemEffect): Effect()
        data class ShowToast(val text: String): Effect()
    }
}
