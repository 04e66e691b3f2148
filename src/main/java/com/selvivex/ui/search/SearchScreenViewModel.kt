/*
 * Runs the search screen: UI actions pass through an effect controller, become mutations that the
 * reducer folds into State, and can also emit one-off effects. A search emits a loading flag, then
 * the provider's sections or an error effect, then clears the flag. Section item actions go to a
 * shared handler whose outputs are forwarded as effects.
 */
package com.selvivex.ui.search

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerLog
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.SearchProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.sections.manager.SectionItemAction
import com.selvivex.ui.sections.manager.SectionItemEffect
import com.selvivex.ui.sections.manager.handleSectionAction
import com.selvivex.ui.tracking.Page
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class SearchScreenViewModel(
  private val searchProvider: SearchProvider,
  private val bookmarkProvider: BookmarkProvider
) : ControllerViewModel<SearchScreenViewModel.Action, SearchScreenViewModel.State, SearchScreenViewModel.Effect>() {

  sealed class Action {
    data class Search(val search: String) : Action()
    data class HandleSectionItemAction(val action: SectionItemAction) : Action()
    object TrackView : Action()
  }

  sealed class Mutation {
    data class SetSearchResult(val searchResult: List<SectionNestedResponseDto>) : Mutation()
    data class SetLoading(val isLoading: Boolean) : Mutation()
  }

  data class State(
    val searchResult: List<SectionNestedResponseDto> = emptyList(),
    val isLoading: Boolean = false,
    val resultCount: Int = 0,
  )

  sealed class Effect {
    data class ErrorLoadingResult(val throwable: Throwable) : Effect()
    data class HandleSectionEffect(val effect: SectionItemEffect) : Effect()
  }

  override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
    State(),
    { action ->
      when (action) {
        // The flow only calls trackView when collected and emits no mutation, so State stays
        // unchanged.
        Action.TrackView -> flow<Mutation> { trackView() }
        is Action.Search -> search(this, action.search)
        is Action.HandleSectionItemAction ->
          handleSectionAction(action.action, tracker, null, bookmarkProvider)
            .onEach { emitEffect(Effect.HandleSectionEffect(it)) }
            .filterIsInstance<Mutation>()
      }
    },
    { mutation, previousState ->
      when (mutation) {
        // the loading flag is left as it is; only SetLoading changes it
        is Mutation.SetSearchResult -> previousState.copy(
          searchResult = mutation.searchResult,
          resultCount = mutation.searchResult.firstOrNull()?.blocks?.flatMap { it.items }?.size ?: 0
        )
        is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
      }
    },
    controllerLog = ControllerLog.Custom { Timber.d(it) }
  )

  /**
   * scope is the controller's emitter, passed in so a failure inside this flow can still be
   * reported as an effect.
   */
  private fun search(scope: EffectEmitter<Effect>, search: String): Flow<Mutation> = flow {
    tracker.trackPianoSearchClick(search)
    emit(Mutation.SetLoading(true))
    // On failure no SetSearchResult is emitted, so the previous results stay in State.
    searchProvider.getSearchResults(search)
      .onSuccess { emit(Mutation.SetSearchResult(it.sections)) }
      .onFailure {
        Timber.e(it)
        scope.emitEffect(Effect.ErrorLoadingResult(it))
      }
    // Runs after either outcome, so the loading flag is cleared on success and on failure.
    emit(Mutation.SetLoading(false))
  }

  fun trackView() {
    tracker.trackView(Page.SEARCH, Page.SEARCH.contentPath)
  }
}
