/*
 * Runs the e-paper search screen through a controller that turns actions and outside streams into
 * state mutations and one-off effects. The mutator maps each action to a flow of Mutation values,
 * and the reducer folds those into State. The mutations transformer also merges in doc clicks from
 * SearchIssueManager, a single StartSearchView effect when collection starts, and access updates
 * that retry the doc whose access last failed. Every access request goes through requestAccess,
 * which reads isRequestingAccess from the current state before it asks for the composer.
 */
package com.selvivex.ui.epaper.search

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.valtalia.enews.Doc
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.epaper.SearchIssueManager
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.Page
import com.selvivex.ui.tracking.PianoEpaperOpenIssueSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import timber.log.Timber

class EpaperSearchViewModel(
    private val pianoAbohubApi: PianoAbohubApi,
    private val klzPurchaseManager: KlzPurchaseManager,
) : ControllerViewModel<EpaperSearch.Action, EpaperSearch.State, EpaperSearch.Effect>() {

    /**
     * Each mutation changes exactly one State field. The reducer copies the state with only that
     * field replaced.
     */
    sealed class Mutation {
        data class SetIsRequestingAccess(val isRequestingAccess: Boolean) : Mutation()
        data class SetIssueAccessFailed(val doc: Doc?) : Mutation()
    }

    override val controller: EffectController<EpaperSearch.Action, EpaperSearch.State, EpaperSearch.Effect> = viewModelScope.createEffectController(
        initialState = EpaperSearch.State(),
        reducer = { mutation: Mutation, state ->
            when (mutation) {
                is Mutation.SetIsRequestingAccess -> state.copy(isRequestingAccess = mutation.isRequestingAccess)
                is Mutation.SetIssueAccessFailed -> state.copy(issueAccessFailed = mutation.doc)
            }
        },
        mutator = { action ->
            when (action) {
                is EpaperSearch.Action.RefreshAccess -> flow {
                    pianoAbohubApi.refreshAboStatus {}
                    val hasUpdatedAccess = pianoAbohubApi.updateAccessData("SMARTPHONEAPP")

                    // If the first access update reports access, the item is requested at once.
                    // Otherwise the store subscriptions are synced and access is checked again.
                    if (hasUpdatedAccess) {
                        emitAll(requestAccess(action.item))
                    } else {
                        // sync store subscriptions, then check the access again
                        kotlin.runCatching { klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(action.activity, null, null) }.onFailure { e -> Timber.e(e) }

                        // If the second check also returns false, the flow ends without emitting
                        // any mutation, so the state is left unchanged.
                        if (pianoAbohubApi.updateAccessData("SMARTPHONEAPP")) {
                            emitAll(requestAccess(action.item))
                        }
                    }
                }.filterIsInstance<Mutation>()

                is EpaperSearch.Action.TrackView -> flow<Mutation> { trackView() }
                is EpaperSearch.Action.AccessRequestResult -> {
                    // When access is granted, the requesting flag and the failed doc are both
                    // cleared. The current item is opened only if one is present.
                    if (action.granted) merge(
                        flowOf(Mutation.SetIsRequestingAccess(false)),
                        flowOf(Mutation.SetIssueAccessFailed(null)),
                        flow<Mutation> {
                            if (action.currentItem != null) emitEffect(EpaperSearch.Effect.OpenDoc(action.currentItem))
                        }
                    ) else flow {
                        // When access is denied, the item is stored as the failed doc. A later
                        // emission from resultSubject or a change in accesses maps to this doc and
                        // requests access for it again.
                        emit(Mutation.SetIsRequestingAccess(false))
                        emit(Mutation.SetIssueAccessFailed(action.currentItem))
                    }
                }
            }
        },
        mutationsTransformer = { flows ->
            val accessGranted = merge(
                pianoAbohubApi.resultSubject,
                pianoAbohubApi.accesses.distinctUntilChanged()
            )
            merge(
                flows,
                SearchIssueManager.searchIssueClickState
                    .map { doc ->
                        tracker.setEpaperTrackingOpenIssueSource(PianoEpaperOpenIssueSource.MAIN)
                        // Both tracking values are set inside map, before flatMapLatest hands the
                        // doc to requestAccess.
                        tracker.setEpaperNavigationArea(GeneralNavigationArea.SEARCH)
                        doc
                    }
                    .flatMapLatest { requestAccess(it) }
                    .filterIsInstance<Mutation>(),
                flow<Mutation> { emitEffect(EpaperSearch.Effect.StartSearchView) },
                accessGranted
                    .map { currentState.issueAccessFailed }
                    .filterNotNull()
                    .flatMapLatest { requestAccess(it) }
                    .filterIsInstance<Mutation>()
            )
        }
    )

    /**
     * Sets isRequestingAccess before the StartComposer effect is emitted. In this class, only an
     * AccessRequestResult action clears the flag again.
     */
    private fun EffectEmitter<EpaperSearch.Effect>.requestAccess(doc: Doc?): Flow<Mutation> = flow {
        // A null doc is ignored. While a request is still pending, any further click or retry
        // returns here and emits nothing.
        if (doc == null || currentState.isRequestingAccess) return@flow
        emit(Mutation.SetIsRequestingAccess(true))
        emitEffect(EpaperSearch.Effect.StartComposer(doc))
    }

    /**
     * Called from the TrackView action, whose flow emits no mutation and so leaves the state
     * unchanged.
     */
    private fun trackView() {
        tracker.trackView(Page.EPAPER, Page.EPAPER.contentPath)
    }
}
