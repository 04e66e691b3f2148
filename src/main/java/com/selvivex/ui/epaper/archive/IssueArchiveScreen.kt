/*
 * Fragment that shows issues in a grid with tag chips and switches between all and downloaded
 * issues. It offers a selection mode for deleting, and starts a paywall composer for a reader URL,
 * reporting the outcome to the view model. Clicks, adapter events and lifecycle events become
 * IssueArchiveViewModel actions passed to dispatch. Slices of the view model's state are bound
 * back onto views, and its effects go to EffectHandler. Bindings are registered in onCreate but
 * read the binding, popup menu and issue adapter set up in onViewCreated, so they may only start
 * once the view exists.
 */
package com.selvivex.ui.epaper.archive

import android.widget.PopupMenu
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.KlzApp
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.model.local.section.TagSectionItem
import com.selvivex.data.model.remote.tags.TagItem
import com.selvivex.databinding.FragmentIssueArchiveBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.ElroNexManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.authorization.AuthActivity
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.main.MainActivity
import com.selvivex.ui.sections.manager.TagItemAction
import com.selvivex.ui.sections.tags.TagListAdapter
import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.PianoEpaperOpenIssueSource
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavManager
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.UrlHandler
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.decoration.SpacesItemDecoration
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.lockScreenToPortrait
import com.selvivex.util.setAccessibilityNode
import com.selvivex.util.startComposer
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.lifecycle.events
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Tries to show icon in popup up menu
 */
fun PopupMenu.showWithIcons() {
    // Reads the private mPopup field by reflection; when PopupMenu declares no field of that name,
    // the function returns and nothing is changed.
    try {
        val fieldMPopup = PopupMenu::class.java
            .declaredFields
            .firstOrNull { field -> field.name == "mPopup" }
            ?: return

        // The field is private, so access has to be opened before get can read it.
        fieldMPopup.isAccessible = true
        val mPopup = fieldMPopup.get(this)
        // getDeclaredMethod only sees methods declared on the runtime class of mPopup itself; an
        // inherited or missing setForceShowIcon raises NoSuchMethodException, which lands in the
        // catch below.
        Class.forName(mPopup.javaClass.name)
            .getDeclaredMethod("setForceShowIcon", Boolean::class.java)
            .also { setForceShowIcon ->
                setForceShowIcon.isAccessible = true
                setForceShowIcon.invoke(mPopup, true)
            }
    } catch (ignore: Exception) {
        // Any reflection failure is only printed, and the menu still works without forced icons.
        ignore.printStackTrace()
    }
}

@AndroidEntryPoint
class IssueArchiveScreen : Hilt_IssueArchiveScreen(R.layout.fragment_issue_archive) {

    @Inject
    lateinit var prefDataRepo: PrefDataRepo

    @Inject
    lateinit var bottomNavManager: BottomNavManager

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    @Inject
    lateinit var klzPurchaseManager: KlzPurchaseManager

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var elroNexManager: ElroNexManager

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    private var accessCheckDone = false

    /**
     * Created with the fragment rather than the view, and attached to rvTags in each
     * onViewCreated.
     */
    private val tagListAdapter = TagListAdapter()

    internal val binding by viewBinding(FragmentIssueArchiveBinding::bind)
    internal val viewModel by viewModels<IssueArchiveViewModel>()
    /**
     * Resolved on first use; findNavController throws if the fragment is not hosted in a
     * navigation host.
     */
    internal val navController by lazy { findNavController() }

    /**
     * Assigned in onViewCreated; the filter button click binding reads it.
     */
    internal lateinit var popupMenu: PopupMenu
    /**
     * Holds the current composer run so startComposer can cancel it before starting another.
     */
    private var composerJob: Job? = null
    /**
     * Assigned in onViewCreated with the tablet flag; the bindings in onCreate read issueEvents
     * from it.
     */
    internal lateinit var allIssuesAdapter: AllIssuesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collected in lifecycleScope rather than the block below, so lifecycle events from here
        // on reach the view model while the fragment lives.
        lifecycle.events()
            .map { IssueArchiveViewModel.Action.OnLifecycleEvent(it) }
            .bind(viewModel::dispatch)
            .launchIn(lifecycleScope)

        // Phones are locked to portrait; tablets are not locked, matching the wider five-column
        // grid set in onViewCreated.
        if (!windowSizeClassHelper.isTablet()) {
            lockScreenToPortrait()
        }

