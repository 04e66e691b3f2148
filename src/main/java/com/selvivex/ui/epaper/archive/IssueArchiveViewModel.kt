/*
 * Drives an e-paper archive screen that lists remotely fetched issues alongside locally downloaded
 * ones for a chosen region and date range. User actions become mutations or one-shot effects in
 * the action handler, and the reducer folds mutations into the immutable State. The mutation
 * transformer merges in streams that run for the life of the controller: region changes,
 * download-state changes and access changes. Reading locked issues goes through an access request;
 * a failed request's URL is kept in State so the request can be retried when accesses change.
 * Selection mode lets items be marked by tapping and deleted in bulk.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.model.Issue
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.model.epaper.EpaperProvince
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.billing.Feature
import com.selvivex.ui.epaper.IssueStateManager
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import com.selvivex.util.network.NetworkConnectionManager
import com.selvivex.util.services.InterstitialServiceHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Takes the region from preferences at construction and re-lists issues whenever the region, date
 * range or download state changes.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class IssueArchiveViewModel(
    private val pianoAbohubApi: PianoAbohubApi,
    internal val patronApi: PatronApi,
    private val interstitialServiceHandler: InterstitialServiceHandler,
    private val prefDataRepo: PrefDataRepo,
    internal val issueManager: CCIIssueManager,
    internal val networkConnectionManager: NetworkConnectionManager
) : ControllerViewModel<IssueArchiveViewModel.Action, IssueArchiveViewModel.State, IssueArchiveViewModel.Effect>() {

    /**
     * Matches "issues/" followed by zero or more digits, so a URL with no digits after the slash
     * still matches, with an empty id part.
     */
    private val idRegex = Regex("""issues\/\d*""")

    /**
     * Immutable screen state, replaced through copy in the reducer. The date defaults are computed
     * each time a State is built without them and cover the current month: in a 30-day month,
     * fromDate is day 1 at 00:00:00.000 and toDate is day 30 at 23:59:59.000.
     */
    data class State(
        val selectedRegion: EpaperRegion,
        val isLoading: Boolean = false,
        val fromDate: Date = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time,
        val toDate: Date = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }.time,
        val downloadedIssues: List<AllIssuesAdapterItem.EpaperCCIIssue> = emptyList(),
        val allIssues: List<AllIssuesAdapterItem> = emptyList(),
        val showDownloaded: Boolean = false,
        val issueAccessFailed: String? = null,
        val isRequestingAccess: Boolean = false,
        val isSelectionMode: Boolean = false
    )

    /**
     * User and lifecycle inputs; each one is turned into a flow of Mutation values and may also
     * emit an Effect.
     */
    sealed class Action {
        data class SetSelectedDate(val from: Date, val to: Date) : Action()
        object DateClick : Action()
        object DeleteClick : Action()
        data class OnAllDownloadSwitch(val showDownloaded: Boolean) : Action()
        data class IssueClick(val item: AllIssuesAdapterItem.EpaperCCIIssue) : Action()
        data class IssueLongClick(val item: AllIssuesAdapterItem.EpaperCCIIssue) : Action()
        data class IssueClickUrl(val item: AllIssuesAdapterItem.EpaperIssue) : Action()
        data class IssueLongClickUrl(val item: AllIssuesAdapterItem.EpaperIssue) : Action()
        data class OnLifecycleEvent(val event: Lifecycle.Event) : Action()
        data class AccessRequestResult(val readerUrl: String, val granted: Boolean) : Action()
        object OnSelectionClicked : Action()
    }

    /**
     * Single-field state changes; each one maps to exactly one copy call in the reducer.
     */
    sealed class Mutation {
        data class SetSelectedDate(val from: Date, val to: Date) : Mutation()
        data class SetLoading(val isLoading: Boolean) : Mutation()
        data class SetSelectedRegion(val selectedRegion: EpaperRegion) : Mutation()
        data class SetDownloadedIssues(val issues: List<AllIssuesAdapterItem.EpaperCCIIssue>) : Mutation()
        data class SetAllIssues(val issues: List<AllIssuesAdapterItem>) : Mutation()
        data class SetShowDownloads(val showDownloaded: Boolean) : Mutation()
        data class SetIssueAccessFailed(val readerUrl: String?) : Mutation()
        data class SetIsRequestingAccess(val isRequestingAccess: Boolean) : Mutation()
        data class SetIsSelectionMode(val isSelectionMode: Boolean) : Mutation()
    }

    /**
     * One-shot events for the view that are not kept in State, such as opening an issue or showing
     * the date picker.
     */
    sealed class Effect {
        data class ShowDatePicker(val fromDate: Date, val toDate: Date) : Effect()
        data class ShowInfo(val info: String) : Effect()
        data class OpenIssue(val issue: Issue) : Effect()
        data class RequestAccess(val readerUrl: String) : Effect()
        object RefreshDownloadState : Effect()
    }

    /**
     * The initial state blocks the constructing thread in runBlocking until the region preference
     * emits its first value, so the region is known before the first refresh.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            State(selectedRegion = runBlocking { prefDataRepo.epaperRegionFlow.first() }),
            { action ->
                when (action) {
                    is Action.AccessRequestResult -> when (action.granted) {
                        // The two clearing mutations and the load run concurrently under merge, so
                        // their relative order is not fixed.
                        true -> merge(
                            flowOf(Mutation.SetIsRequestingAccess(false)),
                            flowOf(Mutation.SetIssueAccessFailed(null)),
                            loadAndOpenIssue(action.readerUrl, this)
                        )
                        else -> flow {
                            // Keeps the failed reader URL in State; the access stream in the
                            // mutation transformer reads it later to request access again.
                            emit(Mutation.SetIsRequestingAccess(false))
                            emit(Mutation.SetIssueAccessFailed(action.readerUrl))
                        }
                    }

                    is Action.IssueClick -> flow {
                        // In selection mode a tap toggles the item's mark instead of opening it.
                        if (currentState.isSelectionMode) {
                            emit(Mutation.SetDownloadedIssues(markIssue(action.item)))
                        } else {
                            emitEffect(Effect.OpenIssue(action.item.issue))
                        }
                    }

                    is Action.IssueClickUrl -> if (currentState.isSelectionMode) {
                        // Remote issues open only after an access request, not directly as
                        // downloaded issues do.
                        flow { emit(Mutation.SetAllIssues(markIssue(action.item))) }
                    } else {
                        requestAccess(this, action.item.issue.readerUrl)
                    }

                    is Action.IssueLongClick -> flow {
                        // A long press both enters selection mode and marks the pressed item, so
                        // the first long press already selects something.
                        if (!currentState.isSelectionMode) emit(Mutation.SetIsSelectionMode(true))
                        emit(Mutation.SetDownloadedIssues(markIssue(action.item)))
                    }
                    is Action.IssueLongClickUrl -> flow {
                        if (!currentState.isSelectionMode) emit(Mutation.SetIsSelectionMode(true))
                        emit(Mutation.SetAllIssues(markIssue(action.item)))
                    }
                    // Only shows the picker with the current range; the range changes once
                    // SetSelectedDate is dispatched.
                    Action.DateClick -> flow<Mutation> {
                        emitEffect(Effect.ShowDatePicker(currentState.fromDate, currentState.toDate))
                    }

                    is Action.SetSelectedDate -> merge(
                        flow {
                            // Filters the downloads with the current region and the new range,
                            // while loadData stores the range and fetches remote issues at the
                            // same time.
                            emit(
                                Mutation.SetDownloadedIssues(
                                    getDownloadedCCIIssues(currentState.selectedRegion, action.from, action.to)
                                        .map { issue -> AllIssuesAdapterItem.EpaperCCIIssue(issue) }
                                )
                            )
                        },
                        loadData(action.from, action.to, currentState.selectedRegion)
                    )

                    is Action.OnLifecycleEvent -> when (action.event) {
                        // Each resume tracks a page view and reloads both lists for the stored
                        // range and region.
                        Lifecycle.Event.ON_RESUME -> merge(
                            flow<Mutation> { trackView() },
                            refresh(
                                currentState.fromDate,
                                currentState.toDate,
                                currentState.selectedRegion
                            )
                        )

                        // Clears isLoading on pause; other lifecycle events produce nothing.
                        Lifecycle.Event.ON_PAUSE -> flow { emit(Mutation.SetLoading(false)) }

                        else -> emptyFlow()
                    }

                    is Action.OnAllDownloadSwitch -> flow {
                        // Tracking runs before the switch state is stored.
                        trackNavigation(action.showDownloaded)
                        emit(Mutation.SetShowDownloads(action.showDownloaded))
                    }
                    Action.DeleteClick -> flow {
                        // Deletes each marked download one id at a time in this flow; the
                        // downloadedIssues list is not changed here.
                        currentState.downloadedIssues
                            .filter { it.isSelected }
                            .forEach { issueManager.delete(it.issue.id) }
                        emit(Mutation.SetIsSelectionMode(false))
                        // Asks the view to refresh download state, since the deletions above leave
                        // State's downloaded list as it was.
                        emitEffect(Effect.RefreshDownloadState)
                    }
                    Action.OnSelectionClicked -> flow {
                        // Toggles selection mode; item marks are left as they are.
                        emit(Mutation.SetIsSelectionMode(!currentState.isSelectionMode))
                    }
                }
            },
            { mutation, state ->
                when (mutation) {
                    is Mutation.SetSelectedDate -> state.copy(fromDate = mutation.from, toDate = mutation.to)
                    is Mutation.SetLoading -> state.copy(isLoading = mutation.isLoading)
                    is Mutation.SetDownloadedIssues -> state.copy(downloadedIssues = mutation.issues)
                    is Mutation.SetSelectedRegion -> state.copy(selectedRegion = mutation.selectedRegion)
                    is Mutation.SetAllIssues -> state.copy(allIssues = mutation.issues)
                    is Mutation.SetShowDownloads -> state.copy(showDownloaded = mutation.showDownloaded)
                    is Mutation.SetIssueAccessFailed -> state.copy(issueAccessFailed = mutation.readerUrl)
                    is Mutation.SetIsRequestingAccess -> state.copy(isRequestingAccess = mutation.isRequestingAccess)
                    is Mutation.SetIsSelectionMode -> state.copy(isSelectionMode = mutation.isSelectionMode)
                }
            },
            { emissions -> merge(emissions) },
            { flows ->
                merge(
                    flows,
                    // the region at start is already part of the initial state
                    prefDataRepo.epaperRegionFlow
                        .map { selectedRegion -> Mutation.SetSelectedRegion(selectedRegion) }
                        .drop(1),
                    prefDataRepo.epaperRegionFlow
                        .drop(1)
                        .flatMapLatest { selectedRegion ->
                            refresh(currentState.fromDate, currentState.toDate, selectedRegion)
                        },
                    IssueStateManager.issueState
                        .onEach { emitEffect(Effect.RefreshDownloadState) }
                        .filterIsInstance<Mutation>(),
                    // retry a failed access request once the accesses change
                    merge(pianoAbohubApi.resultSubject, pianoAbohubApi.accesses.distinctUntilChanged())
                        .map { currentState.issueAccessFailed }
                        .filterNotNull()
                        .map { readerUrl -> emitEffect(Effect.RequestAccess(readerUrl)) }
                        .filterIsInstance<Mutation>(),
                    refresh(
                        currentState.fromDate,
                        currentState.toDate,
                        currentState.selectedRegion
                    )
                )
            }
        )

    /**
     * Toggles the mark on the first remote issue whose readerUrl matches. It works on a copy of
     * allIssues and checks the type first because the list can hold other item kinds. With no
     * match it returns an unchanged copy.
     */
    internal fun markIssue(item: AllIssuesAdapterItem.EpaperIssue): List<AllIssuesAdapterItem> {
        val issues =
            currentState.allIssues.toMutableList()
        val index =
            issues.indexOfFirst { it is AllIssuesAdapterItem.EpaperIssue && it.issue.readerUrl == item.issue.readerUrl }
        return if (index != -1) {
            val issue = issues[index] as AllIssuesAdapterItem.EpaperIssue
            issues[index] = issue.copy(isSelected = !issue.isSelected)
            issues
        } else {
            issues
        }
    }

    /**
     * Same toggle for downloaded issues, matched by issue id; with no match it returns an
     * unchanged copy of downloadedIssues.
     */
    internal fun markIssue(item: AllIssuesAdapterItem.EpaperCCIIssue): List<AllIssuesAdapterItem.EpaperCCIIssue> {
        val issues =
            currentState.downloadedIssues.toMutableList()
        val index = issues.indexOfFirst { it.issue.id == item.issue.id }
        return if (index != -1) {
            val issue = issues[index]
            issues[index] = issue.copy(isSelected = !issue.isSelected)
            issues
        } else {
            issues
        }
    }

    /**
     * Builds Issue objects from the manager's download data states, skipping null entries, and
     * sets each issue's objects JSON URL before filtering by date and region.
     */
    internal fun getDownloadedCCIIssues(selectedRegion: EpaperRegion, fromDate: Date, toDate: Date): List<Issue> =
        issueManager.issueDataStates
            .mapNotNull { issueData -> issueData?.let { issueManager[issueData.issueIdentifier].apply { setCCIObjectsJsonUrl(issueData.cCIObjectsJsonUrl) } } }
            .filter { issue ->
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(issue.pubDateDate)
                // Both ends count: dates are parsed at midnight, so an issue dated the first of
                // the month equals the default fromDate and matches through the equality check
                // rather than through before.
                val inTimeRange = (fromDate.before(date) && toDate.after(date)) || fromDate == date || toDate == date
                // A zone such as "X E-Paper" is cut to "X" and compared with the region name; a
                // zone without that suffix is compared whole. Styria and Carinthia regions also
                // accept any zone that contains "Stmk" or "Ktn".
                val matchesRegion =
                    "${issue.zoneCont.substringBeforeLast(" E-Paper")}" == selectedRegion.regionName ||
                        (
                            selectedRegion.province == EpaperProvince.STYRIA &&
                                issue.zoneCont.contains("Stmk")
                            ) ||
                        (
                            selectedRegion.province == EpaperProvince.CARINTHIA &&
                                issue.zoneCont.contains("Ktn")
                            )
                inTimeRange && matchesRegion
            }

    /**
     * For "issues/1234" the match splits to "1234" and returns 1234; for "issues/" the second part
     * is empty and the result is null.
     */
    internal fun getIdOfUrl(url: String) = idRegex.find(url)?.value?.split('/')?.getOrNull(1)?.toIntOrNull()

    /**
     * Sets loading around the lookup; when the URL yields no id, no issue is opened and only the
     * loading flag changes.
     */
    private fun loadAndOpenIssue(effectScope: EffectEmitter<Effect>, url: String): Flow<Mutation.SetLoading> = flow {
        emit(Mutation.SetLoading(true))
        getIdOfUrl(url)?.let { id ->
            effectScope.emitEffect(Effect.OpenIssue(issueManager[id.toString()]))
        }
        emit(Mutation.SetLoading(false))
    }

    /**
     * Takes the first accesses emission and counts access as granted if any resource of the POK
     * feature reports granted == true.
     */
    internal suspend fun loadAndSetInterstitials(type: String) {
        try {
            val granted = pianoAbohubApi
                .accesses
                .firstOrNull()
                .let { access -> Feature.POK.accessResources.mapNotNull { access?.get(it) } }
                .any { access -> access.granted == true }
            when {
                // With access granted no remote lookup is made and the handler gets an empty
                // string.
                granted -> interstitialServiceHandler.setInterstitials("", type)
                else -> interstitialServiceHandler.setInterstitials(
                    patronApi
                        .interstitials(currentState.selectedRegion.regionName, type)
                        ?.pages
                        ?: "9,13,17,21,33,37,41,45,49,53",
                    type
                )
            }
        } catch (exception: Exception) {
            // Any failure is logged and swallowed, so callers never see an exception.
            Timber.e(exception)
        }
    }

    /**
     * Stores the range before fetching, so the stored range changes even when there is no network
     * connection.
     */
    internal fun loadData(from: Date, to: Date, region: EpaperRegion): Flow<Mutation> = flow {
        emit(Mutation.SetLoading(true))
        emit(Mutation.SetSelectedDate(from, to))
        // Offline, allIssues keeps its previous contents and only the loading flag toggles.
        if (networkConnectionManager.isNetworkConnected()) {
            val patronIssues = getPatronIssues(region, from, to)
            emit(Mutation.SetAllIssues(patronIssues))
        }
        emit(Mutation.SetLoading(false))
    }

    /**
     * Runs the remote load and the local download filter concurrently; their mutations may arrive
     * in either order.
     */
    private fun refresh(
        fromDate: Date,
        toDate: Date,
        selectedRegion: EpaperRegion
    ): Flow<Mutation> = merge(
        loadData(fromDate, toDate, selectedRegion),
        flow {
            // Uses the given region rather than currentState, so a refresh started for a new
            // region filters by that region.
            emit(
                Mutation.SetDownloadedIssues(
                    getDownloadedCCIIssues(selectedRegion, fromDate, toDate)
                        .map { issue -> AllIssuesAdapterItem.EpaperCCIIssue(issue) }
                )
            )
        }
    )

    /**
     * The effect is sent before the flag is set; AccessRequestResult clears the flag again.
     */
    private fun requestAccess(effectScope: EffectEmitter<Effect>, url: String): Flow<Mutation> = flow {
        effectScope.emitEffect(Effect.RequestAccess(url))
        emit(Mutation.SetIsRequestingAccess(true))
    }

    /**
     * Reports the archive tab that was switched to, all or downloaded, under the e-paper
     * navigation element.
     */
    internal fun trackNavigation(showDownloaded: Boolean) {
        tracker.trackPianoNavigationSelection(
            if (showDownloaded) GeneralNavigationArea.ARCHIVE_DOWNLOADED else GeneralNavigationArea.ARCHIVE_ALL,
            GeneralNavigationElement.EPAPER.element,
            null,
            GeneralNavigationElement.EPAPER_ARCHIVE.element
        )
    }

    /**
     * Records a view of the e-paper page with its content path.
     */
    internal fun trackView() {
        tracker.trackView(Page.EPAPER, Page.EPAPER.contentPath)
    }
}
