/*
 * Drives a single ressort screen through a controller: actions become flows of mutations, the
 * reducer folds them into State, and one-off results such as errors and ad preparation go out as
 * effects. At start it loads sections using the navigation arguments, and it reloads whenever a
 * refresh is requested or consent changes. A load sets loading, the oewa path, the title and the
 * sections, then emits Effect.PrepareAds. Action.AdsPreparedForContent builds the section items
 * from the stored sections and clears loading. View tracking needs the oewa path, so a TrackView
 * that comes before the path is held in needTrackView and fired from the reducer.
 */
package com.selvivex.ui.ressort

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerLog
import at.florianschuster.control.ControllerStart
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.model.remote.tags.TagItem
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.RessortProvider
import com.selvivex.data.remote.PatronApi
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.ressort.SingleRessort.Action
import com.selvivex.ui.ressort.SingleRessort.Effect
import com.selvivex.ui.ressort.SingleRessort.State
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.manager.handleSectionAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.yield
import timber.log.Timber
import java.util.NoSuchElementException

open class SingleRessortViewModel(
    private val ressortProvider: RessortProvider,
    private val regionProvider: RegionProvider,
    private val res: Resources,
    private val refreshManager: RefreshManager,
    private val horoscopeRepo: HoroscopeRepo,
    private val savedStateHandle: SavedStateHandle,
    private val bookmarkProvider: BookmarkProvider,
    private val patronApi: PatronApi,
) : ControllerViewModel<Action, State, Effect>() {

    /**
     * Arguments are read once at construction. The initial load tries them in a fixed order: the
     * ressort object first, then the id, then the tag.
     */
    val args = SingleRessortFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val ressort = args.ressort
    val id = args.ressortId
    val tag = args.tag

    /**
     * ControllerStart.Immediately starts the controller as soon as it is created, so the initial
     * load in mutationsTransformer runs without waiting for a first action.
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        State(),
        mutator = { action ->
            when (action) {
                // Reloads whatever the current state identifies, with the tag as the fallback; see
                // reload.
                Action.Reload -> reload(this)

                is Action.Update -> flow {
                    // The ressort is stored before loading so that reload and tracking, which read
                    // the id from state, use the new ressort.
                    emit(Mutation.SetRessort(action.ressort))
                    emitAll(loadData(this@createEffectController, action.ressort.id))
                }

                is Action.UpdateId -> flow {
                    // SetRessortId also clears any stored ressort, so ressortId becomes the only
                    // source of the id.
                    emit(Mutation.SetRessortId(action.ressortId))
                    emitAll(loadData(this@createEffectController, action.ressortId))
                }

                is Action.TrackView -> flow {
                    // If no oewa path has arrived yet, the request is kept as a flag and the
                    // SetOewa reducer tracks the view once a non-null path comes in.
                    val oewaPath = currentState.oewaPath
                    if (oewaPath != null) trackView(oewaPath)
                    else emit(Mutation.SetNeedsTrackView(true))
                }

                is Action.UserLeftView -> flow {
                    // Emits no mutation; it only runs the tracking side effect.
                    trackUserLeftView()
                }

                is Action.AdsPreparedForContent -> flow {
                    // The id falls back from the ressort's id to ressortId to an empty string. A
                    // screen opened by tag gets its id through SetRessortId after loading.
                    val sectionItems = SectionItemManager(horoscopeRepo, action.windowSizeClassHelper)
                        .createSections(
                            SectionItemData(
                                res,
                                currentState.sections,
                                action.bannerWrappers,
                                currentState.ressort?.id ?: currentState.ressortId ?: "",
                                null,
                                regionProvider.selectedRegion,
                                null,
                                bookmarkProvider.bookmarkIds
                            )
                        )

                    emit(Mutation.SetSectionItems(sectionItems))
                    emit(Mutation.SetLoading(false))
                    // Uses the same key that the refresh subscription in mutationsTransformer
                    // listens on.
                    refreshManager.onRefresh("single_ressort_refresh_key")
                }

                is Action.HandleSectionItemAction -> {
                    // Every result is sent out as a HandleSectionEffect; only results that are
                    // also a Mutation reach the reducer.
                    handleSectionAction(action.sectionItemAction, tracker, null, bookmarkProvider)
                        .onEach { emitEffect(Effect.HandleSectionEffect(it)) }
                        .filterIsInstance<Mutation>()
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetRessort -> previousState.copy(ressort = mutation.ressort)
                is Mutation.SetRessortId -> previousState.copy(ressort = null, ressortId = mutation.ressortId)
                is Mutation.SetSections -> previousState.copy(sections = mutation.sectionList)
                is Mutation.SetSectionItems -> previousState.copy(items = mutation.sectionItems)
                is Mutation.SetRessortTitle -> previousState.copy(ressortTitle = mutation.title)
                is Mutation.SetLoading -> previousState.copy(loading = mutation.loading)
                is Mutation.SetOewa -> {
                    // The reducer tracks only when a request is pending and the path is non-null.
                    // It then resets the flag, so a later SetOewa from a reload does not track the
                    // same view again.
                    val oewaPath = mutation.oewaPath
                    if (previousState.needTrackView && oewaPath != null) {
                        trackView(oewaPath)
                        previousState.copy(oewaPath = oewaPath, needTrackView = false)
                    } else previousState.copy(oewaPath = oewaPath)
                }

                is Mutation.SetNeedsTrackView -> previousState.copy(needTrackView = mutation.needTrackView)
            }
        },
        mutationsTransformer = { emissions ->
            merge(
                emissions,
                // reload whenever a refresh is requested or the consent changes
                merge(
                    refreshManager.refreshFlowFor("single_ressort_refresh_key"),
                    GDPRManager.consentChangedObservable
                )
                    .onStart { yield() }
                    .flatMapLatest { reload(this) },
                flow {
                    // If none of ressort, id and tag is set, the initial flow emits nothing and
                    // the screen stays in its default State.
                    if (ressort == null) {
                        if (id != null) {
                            emit(Mutation.SetRessortId(id))
                            emitAll(loadData(this@createEffectController, id))
                        } else if (tag != null) {
                            emitAll(loadDataByTag(this@createEffectController, tag))
                        }
                    } else {
                        emit(Mutation.SetRessort(ressort))
                        emitAll(loadData(this@createEffectController, ressort.id))
                    }
                }
            )
        },
        controllerLog = ControllerLog.Custom { Timber.i(it) },
        controllerStart = ControllerStart.Immediately,
    )

    /**
     * Emits loading true, then fetches the section through the provider, which returns a Result.
     * Loading stays true on success and is cleared later by AdsPreparedForContent. It is cleared
     * here only on failure or when there are no sections.
     */
    private fun loadData(
        effects: EffectEmitter<Effect>,
        ressortId: String
    ): Flow<Mutation> = flow {
        emit(
            Mutation.SetLoading(loading = true)
        )

        // The oewa path is emitted before the empty check, so a pending view track can still fire
        // when the ressort has no sections.
        ressortProvider.getRessortSection(ressortId)
            .onSuccess { result ->
                emit(Mutation.SetOewa(result.oewaPath))

                if (result.sections.isEmpty()) {
                    // return@flow ends the whole flow after the error. Title and sections are not
                    // replaced, so the state keeps the sections from any earlier load.
                    return@flow effects.emitEffect(
                        Effect.Error(NoSuchElementException("No sections found for: $ressortId"))
                    )
                        .also { emit(Mutation.SetLoading(loading = false)) }
                }

                result.title?.let { emit(Mutation.SetRessortTitle(it)) }

                emit(Mutation.SetSections(result.sections))
                // The ressortId passed in here is the id that ad preparation receives, not the
                // title or the tag.
                effects.emitEffect(Effect.PrepareAds(result.sections, ressortId))
            }
            .onFailure { error -> effects.emitEffect(Effect.Error(error)).also { emit(Mutation.SetLoading(loading = false)) } }
    }

    /**
     * Works like loadData but queries by the tag's tag and title and never emits SetOewa.
     */
    private fun loadDataByTag(
        effects: EffectEmitter<Effect>,
        tag: TagItem
    ): Flow<Mutation> = flow {
        emit(
            Mutation.SetLoading(loading = true)
        )

        patronApi.getSectionByTag(tag.tag, tag.title)
            .onSuccess { result ->
                if (result.sections.isEmpty()) {
                    return@flow effects.emitEffect(
                        Effect.Error(NoSuchElementException("No sections found for tag: $tag"))
                    )
                        .also { emit(Mutation.SetLoading(loading = false)) }
                }

                result.title?.let { emit(Mutation.SetRessortTitle(it)) }

                // Storing the returned id means reload takes the ressortId branch afterwards. A
                // later refresh then loads by id instead of repeating the tag query.
                emit(Mutation.SetRessortId(result.id))
                emit(Mutation.SetSections(result.sections))
                effects.emitEffect(Effect.PrepareAds(result.sections, result.id))
            }
            .onFailure { error -> effects.emitEffect(Effect.Error(error)).also { emit(Mutation.SetLoading(loading = false)) } }
    }

    /**
     * The id is picked in this order: the stored ressort's id, then ressortId, then the tag
     * argument. For example, after a tag load stored the id "x", a reload calls loadData(effects,
     * "x").
     */
    private fun reload(effects: EffectEmitter<Effect>): Flow<Mutation> {
        val ressortId = currentState.ressort?.id ?: currentState.ressortId
        return when {
            ressortId != null -> loadData(effects, ressortId)
            tag != null -> loadDataByTag(effects, tag)
            else -> {
                Timber.w("RessortID not set")
                emptyFlow()
            }
        }
    }

    /**
     * Each mutation matches exactly one reducer branch, and each reducer branch changes only the
     * fields that its mutation carries.
     */
    sealed interface Mutation {
        data class SetRessortId(val ressortId: String) : Mutation
        data class SetRessort(val ressort: Ressort) : Mutation
        data class SetRessortTitle(val title: String) : Mutation
        data class SetSections(val sectionList: List<SectionNestedResponseDto>) : Mutation
        data class SetSectionItems(val sectionItems: List<SectionItem>) : Mutation
        data class SetLoading(val loading: Boolean) : Mutation
        data class SetOewa(val oewaPath: String?) : Mutation
        data class SetNeedsTrackView(val needTrackView: Boolean) : Mutation
    }

    private fun trackUserLeftView() {
        // Uses the same id fallback as reload. When no id is known, nothing is tracked.
        val id = currentState.ressort?.id ?: currentState.ressortId
        if (id != null) {
            tracker.trackChartBeat(id, true)
        }
    }

    private fun trackView(oewaPath: String) {
        val id = currentState.ressort?.id ?: currentState.ressortId
        if (id != null) {
            // The page is looked up from the ressort id, and the same page and oewa path go to
            // both the view tracking call and the overview-page tracking call.
            val ressortPage = tracker.getPageByRessortId(id)
            tracker.trackView(ressortPage, oewaPath)
            tracker.trackPianoOverviewPageDisplay(id, ressortPage, oewaPath)
            tracker.trackChartBeat(id)
        }
    }
}
