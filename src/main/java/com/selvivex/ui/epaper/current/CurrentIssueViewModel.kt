/*
 * Runs the e-paper current-issue screen as a controller: UI actions become flows of mutations, a
 * reducer folds them into an immutable State, and one-off Effects such as opening the region
 * selector, requesting access or opening an issue go to the view. Loading is handed to
 * loadDataFlow and loadAndOpenIssueFlow, which receive this view model. Access is asked for
 * through an effect, and its outcome comes back as an AccessRequestResult action. Besides actions,
 * the controller reacts to changes of the stored region, to the network coming back while an error
 * is shown, and to access stream updates after a failed access. Handlers read currentState, the
 * state as reduced so far.
 */
package com.selvivex.ui.epaper.current

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.createEffectController
import com.valtalia.enews.api.CCIIssueManager
import com.valtalia.enews.model.Issue
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.model.epaper.EPaperContainer
import com.selvivex.data.model.epaper.EpaperRegion
import com.selvivex.data.model.epaper.SingleEPaperContainer
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.billing.Feature
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Page
import com.selvivex.ui.tracking.PianoEpaperOpenIssueSource
import com.selvivex.util.network.NetworkConnectionManager
import com.selvivex.util.services.InterstitialServiceHandler
import com.selvivex.util.toDate
import com.selvivex.util.getViennaEpaperDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The repositories and services are internal or private fields so that helpers such as
 * loadDataFlow and loadAndOpenIssueFlow, which receive this instance, can use them.
 */
