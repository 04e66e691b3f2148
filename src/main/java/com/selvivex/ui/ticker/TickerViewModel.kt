/*
 * Drives the ticker screen through a unidirectional controller. UI actions become flows of
 * mutations, the reducer folds each mutation into an immutable State, and one-off events leave as
 * effects. Feed loads start from four sources: the explicit Refresh action, an initial load,
 * refresh signals for the ticker key, and region changes. The mutations transformer merges all
 * four with bookmark id updates. Page-view tracking needs the path from a loaded feed, so a view
 * requested before that path arrives is remembered in state and fired by the reducer once the path
 * is set.
 */
package com.selvivex.ui.ticker

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.provider.ArticleProvider
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import com.selvivex.ui.tracking.Tracker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@ExperimentalCoroutinesApi
class TickerViewModel(
    private val provider: ArticleProvider,
    private val bookmarkProvider: BookmarkProvider,
    private val refreshManager: RefreshManager,
    private val regionProvider: RegionProvider,
    private val elroNexManager: ElroNexManager
) : ControllerViewModel<TickerViewModel.Action, TickerViewModel.State, TickerViewModel.Effect>() {

    sealed class Action {
        object Refresh : Action()
        object TrackView : Action()
        object TrackUserLeftView : Action()
        data class OnSectionItemAction(val action: SectionItemAction) : Action()
    }

    /**
     * Internal steps that only the reducer consumes; the UI sees their result through State, never
     * the mutations themselves.
     */
    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetContent(val content: SectionResponseDto) : Mutation()
        data class SetBookmarkIds(val bookmarkIds: List<Int>) : Mutation()
        data class SetShowError(val showErrorScreen: Boolean) : Mutation()
        data class SetOewa(val oewaPath: String?) : Mutation()
        data class SetNeedsTrackView(val needTrackView: Boolean) : Mutation()
    }

    data class State(
        val isLoading: Boolean = false,
        val content: SectionResponseDto? = null,
        val bookmarkIds: List<Int> = emptyList(),
        val showErrorScreen: Boolean = false,
        val oewaPath: String? = null,
        val needTrackView: Boolean = false
    )

    sealed class Effect {
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
        data class ShowToast(val text: String) : Effect()
    }

    /**
     * The controller is built on viewModelScope, so its flows stop when the view model is cleared.
     * In the transformer, the bare refresh() starts a load as soon as mutations are collected.
     * flatMapLatest cancels a load still in progress when a newer refresh signal or region
     * arrives.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = TickerViewModel.State(),
        mutator = {
            when (it) {
                is Action.Refresh -> {
                    trackRefresh()
                    refresh()
                }
                is Action.OnSectionItemAction -> {
                    // Every item the shared section handler emits is wrapped as a
                    // HandleSectionEffect for the UI. Only items that are also Mutations continue
                    // on to the reducer.
                    handleSectionAction(
                        action = it.action,
                        tracker = tracker,
                        null,
                        bookmarkProvider = bookmarkProvider
                    ).onEach { sectionItemEffect ->
                        emitEffect(Effect.HandleSectionEffect(sectionItemEffect))
                    }.filterIsInstance<Mutation>()
                }
                is Action.TrackView -> flow {
                    // The state is read when the flow runs. If no feed has supplied a path yet,
                    // the request is parked as needTrackView, and a later SetOewa replays it.
                    val oewaPath = currentState.oewaPath
                    when {
                        oewaPath != null -> trackView(oewaPath)
                        else -> emit(Mutation.SetNeedsTrackView(true))
                    }
                }
                is Action.TrackUserLeftView -> flow {
                    // This flow emits nothing; it exists only to run the tracking side effect
                    // inside the mutator.
                    trackUserLeftView()
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
                is Mutation.SetContent -> previousState.copy(content = mutation.content)
                is Mutation.SetBookmarkIds -> previousState.copy(bookmarkIds = mutation.bookmarkIds)
                is Mutation.SetShowError -> previousState.copy(showErrorScreen = mutation.showErrorScreen)
                is Mutation.SetOewa -> {
                    // Example: TrackView arrives before any load, so needTrackView becomes true.
                    // Refresh then emits SetOewa("p"), which calls trackView("p") once and clears
                    // the flag. A later refresh only updates the path. SetOewa(null) leaves the
                    // flag set.
                    when {
                        // a page view requested before the path was known is tracked now
                        mutation.oewaPath != null && previousState.needTrackView -> {
                            trackView(mutation.oewaPath)
                            previousState.copy(oewaPath = mutation.oewaPath, needTrackView = false)
                        }
                        else -> {
                            previousState.copy(oewaPath = mutation.oewaPath)
                        }
                    }
                }
                is Mutation.SetNeedsTrackView -> previousState.copy(needTrackView = mutation.needTrackView)
            }
        },
        mutationsTransformer = {
            merge(
                refresh(),
                bookmarkProvider.myBookmarksIdsObservable.onEach { }.map {
                    // Each list from the provider replaces the stored bookmark ids wholesale.
                    Mutation.SetBookmarkIds(
                        it
                    )
                },
                refreshManager.refreshFlowFor("ticker_feed_refresh_key").flatMapLatest { refresh() },
                regionProvider.selectedRegionFlow.flatMapLatest { refresh() },
                it
            )
        }
    )

    /**
     * The provider returns a Result, so a failed load arrives as a value that refresh branches on,
     * not as a thrown exception.
     */
    private suspend fun loadFeed(): Result<SectionResponseDto> {
        return provider.getTickerFeed()
    }

    /**
     * Always brackets the load with SetLoading(true) and SetLoading(false). On failure, no
     * SetContent is emitted, so previously loaded content stays in state beneath the error flag.
     */
    private fun EffectEmitter<Effect>.refresh(): Flow<Mutation> =
        flow {
            emit(Mutation.SetLoading(true))
            loadFeed().onSuccess {
                // SetOewa is emitted before SetContent, so a parked page view is tracked as soon
                // as the path is known.
                emit(Mutation.SetOewa(it.oewaPath))
                emit(Mutation.SetContent(it))
                emit(Mutation.SetShowError(false))
                // The refresh manager is told only about successful loads, under the same key the
                // transformer listens on.
                refreshManager.onRefresh("ticker_feed_refresh_key")
            }.onFailure {
                Timber.e(it)
                emit(Mutation.SetShowError(true))
            }
            emit(Mutation.SetLoading(false))
        }

    /**
     * Called only for the user's Refresh action, not for automatic loads from signals or region
     * changes.
     */
    private fun trackRefresh() {
        tracker.trackPianoUpdateTicker()
    }

    private fun trackUserLeftView() {
        tracker.trackChartBeat(
            navigationElement = GeneralNavigationElement.CB_TICKER,
            hasLeftView = true
        )
    }

    /**
     * Reached from both the TrackView action and the SetOewa reducer branch. It sends the page
     * view to every tracker and to the event manager together.
     */
    private fun trackView(oewaPath: String) {
        tracker.run {
            trackView(page = Page.TICKER, oewaPath = oewaPath)
            trackPianoOverviewPageDisplay(pageName = Page.TICKER)
            trackChartBeat(navigationElement = GeneralNavigationElement.CB_TICKER)
        }

        elroNexManager.trackEvent(event = "ticker")
    }
}