        // Every flow in this block is launched in the block's scope. The block reads binding,
        // popupMenu and allIssuesAdapter, which exist only after onViewCreated, so it must not run
        // before the view is created.
        launchWhenResumedCancelWhenPaused {
            binding.tvDate.clicks()
                .map { IssueArchiveViewModel.Action.DateClick }
                .bind(viewModel::dispatch)
                .launchIn(this)
            binding.appbar.ivBack.clicks()
                .onEach { navController.navigateUp() }
                .launchIn(this)
            binding.appbar.tvSelection.clicks()
                .map { IssueArchiveViewModel.Action.OnSelectionClicked }
                .bind(viewModel::dispatch)
                .launchIn(this)
            binding.ivDelete.clicks()
                .map { IssueArchiveViewModel.Action.DeleteClick }
                .bind(viewModel::dispatch)
                .launchIn(this)
            // Opens the filter menu; the choice is dispatched by the menu's item listener, not by
            // this flow.
            binding.btnFilter.clicks()
                .onEach { popupMenu.show() }
                .launchIn(this)

            // Tag chips are shown only for the all-issues list and hidden whenever showDownloaded
            // is true.
            viewModel.state
                .distinctMap { it.showDownloaded }
                .onEach { showDownloaded -> binding.rvTags.isVisible = !showDownloaded }
                .launchIn(this)

            // Adapter clicks go through IssueActionFlow, which records tracking before each action
            // reaches dispatch.
            IssueActionFlow(allIssuesAdapter.issueEvents, this@IssueArchiveScreen)
                .bind(viewModel::dispatch)
                .launchIn(this)

            // distinctMap limits formatting to changes of fromDate. The pattern gives the full
            // month name and four-digit year in the device locale, with a new formatter per
            // emission.
            viewModel.state
                .distinctMap { it.fromDate }
                .bind { date ->
                    binding.tvDate.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date)
                }
                .launchIn(this)

            // The indicator is updated only when isLoading flips.
            viewModel.state
                .distinctMap { it.isLoading }
                .bind { isLoading -> binding.loadingIndicator.isVisible = isLoading }
                .launchIn(this)

            // Only tag clicks are handled, each by a new TagScrollHandler bound to this screen.
            tagListAdapter.sectionAction
                .filterIsInstance<TagItemAction.OnClick>()
                .onEach { action -> TagScrollHandler(this@IssueArchiveScreen).handle(action) }
                .launchIn(this)

            // only re-submit the lists when the shown issues actually changed
            viewModel.state
                .distinctUntilChanged { a, b ->
                    a.showDownloaded == b.showDownloaded &&
                        a.downloadedIssues == b.downloadedIssues &&
                        a.allIssues == b.allIssues
                }
                .bind { state ->
                    if (!state.showDownloaded && state.allIssues.isNotEmpty()) {
                        // With all issues shown and present, the grid gets the full list. The tag
                        // bar gets one chip per EPaperArchiveTitle entry, labelled with its title
                        // text, so the chips follow the section titles in the grid.
                        allIssuesAdapter.submitList(state.allIssues)
                        tagListAdapter.setListAndNotify(
                            state.allIssues
                                .filterIsInstance<AllIssuesAdapterItem.EPaperArchiveTitle>()
                                .map { title ->
                                    TagSectionItem(TagItem(title.title, title.title, true, null, null), null)
                                },
                        )
                    } else {
                        // Reached for the downloaded view and also for an empty all-issues list.
                        // In both cases the downloaded list is submitted, and the tag chips keep
                        // their previous content.
                        allIssuesAdapter.submitList(state.downloadedIssues)
                    }
                }
                .launchIn(this)

            // Each effect is handled by a new EffectHandler bound to this screen.
            viewModel.effects
                .onEach { effect -> EffectHandler(this@IssueArchiveScreen).handle(effect) }
                .launchIn(this)

            // Counting runs only while in selection mode. Leaving it emits nothing here, so the
            // count text keeps its last value while the selection layout is hidden.
            val downloadedItemsState = viewModel.state.filter { it.isSelectionMode }
            downloadedItemsState
                .distinctMap { state ->
                    if (state.showDownloaded) {
                        // Counts selected items in whichever list is shown. In the all-issues list
                        // only EpaperIssue entries are counted, so title rows never add to the
                        // count.
                        state.downloadedIssues.count { it.isSelected }
                    } else {
                        state.allIssues
                            .filterIsInstance<AllIssuesAdapterItem.EpaperIssue>()
                            .count { it.isSelected }
                    }
                }
                .bind { count ->
                    binding.tvCount.text = getString(R.string.epaper_selected, count.toString())
                    // Delete needs at least one selection. For example, 0 selected disables it at
                    // half opacity, while 2 selected enables it at full opacity.
                    binding.ivDelete.isEnabled = count > 0
                    binding.ivDelete.alpha = if (count > 0) 1.0f else 0.5f
                }
                .launchIn(this)

