/*
 * Drives the club screen with a control effect controller: actions become mutation flows, the
 * reducer folds each mutation into State, and one-off effects go out through the emitter. Content
 * loads once when the controller starts, again on every selected-region emission, and on Refresh,
 * while bookmark ids stream in separately. Tracking actions only call the tracker and
 * elroNexManager and change no state. Each section item result is sent on as a
 * HandleSectionEffect, and only results that are also Mutations reach the reducer.
 */
package com.selvivex.ui.club

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.SectionResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.ui.ElroNexManager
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
import timber.log.Timber

class ClubViewModel(
    private val patronApi: PatronApi,
    private val regionProvider: RegionProvider,
    private val bookmarkProvider: BookmarkProvider,
    private val elroNexManager: ElroNexManager
) : ControllerViewModel<ClubViewModel.Action, ClubViewModel.State, ClubViewModel.Effect>() {

    sealed class Action {
        object TrackView : Action()
        object TrackUserLeftView : Action()
        object Refresh : Action()
        data class OnSectionItemAction(val action: SectionItemAction) : Action()
    }

    /**
     * Each field is set by exactly one Mutation, so loading, content, bookmarks and the error flag
     * change independently.
     */
    data class State(
        val isLoading: Boolean = false,
        val content: SectionResponseDto? = null,
        val bookmarkIds: List<Int> = emptyList(),
        val showErrorScreen: Boolean = false
    )

    sealed class Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetContent(val content: SectionResponseDto) : Mutation()
        data class SetBookmarkIds(val bookmarkIds: List<Int>) : Mutation()
        data class SetShowError(val showErrorScreen: Boolean) : Mutation()
    }

    sealed class Effect {
        data class ShowToast(val text: String) : Effect()
        data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
    }

    /**
     * The mutationsTransformer merges the startup refresh, the bookmark id stream, a reload per
     * region emission and the action mutations. flatMapLatest cancels a load still running when a
     * newer region arrives.
     */
    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        mutator = { action ->
            when (action) {
                // These flows run the tracking call on collection and finish without emitting, so
                // state stays as it was.
                Action.TrackView -> flow<Mutation> { trackView() }
                Action.TrackUserLeftView -> flow<Mutation> { trackUserLeftView() }
                // Refresh reuses the same load flow that the transformer starts at launch.
                Action.Refresh -> refresh()
                is Action.OnSectionItemAction -> handleSectionAction(
                    action.action,
                    tracker,
                    null,
                    bookmarkProvider
                ).onEach { emitEffect(Effect.HandleSectionEffect(it)) }.filterIsInstance<Mutation>()
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
                is Mutation.SetContent -> previousState.copy(content = mutation.content)
                is Mutation.SetBookmarkIds -> previousState.copy(bookmarkIds = mutation.bookmarkIds)
                is Mutation.SetShowError -> previousState.copy(showErrorScreen = mutation.showErrorScreen)
            }
        },
        mutationsTransformer = { emissions ->
            merge(
                refresh(),
                bookmarkProvider.myBookmarksIdsObservable.onEach { }.map { Mutation.SetBookmarkIds(it) },
                regionProvider.selectedRegionFlow.flatMapLatest { refresh() },
                emissions
            )
        }
    )

    /**
     * SetLoading(true) comes first and SetLoading(false) last on every path. For example, a
     * successful response without nested articles emits SetLoading(true), SetShowError(true),
     * SetLoading(false) and leaves the earlier content in state.
     */
    fun EffectEmitter<Effect>.refresh(): Flow<Mutation> = flow {
        emit(Mutation.SetLoading(true))
        // With no selected region, orEmpty passes an empty string instead of null.
        val result = loadClubContent(regionProvider.selectedRegion?.ressortName.orEmpty())
        result.onSuccess {
            if (!it.hasNestedArticles()) {
                emit(Mutation.SetShowError(true))
            } else {
                // Content is stored before the error flag is cleared, so the screen never has the
                // error hidden while stale content is still in state.
                emit(Mutation.SetContent(it))
                emit(Mutation.SetShowError(false))
            }
        }
        // A failed load is logged and shows the error screen, and the content is left unchanged.
        result.onFailure {
            Timber.e(it)
            emit(Mutation.SetShowError(true))
        }
        emit(Mutation.SetLoading(false))
    }


    /**
     * Failures come back inside the Result, not as thrown exceptions, so refresh can branch with
     * onSuccess and onFailure.
     */
    private suspend fun loadClubContent(province: String): Result<SectionResponseDto> = patronApi.getClub(province)

    /**
     * Sends one club view event to each of the tracker's three calls and to elroNexManager.
     */
    fun trackView() {
        tracker.trackView(Page.CLUB, Page.CLUB.contentPath)
        tracker.trackPianoOverviewPageDisplay(Page.CLUB)
        tracker.trackChartBeat(GeneralNavigationElement.CB_CLUB)
        elroNexManager.trackEvent("club")
    }

    fun trackUserLeftView() {
        tracker.trackChartBeat(GeneralNavigationElement.CB_CLUB, true)
    }
}