class CurrentIssueViewModel(
    private val pianoAbohubApi: PianoAbohubApi,
    internal val patronApi: PatronApi,
    internal val interstitialServiceHandler: InterstitialServiceHandler,
    internal val prefDataRepo: PrefDataRepo,
    internal val networkConnectionManager: NetworkConnectionManager,
    internal val issueManager: CCIIssueManager,
) : ControllerViewModel<CurrentIssueViewModel.Action, CurrentIssueViewModel.State, CurrentIssueViewModel.Effect>() {

    /**
     * The initial region comes from runBlocking on the region flow's first value, so construction
     * blocks its thread until the repository emits. The four lambdas are the action-to-mutation
     * mapper, the reducer, an action transformer that adds a Retry when the network reconnects
     * while State.error is set, and a mutation transformer. The mutation transformer adds region
     * changes after the first value, an initial load, and a renewed access request when the access
     * streams change after a failure. The SetOewa reducer branch also calls trackView if a view
     * was waiting for the path.
     */
    override val controller: EffectController<Action, State, Effect> =
        viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            State(selectedRegion = runBlocking { prefDataRepo.epaperRegionFlow.first() }, responseDate = getViennaEpaperDate()),
            { action ->
                when (action) {
                    is Action.SetSelectedDate ->
                        merge(
                            flow {
                                // A null date emits no SetSelectedDate and is not tracked, but
                                // loadData below still runs with the null date.
                                action.date?.let { date ->
                                    emit(Mutation.SetSelectedDate(date))
                                    // Tracking uses the region from before this action, which this
                                    // flow leaves unchanged.
                                    trackSelectedDate(date, currentState.selectedRegion)
                                }
                            },
                            loadData(this, action.date, currentState.selectedRegion)
                        )
                    is Action.AccessRequestResult ->
                        if (action.granted) {
                            // On success the access failure markers are cleared so the
                            // access-stream watcher stops asking again. Ads are enabled only when
                            // the URL belongs to a current issue of type "main" or "weekendSuppl".
                            // For example, a URL that matches only a "suppl" entry opens with
                            // enableAds false.
                            merge(
                                flowOf(Mutation.SetIsRequestingAccess(false)),
                                flowOf(Mutation.SetIssueAccessFailed(null)),
                                flowOf(Mutation.SetPubIdAccessFailed(null)),
                                loadAndOpenIssue(
                                    this,
                                    url = action.readerUrl,
                                    enableAds = currentState.currentIssues.filter { it.type == "main" || it.type == "weekendSuppl" }
                                        .any { it.issue.readerUrl == action.readerUrl }
                                )
                            )
                        } else if (action.error != null && !networkConnectionManager.isNetworkConnected())
                            // An error while offline is stored in State.error. The action
                            // transformer then dispatches Retry once the network flow reports
                            // connected.
                            flow {
                                // The requesting flag is cleared before the error is stored.
                                emit(Mutation.SetIsRequestingAccess(false))
                                // A non-null error here drives both the error display and the
                                // automatic Retry on reconnection.
                                emit(Mutation.SetError(action.error))
                            }
                        else if (!action.granted)
                            // A denied access without an offline error takes this branch.
                            flow {
                                // The requesting flag is cleared first, as in the other branches.
                                emit(Mutation.SetIsRequestingAccess(false))
                                // The failed URL is kept in state so that a later emission of the
                                // access streams re-requests access for it.
                                emit(Mutation.SetIssueAccessFailed(action.readerUrl))
                                // The pubId is stored beside the URL because the re-request effect
                                // sends both.
                                emit(Mutation.SetPubIdAccessFailed(action.pubId))
                            }
                        else
                            flow { emit(Mutation.SetIsRequestingAccess(false)) }
                    is Action.OnIssueClick ->
                        requestAccess(this, action.issue.issue.readerUrl, action.issue.issue.pubId)
                            .onStart { action.issue.type?.let { setEPaperOpenIssueSource(it) } }
                    // Emits no mutation; it only tracks the click and emits an effect carrying the
                    // region the selector should start from.
                    Action.SelectRegionClick -> flow<Mutation> {
                        // Tracking receives the region currently in state, before any new
                        // selection.
                        trackRegionClick(currentState.selectedRegion)
                        // The selector is opened with the current region so it can start from it.
                        emitEffect(Effect.OpenRegionSelector(currentState.selectedRegion))
                    }
                    is Action.NewRegionSelected -> flow {
                        // The new region is tracked before state changes.
                        trackRegionSelected(action.region)
                        // State switches to the new region before the saver runs.
                        emit(Mutation.SetSelectedRegion(action.region))
                        // The saver is invoked with this flow collector after the region mutation
                        // has been emitted, so anything it emits follows SetSelectedRegion.
                        NewRegionSelectedSaver(this@CurrentIssueViewModel, action)(this)
                    }
                    // The page view needs the oewa path. If it is still null, the
                    // SetNeedsTrackView flag defers tracking until the reducer receives SetOewa
                    // with a non-null path.
                    Action.TrackView -> flow {
                        // The path is read once from the state reduced so far.
                        val oewaPath = currentState.oewaPath
                        // track later, once the oewa path is known
                        if (oewaPath != null) trackView(oewaPath) else emit(Mutation.SetNeedsTrackView(true))
                    }
                    // Emits no mutation; the flow exists only to run the tracking call.
                    Action.TrackLeftView -> flow<Mutation> { trackLeftView() }
                    // Reloads with the state's current date and region. Retry is also dispatched
                    // automatically when the network returns while an error is set.
                    Action.Retry -> loadData(this, currentState.selectedDate, currentState.selectedRegion)
                    // Emits nothing unless shouldLoadLatestIssue is true.
                    Action.OnResume -> flow {
                        // The decision depends on the user-set timestamp, the selected date and
                        // the Vienna time.
                        if (shouldLoadLatestIssue()) {
                            // Passes a null date, the same value SetSelectedDate uses when no date
                            // is given.
                            emitAll(loadData(this@createEffectController, null, currentState.selectedRegion))
                        }
                    }
                    // Leaving the screen on pause is tracked in the same way as TrackLeftView.
                    Action.OnPause -> flow<Mutation> { trackLeftView() }
                }
            },
            { mutation, oldState ->
                when (mutation) {
                    is Mutation.SetSelectedRegion -> oldState.copy(selectedRegion = mutation.selectedRegion)
                    is Mutation.SetSelectedDate -> oldState.copy(selectedDate = mutation.selectedDate)
                    is Mutation.SetLoading -> oldState.copy(isLoading = mutation.isLoading)
                    is Mutation.SetCurrentIssues -> oldState.copy(currentIssues = mutation.issue)
                    is Mutation.SetIssueAccessFailed -> oldState.copy(issueAccessFailed = mutation.readerUrl)
                    is Mutation.SetIsRequestingAccess -> oldState.copy(isRequestingAccess = mutation.isRequestingAccess)
                    is Mutation.SetError -> oldState.copy(error = mutation.error)
                    is Mutation.SetResponseDate -> oldState.copy(responseDate = mutation.responseDate)
                    is Mutation.SetUserSetDateTimeStamp -> oldState.copy(userSetDateTimeStamp = mutation.userSetDateTimeStamp)
                    is Mutation.SetSections -> oldState.copy(sections = mutation.sections)
                    is Mutation.SetOewa -> oldState.copy(oewaPath = mutation.oewaPath).let { new ->
                        if (oldState.needTrackView && mutation.oewaPath != null) new.copy(needTrackView = false)
                            .also { trackView(mutation.oewaPath) } else new
                    }
                    is Mutation.SetNeedsTrackView -> oldState.copy(needTrackView = mutation.needTrackView)
                    is Mutation.SetPubIdAccessFailed -> oldState.copy(pubIdAccessFailed = mutation.pubId)
                }
            },
            { emissions ->
                merge(
                    emissions,
                    networkConnectionManager.isNetworkConnectedFlow()
                        .filter { connected -> connected && currentState.error != null }
                        .map { Action.Retry },
                )
            },
            { flows ->
                merge(
                    flows,
                    prefDataRepo.epaperRegionFlow
                        .map { region -> Mutation.SetSelectedRegion(region) }
                        .drop(1)
                        .filterIsInstance<Mutation>(),
                    prefDataRepo.epaperRegionFlow
                        .drop(1)
                        .flatMapLatest { region -> loadData(this, currentState.selectedDate, region) },
                    loadData(this, currentState.selectedDate, currentState.selectedRegion),
                    merge(pianoAbohubApi.resultSubject, pianoAbohubApi.accesses.distinctUntilChanged())
                        .map { currentState.issueAccessFailed }
                        .filterNotNull()
                        .map { readerUrl ->
                            emitEffect(Effect.RequestAccess(readerUrl, currentState.pubIdAccessFailed))
                            // The URL and pubId come from the last failed access. Every emission
                            // of the result subject, or every distinct access value, re-sends the
                            // request while issueAccessFailed is non-null, and marks the state as
                            // requesting.
                            Mutation.SetIsRequestingAccess(true)
                        }
                        .filterIsInstance<Mutation>(),
                )
            }
        )

    /**
     * Matches "issues/" followed by zero or more digits. Because the digits are optional, a bare
     * "issues/" also matches.
     */
    private val idRegex = "issues\\/\\d*".toRegex()
    /**
     * For "a/issues/42/b" the match is "issues/42", split gives ["issues", "42"], and the result
     * is 42. It returns null when there is no match or no digits follow the slash.
     */
    fun getIdOfUrl(url: String): Int? {
        return idRegex.find(url)?.value?.split('/')?.getOrNull(1)?.toIntOrNull()
    }

    /**
     * The flow is cold, so loadAndOpenIssueFlow runs once per collection and receives the emitter
     * so it can send effects.
     */
    private fun loadAndOpenIssue(scope: EffectEmitter<Effect>, url: String, enableAds: Boolean): Flow<Mutation.SetLoading> =
        flow { loadAndOpenIssueFlow(url, this@CurrentIssueViewModel, enableAds, scope) }

    /**
     * Any exception from the access lookup or the API call is caught and logged. In that case
     * setInterstitials is not called for that attempt.
     */
    internal suspend fun loadAndSetInterstitials(type: String) {
        // The whole lookup and update runs inside this try block.
        try {
            // Fallback page list, used when the API returns no pages.
            var interstitialString = "9,13,17,21,33,37,41,45,49,53"
            // Only the first value of the access stream is read, so later changes do not re-run
            // this method.
            val accesses = pianoAbohubApi.accesses.firstOrNull()
            val granted = Feature.POK.accessResources
                .mapNotNull { resource -> accesses?.get(resource) }
                .any { item -> item.granted == true }
            // A grant on any POK access resource means no interstitials.
            if (granted) {
                // An empty page string is set for this type.
                interstitialServiceHandler.setInterstitials("", type)
                // Returns early so the API is not called when access is granted.
                return
            }
            // Interstitials are requested for the currently selected region and the given type.
            var interstitials = patronApi.interstitials(currentState.selectedRegion.regionName, type)
            // A null response or null pages keeps the fallback string.
            val pages = interstitials?.pages
            // Only a non-null page string from the API replaces the fallback.
            if (pages != null) {
                // The API's page string is used as is.
                interstitialString = pages
            }
            // Every path that reaches this line sets either the API pages or the fallback.
            interstitialServiceHandler.setInterstitials(interstitialString, type)
        } catch (e: Exception) {
            // Failures are only logged; no error state is set.
            Timber.e(e)
        }
    }

    /**
     * Inputs from the view and from the controller's own transformers, such as Retry on
     * reconnection.
     */
    sealed class Action {
        /**
         * A null date still triggers a load but is not stored as the selected date.
         */
        data class SetSelectedDate(val date: Date?) : Action()
        /**
         * The result of the access check that the RequestAccess effect started.
         */
        data class AccessRequestResult(
            val readerUrl: String,
            val pubId: String?,
            val granted: Boolean,
            val error: Throwable? = null
        ) : Action()

        /**
         * Starts an access request for the clicked issue's reader URL and pubId.
         */
        data class OnIssueClick(val issue: SingleEPaperContainer) : Action()
        /**
         * Opens the region selector without changing state.
         */
        data object SelectRegionClick : Action()
        /**
         * Carries the region chosen in the region selector.
         */
        data class NewRegionSelected(val region: EpaperRegion) : Action()
        /**
         * Page-view tracking, deferred while the oewa path is unknown.
         */
        data object TrackView : Action()
        /**
         * Tracks leaving the page.
         */
        data object TrackLeftView : Action()
        /**
         * Reloads with the current date and region.
         */
        data object Retry : Action()
        /**
         * Reloads the latest issue only when shouldLoadLatestIssue allows it.
         */
        data object OnResume : Action()
        /**
         * Tracks leaving the page.
         */
        data object OnPause : Action()
    }

    /**
     * Each mutation replaces exactly one State field in the reducer. SetOewa may also clear
     * needTrackView.
     */
    sealed class Mutation {
        /**
         * Emitted by NewRegionSelected and by later values of the stored region.
         */
        data class SetSelectedRegion(val selectedRegion: EpaperRegion) : Mutation()
        /**
         * Holds a non-null date; a null date is never stored.
         */
        data class SetSelectedDate(val selectedDate: Date) : Mutation()
        /**
         * Replaces State.responseDate.
         */
        data class SetResponseDate(val responseDate: Date) : Mutation()
        /**
         * Replaces State.isLoading.
         */
        data class SetLoading(val isLoading: Boolean) : Mutation()
        /**
         * Replaces the whole list of current issues.
         */
        data class SetCurrentIssues(val issue: List<SingleEPaperContainer>) : Mutation()
        /**
         * Replaces the whole section list.
         */
        data class SetSections(val sections: List<EPaperContainer>) : Mutation()
        /**
         * Null clears the failure and stops the access-stream re-requests.
         */
        data class SetIssueAccessFailed(val readerUrl: String?) : Mutation()
        /**
         * Set to true when an access request starts and to false on every result branch.
         */
        data class SetIsRequestingAccess(val isRequestingAccess: Boolean) : Mutation()
        /**
         * Replaces State.error.
         */
        data class SetError(val error: Throwable?) : Mutation()
        /**
         * Replaces State.userSetDateTimeStamp.
         */
        data class SetUserSetDateTimeStamp(val userSetDateTimeStamp: ZonedDateTime?) : Mutation()
        /**
         * A non-null path also fires a deferred trackView inside the reducer.
         */
        data class SetOewa(val oewaPath: String?) : Mutation()
        /**
         * Set when a view must be tracked once the oewa path is known.
         */
        data class SetNeedsTrackView(val needTrackView: Boolean) : Mutation()
        /**
         * Null clears the stored pubId.
         */
        data class SetPubIdAccessFailed(val pubId: String?) : Mutation()
    }

    /**
     * issueAccessFailed and pubIdAccessFailed hold the last denied request for re-requesting.
     * needTrackView marks a page view that is waiting for oewaPath. userSetDateTimeStamp feeds
     * shouldLoadLatestIssue.
     */
    data class State(
        val selectedRegion: EpaperRegion,
        val selectedDate: Date? = null,
        val responseDate: Date,
        val isLoading: Boolean = false,
        val currentIssues: List<SingleEPaperContainer> = emptyList(),
        val sections: List<EPaperContainer> = emptyList(),
        val issueAccessFailed: String? = null,
        val pubIdAccessFailed: String? = null,
        val isRequestingAccess: Boolean = false,
        val error: Throwable? = null,
        val userSetDateTimeStamp: ZonedDateTime? = null,
        val oewaPath: String? = null,
        val needTrackView: Boolean = false
    )

    /**
     * One-off events for the view, emitted through the controller's effect emitter rather than
     * stored in State.
     */
    sealed class Effect {
        /**
         * Carries the Issue to open.
         */
        data class OpenIssue(val issue: Issue) : Effect()
        /**
         * The view starts the access check and answers with AccessRequestResult.
         */
        data class RequestAccess(val readerUrl: String, val pubId: String?) : Effect()
        /**
         * Carries an info string for the view.
         */
        data class ShowInfo(val info: String) : Effect()
        /**
         * Carries the region the selector should start from.
         */
        data class OpenRegionSelector(val currentRegion: EpaperRegion) : Effect()
    }

    /**
     * Returns a cold flow, so each collection, for example each Retry or region change, runs a
     * fresh loadDataFlow for the given date and region.
     */
    internal fun loadData(scope: EffectEmitter<Effect>, date: Date?, region: EpaperRegion): Flow<Mutation> =
        flow { loadDataFlow(date, this@CurrentIssueViewModel, region) }

    /**
     * The selected issue is kept only if a user-set timestamp exists, timeStamp.plusMinutes(30).toLocalDate() is not
     * after timeStamp.toLocalDate(), and the selected date is not in the future. Without a timestamp, the
     * latest issue is loaded whenever getViennaEpaperDate() is after the current time in Europe/Vienna.
     */
    internal fun shouldLoadLatestIssue(): Boolean {
        // check if latest issue should be loaded
        val keepSelectedIssue = currentState.userSetDateTimeStamp?.let { timeStamp ->
            val sixO_clock = timeStamp.plusMinutes(30)
            // The date comparison is true only when adding 30 minutes stays on the same calendar
            // day. For example, 10:00 becomes 10:30, the same day, so the selection is kept. 23:40
            // becomes 00:10 on the next day, so it is not kept.
            sixO_clock.toLocalDate() <= timeStamp.toLocalDate()
                    && currentState.selectedDate?.after(Calendar.getInstance().time) != true
        } ?: false
        // The latest issue loads only when the selection is not kept and the Vienna e-paper date
        // lies after the current moment in Vienna.
        val shouldLoadLatestIssue = !keepSelectedIssue &&
                getViennaEpaperDate().after(ZonedDateTime.now(ZoneId.of("Europe/Vienna")).toDate())
        // The decision is logged at debug level.
        Timber.d("Current Issue, latest: $shouldLoadLatestIssue")
        // OnResume reloads with a null date only when this is true.
        return shouldLoadLatestIssue
    }

    /**
     * Marks the state as requesting and asks the view for the access check. The outcome returns
     * later as an AccessRequestResult action.
     */
    private fun requestAccess(
        scope: EffectEmitter<Effect>,
        url: String,
        pubId: String?
    ): Flow<Mutation> = flow {
        // The requesting flag is set before the effect is sent.
        emit(Mutation.SetIsRequestingAccess(true))
        // The effect carries the reader URL and pubId of the requested issue.
        scope.emitEffect(Effect.RequestAccess(url, pubId))
    }

    /**
     * Called from OnIssueClick's onStart, before the access request, when the issue has a type.
     */
    internal fun setEPaperOpenIssueSource(type: String) {
        // Unknown types fall back to SUPPLEMENT, as "suppl" does.
        val issueSource = when (type) {
            "main" -> PianoEpaperOpenIssueSource.MAIN
            "suppl" -> PianoEpaperOpenIssueSource.SUPPLEMENT
            "weekendSuppl", "extraSuppl" -> PianoEpaperOpenIssueSource.SPECIAL
            "regions" -> PianoEpaperOpenIssueSource.REGIONAL
            else -> PianoEpaperOpenIssueSource.SUPPLEMENT
        }
        // The mapped source is handed to the tracker.
        tracker.setEpaperTrackingOpenIssueSource(issueSource)
        // The navigation area is always EPAPER_MAIN.
        tracker.setEpaperNavigationArea(GeneralNavigationArea.EPAPER_MAIN)
    }

    /**
     * Reports the chosen region by name, with the header area and the e-paper start element.
     */
    internal fun trackRegionSelected(selectedRegion: EpaperRegion) {
        // The header area and the e-paper start element are passed by their string values.
        tracker.trackPianoEpaperChooseRegion(
            selectedRegion.regionName,
            GeneralNavigationArea.HEADER.area,
            GeneralNavigationElement.EPAPER_START.element
        )
    }

    /**
     * Reports the region control click together with the current region name.
     */
    internal fun trackRegionClick(selectedRegion: EpaperRegion) {
        // The header area is passed as the value itself, while the elements are passed as strings.
        tracker.trackPianoNavigationSelection(
            GeneralNavigationArea.HEADER,
            GeneralNavigationElement.REGION.element,
            selectedRegion.regionName,
            GeneralNavigationElement.EPAPER_START.element
        )
    }

    /**
     * Called only for non-null dates from SetSelectedDate.
     */
    internal fun trackSelectedDate(date: Date, selectedRegion: EpaperRegion){
        // Records the region name and the chosen date.
        tracker.trackPianoChooseIssueDate(selectedRegion.regionName, date)
    }

    /**
     * Called from the TrackView action when the path is known, or from the reducer when SetOewa
     * supplies it later.
     */
    internal fun trackView(oewaPath: String?) {
        // Records the page view with the oewa path.
        tracker.trackView(Page.EPAPER, oewaPath)
        // Records the overview page display.
        tracker.trackPianoOverviewPageDisplay(Page.EPAPER)
        // Records the page under "app/epaper".
        tracker.trackChartBeat("app/epaper")
    }

    /**
     * Uses the same path as trackView, with the extra true argument. It is called on TrackLeftView
     * and OnPause.
     */
    internal fun trackLeftView() = tracker.trackChartBeat("app/epaper", true)
}
