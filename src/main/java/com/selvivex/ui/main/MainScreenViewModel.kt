/*
 * Drives the main screen through a controller: UI actions become flows of mutations, the reducer
 * folds those into an immutable State, and one-off navigation, drawer and permission requests
 * travel as effects. Besides action-driven mutations, the controller merges long-lived sources
 * (stored onboarding flags, selected region, interests, sections, subscription accesses, drawer
 * and bottom-bar events), so State follows them as they change. At start-up one sequence counts
 * the launch, runs several loading jobs in parallel, waits for them, settles whether onboarding
 * can be skipped and only then marks loading as finished. Derived State flags decide which
 * onboarding or blocking screen appears.
 */
package com.selvivex.ui.main

import android.content.Context
import android.os.Build
import androidx.annotation.IdRes
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import at.florianschuster.control.ControllerStart
import at.florianschuster.control.EffectEmitter
import at.florianschuster.control.EffectMutatorContext
import at.florianschuster.control.bind
import at.florianschuster.control.createEffectController
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.RegionRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.data.model.local.Push
import com.selvivex.data.model.local.ressort.Ressort
import com.selvivex.data.model.remote.firstid.FirstIDRequestData
import com.selvivex.data.model.remote.patron.AppVersion
import com.selvivex.data.model.remote.patron.SectionListDto
import com.selvivex.data.model.remote.patron.SectionTitleDto
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.RessortProvider
import com.selvivex.data.provider.StatusProvider
import com.selvivex.data.remote.FirstIDApi
import com.selvivex.data.remote.PatronApi
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.main.drawer.DrawerAdapter
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavManager
import com.selvivex.util.MainDrawerManager
import com.selvivex.util.UserSyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Holds no mutable fields of its own. All screen data lives in the controller's State, and the
 * injected repositories and managers are only read or called from the mutator and the start-up
 * flow.
 */
