/*
 * Shows the current e-paper issues and their sections for a chosen region and date, and lets the
 * reader open the date picker, archive, search and region pop-up. Each time the resume block runs,
 * user input from views, adapters and the pop-up is turned into CurrentIssueViewModel actions, and
 * slices of the view model's state are pushed back into the views. Effects from the view model go
 * to handleEffect. When an issue needs access checking, startComposer runs a paywall composer flow
 * and reports the outcome back to the view model as AccessRequestResult. onResume refreshes
 * subscription access on the IO dispatcher.
 */
package com.selvivex.ui.epaper.current

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.valtalia.enews.events.ReadingEventManager
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.databinding.FragmentCurrentIssueBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.epaper.RegionsSelectorPopUp
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.PianoComposeResult.Close
import com.selvivex.util.PianoComposeResult.LoginwallOfferImpression
import com.selvivex.util.PianoComposeResult.NonSite
import com.selvivex.util.PianoComposeResult.OnHandleUrl
import com.selvivex.util.PianoComposeResult.PCError
import com.selvivex.util.PianoComposeResult.PaywallTermImpression
import com.selvivex.util.PianoComposeResult.RefreshUserStatus
import com.selvivex.util.PianoComposeResult.RegwallOfferImpression
import com.selvivex.util.PianoComposeResult.StartIAP
import com.selvivex.util.PianoComposeResult.StartLogin
import com.selvivex.util.PianoComposeResult.StartRegister
import com.selvivex.util.PianoComposeResult.StartingController
import com.selvivex.util.PianoComposeResult.TrackElroNex
import com.selvivex.util.UrlHandler
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setAccessibilityNode
import com.selvivex.util.startComposer
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import timber.log.Timber

@AndroidEntryPoint
class CurrentIssueFragment : Hilt_CurrentIssueFragment(R.layout.fragment_current_issue) {

    /**
     * Resolved on first use, so the view must already be attached to a navigation host by then.
     */
    internal val navController by lazy { findNavController() }
    internal val binding by viewBinding(FragmentCurrentIssueBinding::bind)
    /**
     * The adapters and pop-up belong to the fragment instance, not the view, so their action flows
     * stay the same objects across each resume.
     */
    private val ePaperAdapter: EPaperAdapter = EPaperAdapter()
    internal val regionsSelectorPopUp = RegionsSelectorPopUp()
    private val sectionAdapter = EPaperSectionAdapter()
    /**
     * Set in onCreate and cleared in onDestroy, where the same MainActivity listener is
     * unregistered.
     */
    private var eventManager: ReadingEventManager? = null
    internal val viewModel: CurrentIssueViewModel by viewModels()
    /**
     * Holds the running composer collection so that a new startComposer call can cancel the
     * previous one.
     */
    private var composerJob: Job? = null

    @Inject
    lateinit var klzPurchaseManager: KlzPurchaseManager

    @Inject
    lateinit var elroNexManager: ElroNexManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var prefDataRepo: PrefDataRepo

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventManager = ReadingEventManager.getInstance()
        // The host is cast to MainActivity, so this fragment only works inside that activity.
        eventManager?.registerReadingEventListener(requireActivity() as MainActivity)

