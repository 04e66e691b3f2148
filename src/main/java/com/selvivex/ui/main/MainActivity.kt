/*
 * Hosts the main screen and routes the app's screen-level state and events through it. onCreate
 * sets up the splash screen, bottom navigation, back handling and the section drawer. It then
 * starts two groups of collectors: one lives while the activity is resumed and drives consent
 * notices, composer web views, onboarding and the no-internet blocker; the other lives until
 * destroy and turns MainScreenViewModel state and one-shot effects into navigation, drawer, status
 * bar and update-screen changes. Incoming intents, whether at start, from onNewIntent or from
 * ElroNex open events, go through handleIntent, which removes the article, link and push data it
 * uses so each is handled once. onResume installs the Firebase in-app message display and onStop
 * tears it down.
 */
package com.selvivex.ui.main

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.webkit.URLUtil
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.customview.widget.Openable
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import applinks.DeferredLinkData
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.valtalia.enews.Doc
import com.valtalia.enews.events.CCIArchiveSearchEvent
import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import com.valtalia.enews.events.api.CCIReadingEventListener
import com.valtalia.nativesearchkit.search.OnItemClickedListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.MessageType
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.CalbedexMeEventListener
import com.selvivex.R
import com.selvivex.data.local.AndroidParams
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.Push
import com.selvivex.data.model.remote.firstid.getDeviceData
import com.selvivex.data.model.remote.patron.AppVersion
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.data.provider.UserProvider
import com.selvivex.databinding.ActivityMainBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.GDPRManager
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.billing.startIAPSus
import com.selvivex.ui.epaper.SearchIssueManager
import com.selvivex.ui.inappmessaging.FiamManager
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDialog
import com.selvivex.ui.inappmessaging.KLZInAppMessagingDisplay
import com.selvivex.ui.main.drawer.DrawerAdapter
import com.selvivex.ui.tracking.Tracker
import com.selvivex.ui.tracking.setupChartbeat
import com.selvivex.ui.web.SimpleWebviewActivity
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.addReferrerUrl
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.util.extensionfunctions.openRessort
import com.selvivex.util.launchWhenCreatedCancelWhenDestroyed
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.network.NetworkConnectionManager
import com.selvivex.util.services.InterstitialServiceHandler
import com.selvivex.util.startComposer
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import org.json.JSONObject
import reactivecircus.flowbinding.android.view.clicks

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), OnItemClickedListener, CCIReadingEventListener {

    /**
     * Goes into a parcel as its constant name and is read back with valueOf. A name that matches
     * no constant makes valueOf throw IllegalArgumentException, and a null string fails at the !!
     * in createFromParcel.
     */
    enum class StartSite : Parcelable {
        MY_SITE, PUSH, TICKER, TODAY, DISCOVER, SORT, REGION, TOPICS;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<StartSite> {
            override fun createFromParcel(parcel: Parcel) = StartSite.valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<StartSite?> = arrayOfNulls(size)
        }
    }

    /**
     * Set when a logged-out deep link is sent to the web view. startLoginIfNeeded checks it, so
     * the login screen is not opened while this activity is finishing.
     */
    private var blockLogin = false

    /**
     * Set to true just before the NavigateToMyAppOnboarding effect opens onboarding. The resumed
     * collector on showMyAppOnboarding acts only while this is true: it waits for the flag in
     * state to turn false, navigates to myAppFragment and clears this field.
     */
    internal var isOnboardingMyApp: Boolean = false

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    @Inject
    lateinit var interstitialServiceHandler: InterstitialServiceHandler

    @Inject
    lateinit var interestProvider: InterestProvider

    @Inject
    lateinit var regionProvider: RegionProvider

    @Inject
    lateinit var userProvider: UserProvider

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var klzPurchaseManager: KlzPurchaseManager

    @Inject
    lateinit var elroNexManager: ElroNexManager

    @Inject
    lateinit var prefDataRepo: PrefDataRepo

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    internal val viewModel: MainScreenViewModel by viewModels()
    private val ressortsAdapter = DrawerAdapter()
    internal val binding by viewBinding(ActivityMainBinding::bind)
    /**
     * Forces the consent notice on the first qualifying consent check even if the SDK does not ask
     * for user status. It is cleared as soon as that branch runs, not when the onReady callback
     * fires.
     */
    private var firstStart = true
    internal lateinit var navController: NavController
    /**
     * Limits the access refresh on PaywallTermImpression to once per resumed period. onPause
     * resets it.
     */
    var composerPokAccessCheckDone = false
    /**
     * Holds the display callbacks for the last in-app message, so onStop can report that message
     * as dismissed.
     */
    private var callback: FirebaseInAppMessagingDisplayCallbacks? = null
    private var klzInAppMessage: KLZInAppMessagingDialog? = null
    /**
     * The running POK composer collection. startPokComposer cancels it before starting a new one,
     * and the pokBlock collector cancels it when blocking ends. Whether it is null also decides
     * whether webViewPok is shown while input is blocked.
     */
    var pokComposeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // In-app messages stay suppressed from the start. onResume lifts this only after the first
        // GDPR initialization is done.
        Firebase.inAppMessaging.setMessagesSuppressed(true)
        // The splash screen API requires this call before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // UI setup for the consent SDK runs only for logged-in users who have finished onboarding.
        // The setupChartbeat call runs whenever the SDK becomes ready.
        Didomi.getInstance().onReady {
            if (pianoAbohubApi.isUserLoggedIn() && viewModel.currentState.isOnboardingDone) {
                Didomi.getInstance().setupUI(this)
            }
            setupChartbeat(applicationContext)
        }
        // Re-evaluated while the splash is up. It stays on screen until loading finishes, and also
        // after that while onboarding is due and GDPRManager is not ready. For example, with
        // finishedLoading true, showOnBoarding true and GDPR not ready, the splash stays.
        splashScreen.setKeepOnScreenCondition {
            !viewModel.currentState.finishedLoading || (viewModel.currentState.showOnBoarding && !GDPRManager.isReady())
        }
        lifecycleScope.launch {
            // Device data is gathered inside a coroutine because getDeviceData runs in one; the
            // result is then dispatched to the view model.
            viewModel.dispatch(MainScreenViewModel.Action.UpdateFirstID(this@MainActivity.getDeviceData(userRepo)))
        }
        initCalbedexMe()
        interstitialServiceHandler.isTablet = windowSizeClassHelper.isTablet()

        // Certain deep links are shown in a plain web view for users who are not logged in
        val data = intent.data
        // Only logged-out users are diverted, and only when one of the three checks matches.
        // finish() does not stop onCreate, so the rest of the setup still runs; blockLogin then
        // keeps the auth screen from starting on top of it.
        if (data != null && !pianoAbohubApi.isUserLoggedIn()) {
            if (data.toString().contains("newspaper.example/dsi") ||
                data.toString().contains("6286156") ||
                UrlHandler.isNotAllowed(data.toString(), true)
            ) {
                blockLogin = true
                val webViewIntent = Intent(applicationContext, SimpleWebviewActivity::class.java)
                webViewIntent.putExtra("URL", data.toString())
                // Setting the package keeps the intent inside this app.
                webViewIntent.setPackage(applicationContext.packageName)
                startActivity(webViewIntent)
                finish()
            }
        }

        setContentView(R.layout.activity_main)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigation.setupWithNavController(navController)
        // This replaces the item-selected listener installed by setupWithNavController. Selection
        // goes through onNavDestinationSelected, and the item is marked checked and the event
        // reported as handled even when that navigation fails.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
            item.isChecked = true
            true
        }

        // Tapping the current tab is passed to BottomNavScrollManager. Tapping a tab while deeper
        // in its stack pops back to the tab's own destination, which stays on the stack because
        // inclusive is false.
        binding.bottomNavigation.setOnItemReselectedListener { item ->
            if (navController.currentDestination?.id == item.itemId) {
                BottomNavScrollManager.onBottomNavReClick(item.itemId)
            } else {
                navController.popBackStack(item.itemId, false)
            }
        }

        // Starts disabled, which leaves the system default back behaviour in place. The
        // destination listener enables it only when there is a previous back stack entry and the
        // current destination is not a bottom navigation item.
        val backCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                val previousBottomNavItem = navController.previousBackStackEntry?.destination?.let {
                    binding.bottomNavigation.menu.findItem(it.id)
                }
                val currentBottomNavItem = navController.currentDestination?.let {
                    binding.bottomNavigation.menu.findItem(it.id)
                }

                if (navController.previousBackStackEntry != null && currentBottomNavItem == null) {
                    // If the previous destination is a tab other than the checked one, the press
                    // is swallowed. If the previous destination is not a tab,
                    // previousBottomNavItem is null, `null == false` is false, and navigateUp
                    // runs.
                    if (previousBottomNavItem?.isChecked == false) return
                    NavigationUI.navigateUp(navController, null as Openable?)
                } else {
                    // Sends the task to the background instead of finishing the activity.
                    moveTaskToBack(true)
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Swiping cannot open the drawer; it opens and closes only through the OpenDrawer and
        // CloseDrawer effects.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The drawer content is padded by the system bar insets, and the insets are consumed so
        // the drawer's children do not apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navView.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.navView.root.setPadding(0, systemBars.top, 0, systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }

        // The result is not used here. The call only shows Play Services' resolution dialog when
        // the problem is one the user can resolve.
        areGooglePlayServicesAvailable()

        navController.addOnDestinationChangedListener { _, destination, _ ->
            val currentBottomNavItem = navController.currentDestination?.let {
                binding.bottomNavigation.menu.findItem(it.id)
            }
            // Kept in step with the check in handleOnBackPressed, so the callback only takes over
            // back presses on non-tab screens that have a previous entry.
            backCallback.isEnabled = navController.previousBackStackEntry != null && currentBottomNavItem == null
            viewModel.dispatch(MainScreenViewModel.Action.OnDestinationChanged(destination.id))
        }

        // A deferred link opens the authorization screen with the link's target
        DeferredLinkData.fetchDeferred(this) { linkData ->
            if (linkData != null) {
                // A null result means there is no deferred link, and nothing happens.
                startActivity(AuthActivity.newInstance(linkData.targetUri.toString()))
            }
        }

        val rvRessort = binding.navView.rvRessort
        rvRessort.layoutManager = LinearLayoutManager(this)
        rvRessort.adapter = ressortsAdapter
        rvRessort.setHasFixedSize(false)
        rvRessort.isNestedScrollingEnabled = false

        // This block starts each time the activity resumes and is cancelled on pause, so the
        // collectors inside it restart on every resume. Network listening is stopped when the
        // merged consent collector completes on cancellation.
        launchWhenResumedCancelWhenPaused {
            networkConnectionManager.startListenNetworkState()
            if (GDPRManager.hasFailed) {
                GDPRManager.initialize(application)
            }

            // The values in the merged flow are ignored. Any change in the three state fields, or
            // any result from resultSubject, only triggers a fresh read of currentState.
            merge(
                viewModel.state.distinctMap { it.isAnyPOKVendorMissing },
                viewModel.state.distinctMap { it.isOnboardingDone },
                viewModel.state.distinctMap { it.hasPokAbo },
                pianoAbohubApi.resultSubject
            )
                .bind {
                    if (viewModel.currentState.isOnboardingDone == true && Didomi.getInstance().isReady()) {
                        // This holds exactly when a POK vendor is missing and hasPokAbo is not
                        // true. With missing true and hasPokAbo false it starts the composer; with
                        // hasPokAbo true it does nothing.
                        if (viewModel.currentState.isAnyPOKVendorMissing == true && (viewModel.currentState.isAnyPOKVendorMissing != true || viewModel.currentState.hasPokAbo != true)) {
                            startPokComposer()
                            with(Didomi.getInstance()) {
                                if (shouldUserStatusBeCollected() || firstStart) {
                                    onReady {
                                        setupUI(this@MainActivity)
                                        // One notice at a time: the SDK finds a notice already
                                        // shown only once its show is committed.
                                        supportFragmentManager.executePendingTransactions()
                                        forceShowNotice(this@MainActivity)
                                    }
                                    firstStart = false
                                }
                            }
                        }
                    }

                    // Shows the no-internet blocker whenever the network flow reports that there
                    // is no connection.
                    networkConnectionManager.isNetworkConnectedFlow()
                        .bind { binding.tvNoInetBlocker.isVisible = !it }
                        .launchIn(this)
                }
                .launchIn(this)
                .invokeOnCompletion { networkConnectionManager.stopListenNetworkState() }

            // While pokBlock is true the blocker covers the screen, and webViewPok is shown only
            // if a composer job exists. When it becomes false, the job is cancelled and the web
            // view hidden.
            viewModel.state
                .distinctMap { it.pokBlock }
                .bind { shouldBlockInput ->
                    binding.didomiBlocker.isVisible = shouldBlockInput
                    if (!shouldBlockInput) {
                        pokComposeJob?.cancel()
                        binding.webViewPok.visibility = View.GONE
                    }
                    if (shouldBlockInput && pokComposeJob != null) binding.webViewPok.visibility = View.VISIBLE
                }.launchIn(this)

            viewModel.state
                .distinctMap { it.showMyAppOnboarding }
                .filter { !it && isOnboardingMyApp }
                .bind {
                    isOnboardingMyApp = false
                    navController.navigate(
                        R.id.myAppFragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.onboardingFragment, true, false).build()
                    )
                }
                .launchIn(this)

            // Nothing reaches AppStartHandler until loading has finished. After that, only changes
            // in showOnBoarding are passed on.
            viewModel.state
                .filter { it.finishedLoading }
                .distinctMap { it.showOnBoarding }
                .onEach { show -> AppStartHandler(this@MainActivity).handle(show) }
                .launchIn(this)

            // Null URLs are skipped; a new URL is opened by the story URL handler.
            viewModel.state.distinctMap { it.calbedexUrl }.filterNotNull()
                .onEach {
                    CalbedexUrlHandler(this@MainActivity).handle(it)
                }.launchIn(this)

            // This general composer renders into binding.webView, and only its StartIAP results
            // are acted on.
            this@MainActivity.startComposer(
                "url",
                tracker,
                null,
                "",
                customVariables = HashMap(),
                prefDataRepo = prefDataRepo,
                inlineWebViewProvider = { _, _ -> binding.webView }
            )
                .onEach { result ->
                    if (result is PianoComposeResult.StartIAP) startIAP(result.androidParams)
                }
                .launchIn(this)
        }

        // These collectors keep running across pause and resume and stop only when the activity is
        // destroyed.
        launchWhenCreatedCancelWhenDestroyed {
            binding.navView.ivClose.clicks()
                .map { MainScreenViewModel.Action.DrawerCloseClicked }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            ressortsAdapter.actions
                .map { MainScreenViewModel.Action.OnDrawerAction(it) }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            // Runs each time isLoggedIn changes to false. startLoginIfNeeded still checks the
            // API's own login state and blockLogin before starting the auth screen.
            viewModel.state.distinctMap { it.isLoggedIn }.filter { it == false }
                .bind { startLoginIfNeeded() }
                .launchIn(this)

            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        is MainScreenViewModel.Effect.HandleStatusUpdate -> handleStatusResult(effect.status)
                        is MainScreenViewModel.Effect.HandlePush -> startViewFromPush(effect.id, effect.url, effect.title)
                        MainScreenViewModel.Effect.OpenDrawer -> binding.drawerLayout.open()
                        MainScreenViewModel.Effect.CloseDrawer -> binding.drawerLayout.close()
                        is MainScreenViewModel.Effect.NavigateToRessort -> if (URLUtil.isValidUrl(effect.ressort.id)) {
                            if (UrlHandler.isHeadlessContent(effect.ressort.id)) {
                                UrlHandler(navController).openUrl(effect.ressort.id)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW).apply { setData(effect.ressort.id.addReferrerUrl().toUri()) }
                                startActivity(intent)
                            }
                        } else {
                            navController.openRessort(effect.ressort)
                        }
                        MainScreenViewModel.Effect.NavigateToStore -> showAppUpdate()
                        MainScreenViewModel.Effect.NavigateToMyAppOnboarding -> {
                            // Set before navigating, so the showMyAppOnboarding collector knows
                            // that this onboarding belongs to it.
                            isOnboardingMyApp = true
                            navController.navigateAndPopBackStack(
                                R.id.onboardingFragment,
                                null,
                                R.id.myAppFragment
                            )
                        }
                        MainScreenViewModel.Effect.RequestNotificationPermission -> requestNotificationPermission()
                        MainScreenViewModel.Effect.HideBottomNav -> {
                            binding.bottomNavigation.isVisible = false
                        }
                        MainScreenViewModel.Effect.OpenBottomNav -> {
                            binding.bottomNavigation.isVisible = true
                        }
                        is MainScreenViewModel.Effect.UpdateUiToSelectedDestination -> updateUiToSelected(effect.destination)
                    }
                }
                .launchIn(this)

            viewModel.state.distinctMap { it.ressorts }
                .bind { ressortsAdapter.submitList(it) }
                .launchIn(this)

            // Open events are handled as new intents, so any push in their extras is dispatched.
            elroNexManager.eventObservable
                .filterIsInstance(ElroNexManager.ElroNexEvent.OnOpened::class)
                .onEach { event -> handleIntent(event.intent, true) }
                .launchIn(this)
        }
    }

    /**
     * Returns true only when Play Services reports SUCCESS. Otherwise a dialog is shown if the
     * error is user-resolvable, and false is returned in either case.
     */
    private fun areGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(this, status, 0)?.show()
            }
            return false
        }
        return true
    }

    private fun initCalbedexMe() {
        CalbedexMe.init(this, "STORIFYME_API_KEY", "STORIFYME_ACCOUNT_ID", CalbedexMeEnv.EU)

        val calbedexMeEventListener = object : CalbedexMeEventListener() {
            override fun onAction(type: String, data: JSONObject) {
                super.onAction(type, data)
                // org.json throws when the "data" object or its "value" string is missing.
                // runCatching absorbs that, so malformed button actions are ignored and playback
                // stays open.
                runCatching {
                    // Only BUTTON actions are handled. The URL goes to the view model and the
                    // story playback is closed.
                    if (type == "BUTTON") {
                        val url = data.getJSONObject("data").getString("value")
                        viewModel.dispatch(MainScreenViewModel.Action.OnCalbedexAction(url))
                        CalbedexMe.instance.playbackController.closePlayback()
                    }
                }
            }
        }

        CalbedexMe.instance.eventListener = calbedexMeEventListener
    }

    internal fun onStartApp() {
        // MY_SITE opens the my-app screen; every other start site is ignored here.
        FiamManager.fiamFlow
            .bind { site ->
                when (site) {
                    StartSite.MY_SITE -> navController.navigate(R.id.myAppFragment)
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)

        // Marks the interest of the selected region as favorite and moves it to the top
        lifecycleScope.launch {
            val regionRessortId = regionProvider.selectedRegion?.ressort?.id ?: ""
            val item = interestProvider.getById(regionRessortId) ?: return@launch
            // Nothing changes when the region's interest is not found or is already a favorite.
            if (item.favorite) return@launch
            interestProvider.updateCheckedState(item, true)
            // Swaps the entry at position count - 1 with position 0. With four selected interests
            // after the update, positions 3 and 0 are swapped.
            interestProvider.getSelectedCount()?.let { count ->
                interestProvider.swapItems(count - 1, 0)
            }
        }

        // Passing false means push extras on the launch intent are ignored; only the article extra
        // and the data URI are handled.
        handleIntent(intent, false)
    }

    private fun startPokComposer() {
        // Cancelling first ensures only one POK composer collection runs at a time.
        pokComposeJob?.cancel()
        pokComposeJob = startComposer(
            "10185941",
            tracker,
            null,
            "pok",
            "10185941",
            prefDataRepo = prefDataRepo,
            inlineWebViewProvider = { _, _ -> binding.webViewPok }
        )
            .onEach {
                when (it) {
                    is PianoComposeResult.TrackElroNex -> elroNexManager.trackEvent(event = it.event)
                    PianoComposeResult.StartingController -> binding.webViewPok.visibility = View.VISIBLE
                    // INVISIBLE hides the web view but keeps its layout space, unlike GONE.
                    PianoComposeResult.NonSite -> binding.webViewPok.visibility = View.INVISIBLE
                    is PianoComposeResult.PCError -> Unit
                    PianoComposeResult.RefreshUserStatus -> Timber.d("Not Implemented yet")
                    is PianoComposeResult.StartIAP -> startIAP(it.androidParams)
                    is PianoComposeResult.StartRegister -> Unit
                    is PianoComposeResult.StartLogin -> Unit
                    is PianoComposeResult.OnHandleUrl -> UrlHandler(navController).openUrl(it.url)
                    is PianoComposeResult.LoginwallOfferImpression -> Unit
                    is PianoComposeResult.RegwallOfferImpression -> Unit
                    is PianoComposeResult.PaywallTermImpression -> {
                        // After the first impression in a resumed period, further impressions skip
                        // the refresh until onPause clears the flag.
                        if (composerPokAccessCheckDone) return@onEach
                        // Failures from the refresh calls are logged. The flag is still set
                        // afterwards, so a failed refresh is not retried before the next pause.
                        runCatching {
                            pianoAbohubApi.refreshAboStatus { }
                            pianoAbohubApi.updateAllAccessData { }
                            klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(this@MainActivity, null, null)
                        }.onFailure(Timber.Forest::e)
                        composerPokAccessCheckDone = true
                    }
                    is PianoComposeResult.Close -> {
                        // Closing the composer forces the consent notice right away if the SDK is
                        // ready, or otherwise once it becomes ready.
                        val didomi = Didomi.getInstance()
                        if (didomi.isReady()) {
                            didomi.forceShowNotice(this@MainActivity)
                        } else {
                            didomi.onReady { Didomi.getInstance().forceShowNotice(this@MainActivity) }
                        }
                    }
                    else -> Unit
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        intent.getBundleExtra("_args")?.let {
            // The article id is stored as a Long and used as an Int, and 0 means no article. A
            // missing key defaults to 0, so nothing opens and the bundle stays on the intent.
            val articleId = it.getLong("EXTRA_ARTICLE_ID", 0L).toInt()
            if (articleId != 0) {
                navController.openArticle(articleId)
                intent.removeExtra("_args")
            }
        }

        // The URI is recorded for tracking, opened, and then cleared from the intent, so handling
        // the same intent again does not reopen it.
        if (intent.data != null) {
            val uri = intent.data.toString()
            tracker.articlePageDeeplink = uri
            UrlHandler(navController).openUrl(uri, true)
            intent.data = null
        }

        // Push extras are read only for intents arriving after launch, via onNewIntent or a
        // ElroNex open event.
        if (isNewIntent) {
            // Push data is dispatched and then removed from the extras so it is processed once.
            val push = intent.extras?.get("notification") as Push?
            if (push != null) {
                viewModel.dispatch(MainScreenViewModel.Action.ElroNexEvent(push))
                intent.replaceExtras(intent.extras?.apply { remove("notification") })
            }
        }
    }

    private fun handleStatusResult(status: AppVersion) {
        if (status.updateAvailable() == UpdateStatus.FORCE_UPDATE) {
            // The listener has to be set before inflate() so that it runs for this inflation. Its
            // collectors run only while the activity is resumed, and a tap anywhere on the
            // inflated view opens the store.
            binding.viewStubForceUpdate.setOnInflateListener { _, inflatedView ->
                launchWhenResumedCancelWhenPaused {
                    ForceUpdateBinder(inflatedView, this@MainActivity).bind(this)
                    inflatedView.clicks()
                        .bind { showAppUpdate() }
                        .launchIn(this)
                }
            }
            binding.viewStubForceUpdate.inflate()
        } else {
            // Without a forced update, the normal login check runs instead.
            startLoginIfNeeded()
        }
    }

    private fun startViewFromPush(id: Long?, url: String?, title: String?) {
        if (url != null) {
            tracker.articlePageDeeplink = url
        }
        // An article id takes precedence over the URL. The URL is still recorded for tracking
        // whenever it is present.
        if (id != null) {
            navController.openArticle(id.toInt())
        } else {
            UrlHandler(navController).openUrl(url, true)
        }
    }

    private fun startLoginIfNeeded() {
        // Starts the auth screen and closes this activity, but only for logged-out users when no
        // web-view deep link has set blockLogin.
        if (!pianoAbohubApi.isUserLoggedIn() && !blockLogin) {
            startActivity(AuthActivity.newInstance())
            finish()
        }
    }

    private fun updateUiToSelected(item: BottomNavTracker.Item) {
        // Only the MySite tab uses the blue status bar; every other destination uses the default.
        val style = when (item) {
            BottomNavTracker.Item.MySite -> StatusBarStyle.Blue
            else -> StatusBarStyle.Default
        }
        setStatusBarStyle(style)
    }

    private fun setStatusBarStyle(statusBarStyle: StatusBarStyle) {
        // Setting isAppearanceLightStatusBars to true gives dark status bar icons.
        WindowCompat.getInsetsController(window, binding.container).isAppearanceLightStatusBars =
            statusBarStyle.useDarkIcons
        // A translucent style makes the bar transparent and lets content lay out behind it, then
        // returns. Other styles set a color resource and clear both layout flags with and/inv.
        if (statusBarStyle.translucentBar) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            return
        }
        window.statusBarColor = ContextCompat.getColor(this, statusBarStyle.statusBarColor)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
    }

    private fun showAppUpdate() {
        try {
            // Tries the store app's market scheme first. If no app can handle it, it falls back to
            // the web store page.
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents delivered to the running activity are handled as new, so push extras are read.
        handleIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()

        // A token check is dispatched on every resume.
        viewModel.dispatch(MainScreenViewModel.Action.CheckToken)
        // Messages are unsuppressed only once the first GDPR initialization is done. A card
        // message is reported as an impression and shown in a dialog. Any other type is shown
        // through the custom display. Messages that arrive while suppressed are only logged.
        GDPRManager.isFirstInitDone { isFirstInitDone ->
            Firebase.inAppMessaging.setMessagesSuppressed(!isFirstInitDone)

            Firebase.inAppMessaging
                .setMessageDisplayComponent { iam, cb ->
                    this.callback = cb
                    when {
                        iam.messageType == MessageType.CARD && !Firebase.inAppMessaging.areMessagesSuppressed() -> {
                            cb.impressionDetected()
                            Timber.d("FIAM: iam is CardMessage")
                            val cardMessage = iam as CardMessage
                            klzInAppMessage = KLZInAppMessagingDialog.create(cardMessage)
                            klzInAppMessage?.show(supportFragmentManager, "inAppMessage")
                            // The callback is attached after show(), so the dialog can report
                            // clicks and dismissals back to Firebase.
                            klzInAppMessage?.callback = cb
                            klzInAppMessage?.dialog?.setOnDismissListener {
                                Timber.d("FIAM: dismissed")
                            }
                        }
                        !Firebase.inAppMessaging.areMessagesSuppressed() -> {
                            Timber.d("FIAM: not CardMessage but also not Suppressed")
                            KLZInAppMessagingDisplay(this).displayMessage(iam, cb)
                        }
                        else -> Timber.d("FIAM: Active FIAM exists. Skipping trigger")
                    }
                }
        }
    }

    private fun requestNotificationPermission() {
        // Notification permission is requested only on API 33 and above. Below that, no
        // OnNotificationPermission action is dispatched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered in a property initializer, which means during construction, before the activity
     * is started, as the result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(RequestPermission()) {
        viewModel.dispatch(MainScreenViewModel.Action.OnNotificationPermission(it))
    }

    override fun onStop() {
        super.onStop()

        Firebase.inAppMessaging.clearDisplayListener()
        // dismissAllowingStateLoss avoids an exception if state has already been saved. The stored
        // callback is then told the message was dismissed, with an unknown dismiss type.
        klzInAppMessage?.dismissAllowingStateLoss()
        callback?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE)
    }

    override fun onPause() {
        super.onPause()
        // Resetting the flag lets the next resumed period refresh access data again on a paywall
        // impression.
        composerPokAccessCheckDone = false
    }

    override fun onItemClicked(item: Doc) {
        SearchIssueManager.click(item)
        Timber.i("Issue Info for: ${item.id}")
    }

    internal fun startOnboarding() {
        binding.bottomNavigation.isVisible = false
        // Does nothing more if onboarding is already showing, but the bottom navigation is hidden
        // either way. Otherwise it pops the current destination, or newsFragment if there is none,
        // including that destination, before opening onboarding.
        if (navController.currentDestination?.id == R.id.onboardingFragment) return
        navController.navigate(
            R.id.onboardingFragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(navController.currentDestination?.id ?: R.id.newsFragment, true, false)
                .build()
        )
    }

    override fun trackEvent(eventModel: CCIEventModel?) {
        // The specific event types are matched first and CCIEventModel is the catch-all, so moving
        // it up would take over every branch. A null event matches no branch and is ignored.
        when (eventModel) {
            is CCIPageEvent -> tracker.trackEpaperPageEvent(eventModel)
            is CCIArticleEvent -> tracker.trackEpaperArticleEvent(eventModel)
            is CCIArchiveSearchEvent -> tracker.trackEpaperSearchEvent(eventModel)
            is CCISectionEvent -> tracker.trackEpaperSectionEvent(eventModel)
            is CCIEventModel -> tracker.trackEpaperCCIEvent(eventModel)
        }
    }

    fun startIAP(iapParams: AndroidParams?) {
        // Access data is refreshed only after startIAPSus returns, and errors from that refresh
        // are logged.
        lifecycleScope.launch {
            this@MainActivity.startIAPSus(
                iapParams = iapParams,
                userRepo = userRepo,
                tracker = tracker,
                klzPurchaseManager = klzPurchaseManager,
                userProvider = userProvider
            )
            pianoAbohubApi.updateAllAccessData { Timber.e(it) }
        }
    }

    override fun onUserInteraction() {
        // Every touch or key interaction counts as engagement and is passed to the tracker.
        tracker.trackChartBeatEngagement()
        super.onUserInteraction()
    }
}