class MainScreenViewModel(
    private val prefRepo: PrefRepo,
    internal val statusProvider: StatusProvider,
    internal val pianoAbohubApi: PianoAbohubApi,
    internal val userRepo: UserRepo,
    internal val klzPurchaseManager: KlzPurchaseManager,
    internal val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val drawerManager: MainDrawerManager,
    internal val ressortProvider: RessortProvider,
    internal val prefDataRepo: PrefDataRepo,
    private val regionProvider: RegionProvider,
    private val interestProvider: InterestProvider,
    private val elroNexManager: ElroNexManager,
    private val bottomNavManager: BottomNavManager,
    internal val bottomNavTracker: BottomNavTracker,
    internal val regionRepo: RegionRepo,
    internal val userSyncManager: UserSyncManager,
    internal val patronApi: PatronApi,
    internal val trackerV2: Tracker,
    internal val firstIDApi: FirstIDApi,
) : ControllerViewModel<MainScreenViewModel.Action, MainScreenViewModel.State,
    MainScreenViewModel.Effect>() {

    /**
     * Only Android 13 and later need the runtime check. On older versions the method reports true,
     * so start-up subscribes to channels instead of asking for permission.
     */
    private fun areNotificationEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManagerCompat
                .from(context)
                .areNotificationsEnabled()
        } else true

    /**
     * With ControllerStart.Immediately, the mutations transformer, including the start-up
     * sequence, begins as soon as the view model is built rather than on the first state read.
     * runBlocking holds the constructing thread until the first stored onboarding value arrives.
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(
            // the stored onboarding state is read synchronously for the first state
            isOnboardingDone = runBlocking { prefDataRepo.isOnBoardingDone.first() },
        ),
        mutator = { action -> controllerActionToFlow(action) },
        reducer = { mutation, previousState -> reduce(mutation, previousState) },
        mutationsTransformer = { mutations -> controllerEffects(mutations) },
        controllerStart = ControllerStart.Immediately,
    )

    /**
     * Inputs from the UI; each case maps to one branch of controllerActionToFlow.
     */
    sealed class Action {
        data class OnDestinationChanged(val id: Int) : Action()
        data class OnDrawerAction(val action: DrawerAdapter.DrawerItemAction) : Action()
        data class ElroNexEvent(val push: Push) : Action()
        data class OnNotificationPermission(val granted: Boolean) : Action()
        data object OnCalbedexUrlHandled : Action()
        object DrawerCloseClicked : Action()
        object ForceUpdateClick : Action()
        data class UpdateFirstID(val data: FirstIDRequestData) : Action()
        data object CheckToken : Action()
        data class OnCalbedexAction(val url: String) : Action()
    }

    /**
     * State changes produced by actions and by the merged sources; reduce applies each one to
     * exactly one State field.
     */
    sealed class Mutation {
        data class SetSections(val sections: List<Any>) : Mutation()
        data class SetFinishedLoading(val status: Boolean) : Mutation()
        data class SetIsOnboardingDone(val isDone: Boolean) : Mutation()
        data class SetIsMyAppOnboardingDone(val isDone: Boolean) : Mutation()
        data class SetMainRegion(val region: Region?) : Mutation()
        data class SetInterestItems(val items: List<InterestItem>) : Mutation()
        data class SetIsUserLoggedIn(val isUserLoggedIn: Boolean) : Mutation()
        data class SetSkippedOnboarding(val skipped: Boolean) : Mutation()
        data class SetCalbedexUrl(val url: String?) : Mutation()
        data class SetIsAnyPokVendorMissing(val isAnyPOKVendorMissing: Boolean?) : Mutation()
        data class SetHasPokAbo(val hasPokAbo: Boolean?) : Mutation()
    }

    /**
     * One-off signals for the UI that never become part of State, such as navigation, drawer and
     * bottom-bar visibility and the permission prompt.
     */
    sealed class Effect {
        data class UpdateUiToSelectedDestination(val destination: BottomNavTracker.Item) : Effect()
        object OpenBottomNav : Effect()
        object HideBottomNav : Effect()
        object OpenDrawer : Effect()
        object CloseDrawer : Effect()
        object RequestNotificationPermission : Effect()
        data class HandlePush(val id: Long?, val url: String?, val title: String?) : Effect()
        data class NavigateToRessort(val ressort: Ressort) : Effect()
        object NavigateToStore : Effect()
        object NavigateToMyAppOnboarding : Effect()
        data class HandleStatusUpdate(val status: AppVersion) : Effect()
    }

    /**
     * Nullable fields start as null to mean no value has arrived yet, which the derived flags
     * below treat differently from an explicit false.
     */
    data class State(
        val finishedLoading: Boolean = false,
        val ressorts: List<Any> = listOf(),
        val isLoggedIn: Boolean? = null,
        val mainRegion: Result<Region?>? = null,
        val interestItems: List<InterestItem> = listOf(),
        val isOnboardingDone: Boolean,
        val isMyAppOnboardingDone: Boolean = true,
        val skippedOnboarding: Boolean = false,
        val calbedexUrl: String? = null,
        val isAnyPOKVendorMissing: Boolean? = null,
        val hasPokAbo: Boolean? = null,
    ) {
        val showOnBoarding: Boolean
            get() {
                // mainRegion stays null until the first region emission. After that, a null region
                // alone forces onboarding: Result.success(null) gives true whatever the other
                // flags are.
                if (mainRegion != null) {
                    mainRegion.getOrNull() ?: return true
                }
                // Otherwise onboarding shows when the stored flag is not done or the user is known
                // to be logged out; an unknown login state (null) does not force it. Example:
                // region set, isOnboardingDone true and isLoggedIn null give false.
                return if (!isOnboardingDone || isLoggedIn == false) true else false
            }

        /**
         * Follows the main onboarding: true only once that is done and the my-app flag is still
         * false.
         */
        val showMyAppOnboarding: Boolean
            get() = isOnboardingDone && !isMyAppOnboardingDone

        /**
         * Never blocks while onboarding is shown. Otherwise it blocks only when a vendor is
         * reported missing and the user is not known to hold an abo. Example: missing true with
         * hasPokAbo null gives true; missing true with hasPokAbo true gives false; missing null
         * gives false.
         */
        val pokBlock: Boolean
            get() = when {
                showOnBoarding -> false
                isAnyPOKVendorMissing == true && hasPokAbo == true -> false
                isAnyPOKVendorMissing == true -> true
                else -> false
            }
    }

    /**
     * Each action becomes a flow of mutations. Branches that only trigger side effects use flow
     * builders that emit nothing, so State is untouched. A destination change merges the tracking
     * flow with destinationChangedAction so both run concurrently. The Calbedex actions set the
     * URL and clear it again once the UI reports it handled.
     */
    private fun EffectMutatorContext<Action, State, Effect>.controllerActionToFlow(action: Action): Flow<Mutation> = when (action) {
        is Action.OnNotificationPermission -> handleNotificationPermission(granted = action.granted)
        is Action.ElroNexEvent -> flow<Mutation> {
            // Runs inside the flow builder, so tracking and the push effect happen when the
            // mutator collects it, and no mutation follows.
            handleElroNex(push = action.push)
        }
        is Action.OnDestinationChanged -> merge(handleDestinationChanged(id = action.id), flow<Mutation> { destinationChangedAction(this@controllerActionToFlow, action) })
        is Action.OnDrawerAction -> handleDrawerAction(action = action.action)
        is Action.OnCalbedexAction -> flowOf(Mutation.SetCalbedexUrl(action.url))
        is Action.OnCalbedexUrlHandled -> flowOf(Mutation.SetCalbedexUrl(null))
        Action.CheckToken -> checkToken()
        is Action.UpdateFirstID -> updateFirstId(action)
        // Only emits an effect; the store navigation itself is left to the UI observing it.
        Action.ForceUpdateClick -> flow<Mutation> {
            emitEffect(Effect.NavigateToStore)
        }
        Action.DrawerCloseClicked -> flow<Mutation> {
            emitEffect(Effect.CloseDrawer)
        }
    }

    /**
     * Each fixed drawer item calls its matching drawer manager method, and a ressort click is
     * handed to ressortClickAction with the action rewrapped. The flow emits no mutations.
     */
    private fun EffectEmitter<Effect>.handleDrawerAction(action: DrawerAdapter.DrawerItemAction) = flow<Mutation> {
        when (action) {
            DrawerAdapter.DrawerItemAction.CLUB -> drawerManager.navigateToClub()
            DrawerAdapter.DrawerItemAction.KLZ_TAPE -> drawerManager.navigateToKLZTape()
            DrawerAdapter.DrawerItemAction.EPAPER -> drawerManager.navigateToEpaper()
            DrawerAdapter.DrawerItemAction.TAGEBOOK -> drawerManager.navigateToDigitaleTageBooks()
            DrawerAdapter.DrawerItemAction.INFO -> drawerManager.navigateToInfo()
            DrawerAdapter.DrawerItemAction.SETTINGS -> drawerManager.navigateToSettings()
            DrawerAdapter.DrawerItemAction.FAQ -> drawerManager.navigateToFaq()
            DrawerAdapter.DrawerItemAction.WRITE_US -> drawerManager.navigateToWriteUs()
            DrawerAdapter.DrawerItemAction.LEGAL -> drawerManager.navigateToLegal()
            DrawerAdapter.DrawerItemAction.ABO -> drawerManager.navigateToAbo()
            DrawerAdapter.DrawerItemAction.RATE_APP -> drawerManager.rateApp()
            DrawerAdapter.DrawerItemAction.OPEN_LINK_SAVER -> drawerManager.navigateToLinkSaver()
            is DrawerAdapter.DrawerItemAction.RessortClick -> ressortClickAction(this@handleDrawerAction, Action.OnDrawerAction(action))
        }

        // and close the drawer afterwards, no matter the state
        emitEffect(Effect.CloseDrawer)
    }

    /**
     * A denied permission triggers a request effect; a granted one subscribes to every available
     * channel.
     */
    private fun EffectEmitter<Effect>.handleNotificationPermission(granted: Boolean) = flow<Mutation> {
        if (!granted) {
            emitEffect(Effect.RequestNotificationPermission)
        } else {
            subscribeAllChannels()
        }
    }

    /**
     * Only records the tab name for tracking; ids without a mapping are tracked as an empty
     * string.
     */
    private fun EffectEmitter<Effect>.handleDestinationChanged(id: Int) = flow<Mutation> {
        bottomNavTracker.trackDestination(menuItemIdToFragmentName(id))
    }

    /**
     * Wraps validateTokenAction so it runs each time the action's flow is collected; no mutation
     * is emitted.
     */
    private fun checkToken() = flow<Mutation> {
        validateTokenAction()
    }

    /**
     * Same pattern as checkToken: the request data is passed through and nothing reaches the
     * reducer.
     */
    private fun updateFirstId(action: Action.UpdateFirstID) = flow<Mutation> {
        updateFirstIdAction(action)
    }

    /**
     * Merges the start-up sequence, the long-lived repository and manager flows and the action
     * mutations into one stream for the reducer. A failure in the start-up sequence is logged and
     * passed to emitFinishedLoading instead of ending the merged stream, so the other sources keep
     * running.
     */
    private fun EffectEmitter<Effect>.controllerEffects(mutations: Flow<Mutation>): Flow<Mutation> = merge(
        handleAppStart().catch { Timber.e(it); emitFinishedLoading(it) },
        userSyncManager.globalSyncUserFlow.filterIsInstance<Mutation>(),
        prefDataRepo.sectionsFlow
            .filterNotNull()
            .map { Mutation.SetSections(sectionResponseToList(it)) },
        drawerManager.drawerFlow
            .bind { event ->
                when (event) {
                    // Drawer and bottom-bar events only emit effects; filterIsInstance<Mutation>
                    // keeps their values from reaching the reducer.
                    MainDrawerManager.DrawerEvent.Open -> emitEffect(Effect.OpenDrawer)
                }
            }
            .filterIsInstance<Mutation>(),
        bottomNavManager.bottomNavFlow
            .map { event ->
                when (event) {
                    BottomNavManager.BottomNavEvent.Open -> Effect.OpenBottomNav
                    BottomNavManager.BottomNavEvent.Hide -> Effect.HideBottomNav
                }
            }
            .bind(to = this::emitEffect)
            .filterIsInstance<Mutation>(),
        prefDataRepo.isOnBoardingDone.map { Mutation.SetIsOnboardingDone(it) },
        prefDataRepo.isMyAppOnboardingDone.map { Mutation.SetIsMyAppOnboardingDone(it) },
        regionProvider.selectedRegionFlow.map { Mutation.SetMainRegion(it) },
        interestProvider.myInterestItemObservable().map { Mutation.SetInterestItems(it) },
        ControllerMap8Flow(merge(pianoAbohubApi.accesses.map { }, callbackFlow { awaitDidomiReady() })),
        pianoAbohubApi.accesses.map { Mutation.SetHasPokAbo(it.isNotEmpty()) },
        mutations,
    )

    /**
     * SetMainRegion wraps the region in Result.success, so mainRegion becomes non-null after the
     * first emission even when the region itself is null.
     */
    private fun reduce(mutation: Mutation, state: State) = when (mutation) {
        is Mutation.SetSections -> state.copy(ressorts = mutation.sections)
        is Mutation.SetFinishedLoading -> state.copy(finishedLoading = mutation.status)
        is Mutation.SetIsOnboardingDone -> state.copy(isOnboardingDone = mutation.isDone)
        is Mutation.SetMainRegion -> state.copy(mainRegion = Result.success(mutation.region))
        is Mutation.SetInterestItems -> state.copy(interestItems = mutation.items)
        is Mutation.SetIsUserLoggedIn -> state.copy(isLoggedIn = mutation.isUserLoggedIn)
        is Mutation.SetSkippedOnboarding -> state.copy(skippedOnboarding = mutation.skipped)
        is Mutation.SetIsMyAppOnboardingDone -> state.copy(isMyAppOnboardingDone = mutation.isDone)
        is Mutation.SetCalbedexUrl -> state.copy(calbedexUrl = mutation.url)
        is Mutation.SetHasPokAbo -> state.copy(hasPokAbo = mutation.hasPokAbo)
        is Mutation.SetIsAnyPokVendorMissing -> state.copy(isAnyPOKVendorMissing = mutation.isAnyPOKVendorMissing)
    }

    /**
     * Tracks the notification tap before the UI is told to open it. The title comes from the saved
     * state entry barTitle and may be null.
     */
    internal fun EffectEmitter<Effect>.handleElroNex(push: Push) {
        trackerV2.trackNotificationClick(push)

        emitEffect(
            Effect.HandlePush(
                url = push.url,
                id = push.id,
                title = savedStateHandle.get("barTitle")
            )
        )
    }

    private fun EffectEmitter<Effect>.handleAppStart(): Flow<Mutation> = flow {
        // Counts the launch first, once per run of this start-up sequence.
        prefRepo.increaseAppStarts()

        emit(Mutation.SetIsUserLoggedIn(pianoAbohubApi.isUserLoggedIn()))

        // The jobs run in viewModelScope rather than in this flow, so they end only with the view
        // model. The URL whitelist and app-start user sync are not joined and may still be running
        // when loading finishes.
        val statusTask = viewModelScope.launch {
            loadStatus(this@handleAppStart)
        }
        val productSyncTask = viewModelScope.launch { handleAppStartProductSync() }
        viewModelScope.launch { handleAppStartUrlWhitelist() }
        viewModelScope.launch { userSyncManager.appStartSync() }
        val sectionsTask = viewModelScope.launch { loadSections() }
        val userPianoSyncTask = viewModelScope.launch { syncUserPiano() }

        // A notification that opened the screen is handled right away, before the parallel jobs
        // finish.
        if (savedStateHandle.contains("notification")) {
            val push = savedStateHandle.get<Push>("notification")
            if (push != null) {
                handleElroNex(push)
            }
        }

        // wait for these tasks to finish before verifying the state
        listOf(statusTask, sectionsTask, productSyncTask, userPianoSyncTask).joinAll()

        if (pianoAbohubApi.isUserLoggedIn()) {
            // a logged in user who already has a region does not need the onboarding
            val payload = regionProvider.selectedRegionFlow.first()
            if (payload != null) {
                // Only a first-time skip marks onboarding as skipped and sets up notifications.
                // With notifications enabled it subscribes to all channels; otherwise it asks for
                // permission.
                if (!prefDataRepo.isOnBoardingDone.first()) {
                    emit(Mutation.SetSkippedOnboarding(true))

                    if (areNotificationEnabled()) {
                        subscribeAllChannels()
                    } else {
                        emitEffect(Effect.RequestNotificationPermission)
                    }
                }

                // Stored for any logged-in user with a region, so on later starts the flag check
                // above is true and this block is skipped.
                prefDataRepo.setIsOnboardingDone(true)
            }
        }

        // More than one selected interest counts as having completed the my-app onboarding: two
        // interests set the flag, while one leaves it unchanged.
        interestProvider.getSelectedInterests().size.let {
            if (it > 1) prefDataRepo.setIsMyAppOnboardingDone(true)
        }

        // the onboarding is decided only now, with the profile's region stored
        emit(Mutation.SetFinishedLoading(true))
    }

    /**
     * runCatching turns any failure while fetching topics or subscribing into a log entry. Topics
     * subscribed before the failure stay subscribed, and the rest are skipped.
     */
    internal suspend fun subscribeAllChannels() {
        runCatching {
            elroNexManager.availableTopicsSus().forEach {
                elroNexManager.getInstance().addSubscriptionTopic(it.id)
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    /**
     * Builds a flat list: a heading, the ressorts, a second heading, then the further topics. A
     * null list is skipped but its heading is kept, so three ressorts with null more give five
     * items.
     */
    internal fun sectionResponseToList(response: SectionListDto): List<Any> {
        val list = mutableListOf<Any>()
        list.add(SectionTitleDto("Ressorts"))
        response.ressorts
            ?.forEach {
                list.add(it)
            }
        list.add(SectionTitleDto("Weitere Themen"))
        response.more
            ?.forEach {
                list.add(it)
            }
        return list
    }

    /**
     * Maps bottom-navigation ids to tracking names; any other id yields an empty string.
     */
    internal fun menuItemIdToFragmentName(@IdRes menuId: Int): String {
        return when (menuId) {
            R.id.clubFragment -> "club"
            R.id.currentIssueFragment -> "epaper"
            R.id.tickerFragment -> "ticker"
            R.id.myAppFragment -> "meine-app"
            R.id.newsFragment -> "meine-seite"
            else -> ""
        }
    }
}