            viewModel.state
                .distinctMap { it.isSelectionMode }
                .bind { selectionMode ->
                    allIssuesAdapter.isSelectionMode = selectionMode
                    // isSelectionMode is a plain adapter field the list cannot observe, so
                    // notifyDataSetChanged rebinds every row with the new flag.
                    allIssuesAdapter.notifyDataSetChanged()
                    binding.appbar.tvSelection.text = requireContext().getString(
                        if (selectionMode) R.string.cancel else R.string.text_select,
                    )
                    binding.selectionLayout.isVisible = selectionMode
                    // The filter is disabled and dimmed during selection, so the shown list cannot
                    // be switched while items are selected.
                    binding.btnFilter.isEnabled = !selectionMode
                    binding.btnFilter.alpha = if (selectionMode) 0.5f else 1.0f
                    // Bottom navigation is hidden in selection mode; onPause reopens it, so
                    // leaving the screen does not leave it hidden.
                    if (selectionMode) {
                        bottomNavManager.hideBottomNav()
                    } else {
                        bottomNavManager.openBottomNav()
                    }
                }
                .launchIn(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the open-issue source and navigation area that setEpaperOpenIssueSource stores on
        // the tracker.
        tracker.resetEpaperTrackingOpenIssueSource()
        tracker.resetEpaperNavigationArea()
    }

