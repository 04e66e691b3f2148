/*
 * Loads the section feed for the user's selected region and exposes it as an immutable State
 * through the controller library's action, mutation and state pipeline. UI actions, region
 * changes, bookmark id updates and refresh-manager signals are merged into one mutation stream.
 * Each reload emits loading, tracking path, region, content and error mutations, which the reducer
 * folds into State. Tracking a page view needs the tracking path from the loaded response, so a
 * TrackView that arrives earlier is parked in a needTrackView flag and fired by the reducer once
 * the path lands.
 */
package com.selvivex.ui.news.mainregion

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerStart
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class MainRegionViewModel(
    private val patronApi: PatronApi,
    private val regionProvider: RegionProvider,
    private val userRepo: UserRepo,
    private val bookmarkProvider: BookmarkProvider,
    private var refreshManager: RefreshManager
) : ControllerViewModel<MainRegionViewModel.Action, MainRegionViewModel.State, MainRegionViewModel.Effect>() {

    /**
     * Because the controller starts immediately, the merged sources are collected as soon as the
     * view model exists rather than on the first action.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    Action.Refresh -> refresh()
                    is Action.OnSectionItemAction -> action.action.handleSectionAction(tracker, null, bookmarkProvider)
                        .onEach { effect -> emitEffect(Effect.HandleSectionEffect(effect)) }
                        .filterIsInstance<Mutation>()
                    Action.TrackView -> flow {
                        // With a known path the view is tracked at once and nothing is emitted;
                        // with a null path the flag is set, and the reducer tracks the view when
                        // SetOewa brings a non-null path.
                        currentState.oewaPath?.let { trackView(it) } ?: emit(Mutation.SetNeedsTrackView(true))
                    }
                    Action.TrackUserLeftView -> flow {
                        // The flow never emits, so collecting it only runs the tracking call and
                        // adds no mutation.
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
                    is Mutation.SetRegion -> previousState.copy(region = mutation.region)
                    // A view requested before the OEWA path was known is tracked as soon as the path arrives
                    is Mutation.SetOewa -> when {
                        // This is the deferred half of TrackView: after a pending request followed
                        // by SetOewa("x"), the view is tracked with "x" and the flag is cleared in
                        // the same step.
                        previousState.needTrackView && mutation.oewaPath != null -> {
                            trackView(mutation.oewaPath)
                            previousState.copy(oewaPath = mutation.oewaPath, needTrackView = false)
                        }
                        else -> {
                            // A null path, or a path with no request pending, only stores the
                            // path, so any pending request waits for a later non-null path.
                            previousState.copy(oewaPath = mutation.oewaPath)
                        }
                    }
                    is Mutation.SetNeedsTrackView -> {
                        previousState.copy(needTrackView = mutation.needTrackView)
                    }
                }
            },
            mutationsTransformer = { emissions ->
                merge(
                    regionProvider.selectedRegionFlow.flatMapLatest { mainRegion -> refresh() },
                    bookmarkProvider.myBookmarksIdsObservable.onEach { }.map { Mutation.SetBookmarkIds(it) },
                    refreshManager.refreshFlowFor("refresh_key_main").flatMapLatest { refresh() },
                    emissions
                )
            },
            controllerStart = ControllerStart.Immediately
        )

    private suspend fun loadMainRegionFeed(path: String?, province: String?, weatherId: Int?): Result<SectionResponseDto> =
        patronApi.getSectionByPath(path, province, weatherId)

    private fun EffectEmitter<Effect>.refresh(): Flow<Mutation> = flow {
        emit(Mutation.SetLoading(true))
        // With no region selected, path and province are sent as empty strings and weatherId as
        // null.
        val result = loadMainRegionFeed(
            province = regionProvider.selectedRegion?.ressortName ?: "",
            weatherId = regionProvider.selectedRegion?.weatherId,
            path = regionProvider.selectedRegion?.ressort?.id ?: ""
        )
        result.onSuccess { out ->
            emit(Mutation.SetOewa(out.oewaPath))
            // The region is read again here, so State records the selection current when the
            // response arrived.
            emit(Mutation.SetRegion(regionProvider.selectedRegion))
            // A successful response with no nested articles shows the error screen, keeps the old
            // content, and is not reported to the refresh manager.
            if (!out.hasNestedArticles()) {
                emit(Mutation.SetShowError(true))
            } else {
                emit(Mutation.SetContent(out))
                emit(Mutation.SetShowError(false))
                refreshManager.onRefresh("refresh_key_main")
            }
        }
        // A failed load is logged and shows the error screen, while the previous content stays in
        // State.
        result.exceptionOrNull()?.let {
            timber.log.Timber.e(it)
            emit(Mutation.SetShowError(true))
        }
        // Loading is cleared after either outcome, so a success and a failure each end the
        // spinner.
        emit(Mutation.SetLoading(false))
    }

    /**
     * The true flag marks leaving the view, and trackView sends the same ChartBeat element with
     * false.
     */
    private fun trackUserLeftView() {
        tracker.trackChartBeat(
            GeneralNavigationElement.CB_START_REGION,
            true,
            regionProvider.selectedRegion
        )
    }

    private fun trackView(oewaPath: String) {
        Page.START_REGION.also {
            tracker.trackView(it, oewaPath)
            tracker.trackPianoOverviewPageDisplay(it)
        }
        tracker.trackChartBeat(
            GeneralNavigationElement.CB_START_REGION,
            false,
            regionProvider.selectedRegion
        )
    }

    /**
     * Effects are one-shot outputs for the UI and are never stored in State.
     */
    sealed class Effect {
        data class ShowToast(val text: String) : Effect()
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
    }

    sealed class Action {
        data class OnSectionItemAction(val action: SectionItemAction) : Action()
        object Refresh : Action()
        object TrackView : Action()
        object TrackUserLeftView : Action()
    }

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetContent(val content: SectionResponseDto) : Mutation()
        data class SetBookmarkIds(val bookmarkIds: List<Int>) : Mutation()
        data class SetShowError(val showErrorScreen: Boolean) : Mutation()
        data class SetRegion(val region: Region?) : Mutation()
        data class SetOewa(val oewaPath: String?) : Mutation()
        data class SetNeedsTrackView(val needTrackView: Boolean) : Mutation()
    }

    /**
     * needTrackView is true only while a requested view waits for a non-null oewaPath.
     */
    data class State(
        val isLoading: Boolean = false,
        val content: SectionResponseDto? = null,
        val bookmarkIds: List<Int> = emptyList(),
        val showErrorScreen: Boolean = false,
        val region: Region? = null,
        val oewaPath: String? = null,
        val needTrackView: Boolean = false
    )
}