        // Every collector below is launched in this block's scope. They all stop together and are
        // rebuilt the next time the block runs.
        launchWhenResumedCancelWhenPaused {
            // Only scroll requests for this destination's id are handled. Reselecting it scrolls
            // both the page and the horizontal issue list back to the start.
            BottomNavScrollManager.scrollFlow
                .filter { it == R.id.currentIssueFragment }
                .bind {
                    binding.svContainer.smoothScrollTo(0, 0)
                    binding.rvIssues.smoothScrollToPosition(0)
                }
                .launchIn(this)
            RegionSelectedFlow(regionsSelectorPopUp.regionActionFlow)
                .bind(viewModel::dispatch)
                .launchIn(this)
            // Clicks from both the issue carousel and the section list are merged, so they go
            // through one mapping into view model actions.
            IssueClickFlow(merge(ePaperAdapter.ePaperActionFlow, sectionAdapter.ePaperActionFlow))
                .bind(viewModel::dispatch)
                .launchIn(this)
            binding.rvIssues.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = ePaperAdapter
            }
            binding.lvSections.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = sectionAdapter
            }
            binding.tvDate.clicks().onEach { showDatePicker() }.launchIn(this)
            binding.archiveButton.clicks().onEach { navigateToIssueArchive() }.launchIn(this)
            // Dispatched each time the block runs, after the click bindings exist but before the
            // state collectors attach.
            viewModel.dispatch(CurrentIssueViewModel.Action.OnResume)
            binding.containerRegion.clicks().map { CurrentIssueViewModel.Action.SelectRegionClick }
                .bind(viewModel::dispatch)
                .launchIn(this)
            binding.ivSearch.clicks().onEach {
                navigateToEpaperSearch()
            }.launchIn(this)
            binding.swr.refreshes().map { CurrentIssueViewModel.Action.Retry }
                .bind(viewModel::dispatch)
                .launchIn(this)
            // Any change of region also closes the pop-up, since the selection there is what
            // normally causes the change.
            viewModel.state.distinctMap { it.selectedRegion }.bind {
                regionsSelectorPopUp.dismiss()
                binding.tvRegion.text = it.regionName
                binding.containerRegion.contentDescription = it.regionName
            }.launchIn(this)
            // Re-renders only when the picked date or the response date changes. A date the user
            // picked takes precedence over the date of the loaded response.
            viewModel.state.distinctUntilChanged { old, new ->
                old.selectedDate == new.selectedDate && old.responseDate == new.responseDate
            }.bind {
                // Formats as two-digit day, two-digit month and four-digit year joined by dots,
                // using the device locale.
                val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                binding.tvDate.text = formatter.format(it.selectedDate ?: it.responseDate)
            }.launchIn(this)
            viewModel.state.distinctMap { it.currentIssues }.bind { ePaperAdapter.setIssues(it) }.launchIn(this)
            viewModel.state.distinctMap { it.sections }.bind {
                sectionAdapter.setData(it)
            }.launchIn(this)
            // One loading flag drives both the centre indicator and the pull-to-refresh spinner,
            // so a swipe refresh stops spinning when loading ends.
            viewModel.state.distinctMap { it.isLoading }.bind {
                binding.loadingIndicator.isVisible = it
                binding.swr.isRefreshing = it
            }.launchIn(this)
            // Runs only on the first inflation of the stub, binding the Retry button of the
            // no-data view.
            binding.noDataViewStub.setOnInflateListener { stub, inflated ->
                inflated.findViewById<View>(R.id.tvRetry).clicks()
                    .map { CurrentIssueViewModel.Action.Retry }
                    .bind(viewModel::dispatch)
                    .launchIn(this)
            }
            // A stub inflated on an earlier resume does not call the listener again, so the Retry
            // click binding is rebuilt on the view that is already inflated.
            if (binding.noDataViewStub.parent == null) {
                binding.root.findViewById<View>(R.id.tvRetry).clicks()
                    .map { CurrentIssueViewModel.Action.Retry }
                    .bind(viewModel::dispatch)
                    .launchIn(this)
            }

            // A ViewStub has a parent only until it is inflated, so a non-null parent means the
            // no-data view must be created first. After inflation, setting the stub's visibility
            // is forwarded by ViewStub to the inflated view.
            viewModel.state.distinctMap { it.error }.bind {
                if (it != null) {
                    if (binding.noDataViewStub.parent != null) {
                        binding.noDataViewStub.inflate()
                    }
                    binding.noDataViewStub.isVisible = true
                } else {
                    binding.noDataViewStub.isGone = true
                }
            }.launchIn(this)

            // One-off effects are collected alongside state, so they are only handled while this
            // block is active.
            viewModel.effects.onEach { effect -> handleEffect(effect) }.launchIn(this)
        }
    }

    override fun onDestroy() {
        // Tracking context is reset only when the fragment is destroyed, not on pause.
        tracker.resetEpaperTrackingOpenIssueSource()
        tracker.resetEpaperNavigationArea()
        eventManager?.unRegisterReadingEventListener(requireActivity() as MainActivity)
        eventManager = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes accessibility services announce the date text as a clickable button, matching the
        // date picker it opens on click.
        binding.tvDate.setAccessibilityNode {
            setClassName(Button::class.java.name)
            isClickable = true
        }
    }

    override fun onPause() {
        super.onPause()
        // OnPause is dispatched before TrackLeftView, in that order, every time the fragment
        // pauses.
        viewModel.dispatch(CurrentIssueViewModel.Action.OnPause)
        viewModel.dispatch(CurrentIssueViewModel.Action.TrackLeftView)
    }

    override fun onResume() {
        super.onResume()
        elroNexManager.trackEvent("epaper")
        // Access is checked off the main thread. The status is refreshed first, then EPAPER access
        // is queried. Only when access is not granted are the store subscriptions checked and
        // updated. Any throwable here, including from requireContext after detaching, is logged
        // and not rethrown.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                pianoAbohubApi.refreshAboStatus {
                    // on error
                }
                val granted: Boolean =
                    pianoAbohubApi.updateAccessData("EPAPER")
                if (!granted) {
                    klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(requireContext(), null, null)
                }
            } catch (error: Throwable) {
                Timber.e(error)
            }
        }
        // Dispatched synchronously, without waiting for the access check launched above.
        viewModel.dispatch(CurrentIssueViewModel.Action.TrackView)
    }

    private fun goToAuth(
        pianoWidgetId: String,
        navigationArea: GeneralNavigationArea?
    ) {
        // Started on the activity, so the login result is delivered to the activity under
        // CODE_PIANO_LOGIN, not to this fragment.
        requireActivity().startActivityForResult(
            AuthActivity.newInstance(null, true, pianoWidgetId),
            CODE_PIANO_LOGIN
        )
        // Tracking happens only when a login or registration wall was seen first. A widget id of
        // "login" is tracked as "einloggen", and any other id as "registrieren".
        navigationArea?.let {
            val selection = if (pianoWidgetId == "login") {
                "einloggen"
            } else "registrieren"
            tracker.trackPianoNavigationSelection(
                it,
                selection
            )
        }
    }

    internal fun startComposer(readerUrl: String, pubId: String?) {
        // Local to each call and captured by the collector. It remembers which wall was last
        // shown, so a later StartLogin or StartRegister is tracked against that wall.
        var currentNavigationArea: GeneralNavigationArea? = null
        // Cancelling first keeps a single composer collector active, so results from an earlier
        // issue cannot be reported for the new one.
        composerJob?.cancel()
        // Captured once, so every inline web view request during this run gets the same view.
        val freemiumWebview = binding.freemiumWebview
        composerJob =
            requireActivity().startComposer(
                "www.publisher.example",
                tracker,
                null,
                tag = "epaper",
                customVariables = mutableMapOf<String, List<String?>?>("epaper_pub_id" to listOf(pubId)),
                prefDataRepo = prefDataRepo,
                inlineWebViewProvider = { _, _ -> freemiumWebview }
            ).bind {
                when (it) {
                    // The composer taking over means access is not yet granted. The overlay is
                    // shown and the view model is told the issue cannot be opened for now.
                    StartingController -> {
                        binding.composerView.isVisible = true
                        viewModel.dispatch(
                            CurrentIssueViewModel.Action.AccessRequestResult(
                                readerUrl,
                                pubId,
                                granted = false
                            )
                        )
                    }
                    is LoginwallOfferImpression -> {
                        currentNavigationArea = GeneralNavigationArea.LOGWALL
                    }
                    is RegwallOfferImpression -> {
                        currentNavigationArea = GeneralNavigationArea.REGWALL
                    }
                    is StartLogin -> {
                        goToAuth("login", currentNavigationArea)
                    }
                    is StartRegister -> {
                        goToAuth("register", currentNavigationArea)
                    }
                    // NonSite is the outcome treated as granted access. The overlay is hidden and
                    // the view model may open readerUrl.
                    NonSite -> {
                        binding.composerView.isVisible = false
                        viewModel.dispatch(
                            CurrentIssueViewModel.Action.AccessRequestResult(
                                readerUrl,
                                pubId,
                                granted = true
                            )
                        )
                    }
                    is OnHandleUrl -> UrlHandler(navController).openUrl(it.url)
                    is Close -> {
                        binding.composerView.isVisible = false
                    }
                    is PaywallTermImpression -> {
                        // intentionally left blank
                    }
                    is StartIAP -> {
                        (requireActivity() as MainActivity).startIAP(it.androidParams)
                    }
                    is PCError -> {
                        // A composer error is reported as denied access and carries the exception
                        // so the view model can react to it.
                        Timber.tag("ComposeFlow").d(it.exception.toString())
                        viewModel.dispatch(
                            CurrentIssueViewModel.Action.AccessRequestResult(
                                readerUrl,
                                pubId,
                                granted = false,
                                error = it.exception
                            )
                        )
                    }
                    is TrackElroNex -> elroNexManager.trackEvent(it.event)
                    // Acknowledged only with a debug log. No state changes.
                    RefreshUserStatus -> {
                        Timber.d("Not Implemented yet")
                    }
                    else -> Unit
                }
            }.launchIn(lifecycleScope)
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for the login and registration screen.
         */
        private const val CODE_PIANO_LOGIN = 7467
    }
}
