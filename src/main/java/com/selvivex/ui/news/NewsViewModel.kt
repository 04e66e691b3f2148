/*
 * Drives the news screen header. User actions either trigger side work (opening the drawer,
 * navigation tracking, a search effect) or become mutations, and the reducer folds mutations into
 * a State holding the region label and the selected pager page. Region names from RegionProvider
 * are merged into the same mutation stream, so the label updates without any action. Because the
 * controller starts immediately, region collection begins as soon as the view model exists.
 */
package com.selvivex.ui.news

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerStart
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.provider.RegionProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.util.MainDrawerManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@Suppress("SpellCheckingInspection")
class NewsViewModel(
    val mainDrawerManager: MainDrawerManager,
    private val regionProvider: RegionProvider,
) : ControllerViewModel<NewsViewModel.Action, NewsViewModel.State, NewsViewModel.Effect>() {

    sealed class Action {
        object BurgerIconClicked : Action()
        object SearchIconClicked : Action()
        data class ViewPagerClicked(val position: Int) : Action()
    }

    /**
     * The label shows "Loading..." until the first non-null region name arrives, and page 0 is
     * selected at the start.
     */
    data class State(
        val mainRegion: String = "Loading...",
        val currentViewPagerPosition: Int = 0,
    )

    /**
     * Mutations never leave this class; only the reducer turns them into a new State.
     */
    sealed class Mutation {
        data class SetMainRegion(val region: String) : Mutation()
        data class SetViewPagerPosition(val position: Int) : Mutation()
    }

    sealed class Effect {
        object OpenSearchScreen : Effect()
    }

    /**
     * In mutationsTransformer, null region names are filtered out, so the label keeps its last
     * value instead of being cleared.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    // This flow emits nothing, so State stays unchanged.
                    Action.BurgerIconClicked -> flow {
                        mainDrawerManager.openDrawer()
                    }
                    Action.SearchIconClicked -> flow {
                        tracker.trackPianoNavigationSelection(
                            GeneralNavigationArea.HEADER,
                            GeneralNavigationElement.SEARCH_ICON.element
                        )
                        // The effect goes through the controller's effect stream rather than into
                        // State.
                        emitEffect(Effect.OpenSearchScreen)
                    }
                    is Action.ViewPagerClicked -> flow {
                        // Only react when the page actually changes
                        if (action.position != currentState.currentViewPagerPosition) {
                            // Page 0 is tracked as top news and any other page as region. The
                            // region name is sent only for page 1, so it may be "Loading...".
                            tracker.trackPianoNavigationSelection(
                                GeneralNavigationArea.HEADER,
                                if (action.position == 0) GeneralNavigationElement.TOP_NEWS.element else GeneralNavigationElement.REGION.element,
                                if (action.position == 1) currentState.mainRegion else null
                            )

                            // A click on the already selected page emits nothing and tracks
                            // nothing.
                            emit(Mutation.SetViewPagerPosition(action.position))
                        }
                    }
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetMainRegion -> previousState.copy(mainRegion = mutation.region)
                    is Mutation.SetViewPagerPosition -> previousState.copy(currentViewPagerPosition = mutation.position)
                }
            },
            mutationsTransformer = { mutations ->
                merge(
                    regionProvider.selectedRegionFlow
                        .map { it?.name }
                        .filterNotNull()
                        .map { Mutation.SetMainRegion(it) },
                    mutations
                )
            },
            controllerStart = ControllerStart.Immediately,
        )
}