    override fun onPause() {
        super.onPause()

        // Runs on every pause, whether or not selection mode was active.
        bottomNavManager.openBottomNav()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDate.setAccessibilityNode {
            setClassName(Button::class.java.name)
            isClickable = true
        }

        // Built once per view and anchored to the filter button; showWithIcons is applied before
        // the menu is inflated.
        popupMenu = PopupMenu(requireContext(), binding.btnFilter).apply {
            showWithIcons()
            menuInflater.inflate(R.menu.menu_archive_filter, menu)
            // Choosing btn_downloaded sends true, and any other menu item sends false.
            setOnMenuItemClickListener { menuItem ->
                viewModel.dispatch(
                    IssueArchiveViewModel.Action.OnAllDownloadSwitch(menuItem.itemId == R.id.btn_downloaded),
                )
                // Returning true marks the click as consumed.
                true
            }
        }

        binding.rvTags.apply {
            setHasFixedSize(false)
            addItemDecoration(
                SpacesItemDecoration(
                    0,
                    0,
                    KlzApp.res.getDimensionPixelSize(R.dimen.padding_small),
                    KlzApp.res.getDimensionPixelSize(R.dimen.padding_small),
                    true,
                ),
            )
            adapter = tagListAdapter
        }

        // No item animator, so list resubmissions and the full rebinds on selection changes redraw
        // without change animations.
        binding.issueRecycler.itemAnimator = null

        binding.appbar.ivBack.isVisible = true
        binding.appbar.toolbarTitle.setText(R.string.epaper_archive_toolbar_title)

        allIssuesAdapter = AllIssuesAdapter(windowSizeClassHelper.isTablet())

        binding.issueRecycler.run {
            adapter = allIssuesAdapter
            // Column count is 5 on tablets and 3 otherwise.
            layoutManager = GridLayoutManager(
                context,
                if (windowSizeClassHelper.isTablet()) 5 else 3,
            ).apply {
                // View types are used as EPaperArchiveItemType ordinals, so getItemViewType must
                // return an index within entries. For example, on a phone a title followed by four
                // issues gives one row holding only the title, then three issues, then one.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // titles span the whole row
                        return when (EPaperArchiveItemType.entries[allIssuesAdapter.getItemViewType(position)]) {
                            EPaperArchiveItemType.Title -> if (windowSizeClassHelper.isTablet()) 5 else 3
                            else -> 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts login or registration through the host activity, so the result for this request code
     * is delivered to the activity rather than to this fragment.
     */
    private fun goToAuth(pianoWidgetId: String, navigationArea: GeneralNavigationArea?) {
        requireActivity()
            .startActivityForResult(
                AuthActivity.newInstance(null, true, pianoWidgetId),
                7467,
            )
        // Tracks only when a wall impression has set an area. The label sent is one value for the
        // login widget id and the other for every other id.
        navigationArea?.let {
            tracker.trackPianoNavigationSelection(
                navigationArea,
                if (pianoWidgetId == "login") {
                    "einloggen"
                } else {
                    "registrieren"
                },
            )
        }
    }

    private suspend fun refreshAccess(): Boolean {
        pianoAbohubApi.refreshAboStatus { }
        val hasAccess = pianoAbohubApi.updateAccessData("SMARTPHONEAPP")

        return if (hasAccess) {
            true
        } else {
            try {
                klzPurchaseManager.checkSubscriptionsAndUpdateIfNecessarySus(
                    requireActivity(),
                    null,
                    null,
                )
                pianoAbohubApi.updateAccessData("SMARTPHONEAPP")
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                false
            }
        }
    }

    /**
     * Stores the open-issue source on the tracker and derives the navigation area from the shown
     * list: ARCHIVE_DOWNLOADED when showDownloaded is true, ARCHIVE_ALL otherwise.
     */
    internal fun setEpaperOpenIssueSource(pianoEpaperOpenIssueSource: PianoEpaperOpenIssueSource, showDownloaded: Boolean) {
        tracker.setEpaperTrackingOpenIssueSource(pianoEpaperOpenIssueSource)
        tracker.setEpaperNavigationArea(
            if (showDownloaded) {
                GeneralNavigationArea.ARCHIVE_DOWNLOADED
            } else {
                GeneralNavigationArea.ARCHIVE_ALL
            },
        )
    }

    /**
     * Runs the composer for one reader URL. Any earlier run is cancelled first, and the inline web
     * view is blanked so no page from a previous run remains.
     */
    internal fun startComposer(readerUrl: String) {
        // Captured by the result lambda: a wall impression stores LOGWALL or REGWALL here, and a
        // later StartLogin or StartRegister passes it to goToAuth. Without a prior impression it
        // stays null and goToAuth tracks nothing.
        var myNavigationArea: GeneralNavigationArea? = null
        accessCheckDone = false
        composerJob?.cancel()
        val wv = binding.freemiumWebview
        wv.loadUrl("about:blank")
        // Collected in the fragment's lifecycleScope; the job is kept in composerJob so the next
        // call can cancel it.
        composerJob = requireActivity().startComposer(
            "www.newspaper.example",
            tracker,
            null,
            "epaper",
            prefDataRepo = prefDataRepo,
            inlineWebViewProvider = { _, _ -> wv },
        ).bind { piano ->
            when (piano) {
                // NonSite hides the composer view and reports the URL with true.
                // StartingController, in the next branch, shows the view and reports it with
                // false.
                PianoComposeResult.NonSite -> {
                    binding.composerView.isVisible = false
                    viewModel.dispatch(IssueArchiveViewModel.Action.AccessRequestResult(readerUrl, true))
                }
                PianoComposeResult.StartingController -> {
                    binding.composerView.isVisible = true
                    viewModel.dispatch(IssueArchiveViewModel.Action.AccessRequestResult(readerUrl, false))
                }
                is PianoComposeResult.LoginwallOfferImpression -> {
                    myNavigationArea = GeneralNavigationArea.LOGWALL
                }
                is PianoComposeResult.PaywallTermImpression -> { /* ignore */ }
                is PianoComposeResult.RegwallOfferImpression -> {
                    myNavigationArea = GeneralNavigationArea.REGWALL
                }
                PianoComposeResult.RefreshUserStatus -> {
                    Timber.d("Not Implemented yet")
                }
                is PianoComposeResult.TrackElroNex -> {
                    elroNexManager.trackEvent(
                        piano.event,
                    )
                }

                is PianoComposeResult.OnHandleUrl -> {
                    // URLs from the composer are opened through this fragment's nav controller.
                    UrlHandler(navController)
                        .openUrl(piano.url)
                }

                is PianoComposeResult.PCError -> {
                    Timber.tag("ComposeFlow").d("${piano.exception}")
                }

                is PianoComposeResult.StartRegister -> goToAuth(
                    pianoWidgetId = "register",
                    navigationArea = myNavigationArea,
                )
                is PianoComposeResult.StartLogin -> goToAuth(
                    pianoWidgetId = "login",
                    navigationArea = myNavigationArea,
                )
                is PianoComposeResult.StartIAP -> (requireActivity() as MainActivity).startIAP(piano.androidParams)
                is PianoComposeResult.Close -> {
                    // Close only hides the composer view; composerJob keeps collecting until it is
                    // cancelled or the scope ends.
                    binding.composerView.isVisible = false
                }
                else -> Unit
            }
        }.launchIn(lifecycleScope)
    }
}
