/*
 * Shows the club screen as a list of sections in a RecyclerView, driven by ClubViewModel state.
 * onCreate creates the adapter once. A coroutine block that runs only while the fragment is
 * resumed sends swipe refreshes, retry clicks, scroll-to-top requests and adapter actions to the
 * view model. The same block binds state (content, bookmarks, loading, error) and effects back to
 * the views. onViewCreated sets padding, decorations and a grid layout manager that depends on the
 * window size class. The binding's destroy callback undoes that setup so the adapter, which lives
 * as long as the fragment, can be attached to the next view.
 */
package com.selvivex.ui.club

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.section.PianoComposerSectionItem
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentClubBinding
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.billing.KlzPurchaseManager
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.manager.PianoComposerItemAction
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.PianoComposeResult
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.extensionfunctions.openArticle
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBindingWithOnDestroy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import kotlin.math.roundToInt
import timber.log.Timber

@AndroidEntryPoint
class ClubFragment : Hilt_ClubFragment(R.layout.fragment_club) {

    private val viewModel: ClubViewModel by viewModels()

    /**
     * Runs when the view is destroyed: it removes exactly the decoration instances stored in
     * addedDecors and detaches the adapter. Clearing the list means the next onViewCreated starts
     * with no decorations, so they are never added twice.
     */
    private val binding: FragmentClubBinding by viewBindingWithOnDestroy(FragmentClubBinding::bind) {
        addedDecors.forEach(binding.rv::removeItemDecoration)
        addedDecors = emptyList()
        binding.rv.adapter = null
    }

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var pianoAbohubApi: PianoAbohubApi

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    @Inject
    lateinit var horoscopeRepo: HoroscopeRepo

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var klzPurchaseManager: KlzPurchaseManager

    /**
     * Created in onCreate, not per view, so the same adapter and its sections are reused when the
     * view is recreated.
     */
    lateinit var sectionAdapter: SectionAdapter

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    private val navController by lazy { findNavController() }

    /**
     * Needed because the decors getter builds new instances on every access, so only the stored
     * list can be passed to removeItemDecoration.
     */
    private var addedDecors: List<BaseItemDecoration> = emptyList()

    /**
     * Reads resources and requireContext(), so it may only be read while the fragment is attached.
     */
    private val decors: List<BaseItemDecoration>
        get() = listOf(
            SectionItemDecoration(
                resources.getDimensionPixelSize(R.dimen.global_padding),
                windowSizeClassHelper
            ),
            RessortItemDecoration(
                resources.getDimensionPixelSize(R.dimen.global_padding),
                AppCompatResources.getDrawable(requireContext(), R.drawable.divider)!!
            ),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionAdapter = SectionAdapter(SectionAdapterManager(tracker), tracker, GeneralNavigationElement.CLUB).apply { setTrackingRessort("") }
        // Collectors start on each resume and are cancelled on pause, so binding is only touched
        // while the view exists and no updates arrive in the background.
        launchWhenResumedCancelWhenPaused {
            binding.toolbar.tvTitle.text = getString(R.string.club_title)
            // The shared scroll flow carries a destination id; only events for this screen scroll
            // the list back to the top.
            BottomNavScrollManager.scrollFlow
                .filter { it == R.id.clubFragment }
                .bind {
                    binding.rv.scrollToPosition(0)
                }
                .launchIn(this)

            binding.swr
                .refreshes()
                .map { ClubViewModel.Action.Refresh }
                .bind(viewModel::dispatch)
                .launchIn(this)

            // A null content (nothing loaded yet) leaves the adapter as it is. Each new non-null
            // content rebuilds every section through createSections.
            viewModel.state.distinctMap(ClubViewModel.State::content)
                .distinctUntilChanged()
                .filterNotNull()
                .onEach { content -> sectionAdapter.setSections(content.sections.createSections()) }
                .launchIn(this)

            // Kept apart from content so that a bookmark change only updates bookmark state and
            // does not rebuild the sections.
            viewModel.state.distinctMap(ClubViewModel.State::bookmarkIds)
                .onEach { sectionAdapter.updateBookmarks(it) }
                .launchIn(this)

            // Each adapter action is wrapped, handled here first (article navigation), then passed
            // to the view model, so the view model sees every action, including ones already
            // handled here.
            sectionAdapter.sectionAction
                .map(ClubViewModel.Action::OnSectionItemAction)
                .bind(::handleSectionAction)
                .bind(viewModel::dispatch)
                .launchIn(this)

            // The refresh spinner follows the view model's loading flag in both directions, so it
            // also stops when a refresh ends.
            viewModel.state.distinctMap(ClubViewModel.State::isLoading)
                .bind { binding.swr.isRefreshing = it }
                .launchIn(this)

            viewModel.state.distinctMap(ClubViewModel.State::showErrorScreen)
                .bind { binding.errorScreen.root.isVisible = it }
                .launchIn(this)

            // Toasts are shown here; section effects go to the shared handleSectionEffect together
            // with the navigation and tracking objects.
            viewModel.effects.bind { effect ->
                when (effect) {
                    is ClubViewModel.Effect.ShowToast -> Toast.makeText(requireContext(), effect.text, Toast.LENGTH_LONG).show()
                    is ClubViewModel.Effect.HandleSectionEffect -> handleSectionEffect(effect.effect, navController, tracker, contentItemManager)
                }
            }.launchIn(this)

            // The retry button sends the same Refresh action as a swipe.
            binding.errorScreen.tvRetry
                .clicks()
                .map { ClubViewModel.Action.Refresh }
                .bind(viewModel::dispatch)
                .launchIn(this)
        }
    }

    /**
     * Only the OpenArticle result of a composer action navigates, for example an articleId of
     * "123" opens article 123. Every other action is ignored here but is still dispatched by the
     * caller.
     */
    private fun handleSectionAction(action: ClubViewModel.Action.OnSectionItemAction) {
        when (val itemAction = action.action) {
            is PianoComposerItemAction.OnComposerAction -> {
                when (val composeResult = itemAction.action) {
                    is PianoComposeResult.OpenArticle -> {
                        // A null articleId skips navigation. A non-numeric id also
                        // skips navigation.
                        composeResult.androidParams.android
                            .articleId
                            ?.toIntOrNull()
                            ?.let(navController::openArticle)
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Builds section items from the response DTOs with the current bookmark ids, then inserts a
     * composer item at index 0 so it is always first. Any exception is logged and gives an empty
     * list, which clears the adapter instead of crashing the collector.
     */
    private fun List<SectionNestedResponseDto>.createSections(): List<SectionItem> =
        runCatching {
            SectionItemManager(
                horoscopeRepo = horoscopeRepo,
                windowSizeClassHelper = windowSizeClassHelper,
            ).createSections(
                SectionItemData(
                    resources,
                    this@createSections,
                    emptyMap(),
                    "",
                    null,
                    null,
                    null,
                    bookmarkProvider.bookmarkIds,
                    6,
                ),
            )
                .toMutableList()
                .apply { add(0, PianoComposerSectionItem("www.publisher.example", "club")) }
        }.onFailure {
            Timber.e(it)
        }.getOrElse {
            emptyList()
        }

    override fun onPause() {
        // Tracking of leaving the view is dispatched before super.onPause(), while the resumed
        // scope is still active.
        viewModel.dispatch(ClubViewModel.Action.TrackUserLeftView)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Dispatched on every resume, so returning to the screen counts as a new view.
        viewModel.dispatch(ClubViewModel.Action.TrackView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.apply {
            // Despite its name, this holds a pixel value. Tablet portrait uses a fixed dimension.
            // Tablet landscape uses 15% of the display height, for example 1600 px gives 240 px on
            // each side. Every other case uses the zero dimension.
            val horizontalPaddingDimenRes = when {
                windowSizeClassHelper.isTabletPortrait() -> resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
                windowSizeClassHelper.isTabletLandscape() -> {
                    // padding of 15% of the screen height on each side
                    DisplayMetrics()
                        .also { requireActivity().windowManager.defaultDisplay.getMetrics(it) }
                        .run { (heightPixels * 0.15).roundToInt() }
                }

                else -> resources.getDimensionPixelSize(R.dimen.zero)
            }
            setPaddingHorizontal(horizontalPaddingDimenRes)
            // Stored so the binding's destroy callback removes the same instances.
            addedDecors = decors
            addedDecors.forEach(this::addItemDecoration)
            setHasFixedSize(true)
            val sectionItemLayoutManager = SectionItemLayoutManager(activity, sectionAdapter)
            // The span lookup is only replaced on tablets and on phones in landscape; phones in
            // portrait keep the layout manager's default. If the grid has two spans, an item whose
            // placement is "full" fills a whole row while two other items share one.
            if (windowSizeClassHelper.run { isTabletLandscape() || isTabletPortrait() || isSmartphoneLandscape }) {
                sectionItemLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (sectionItemLayoutManager.adapter.getItemPlacementOption(position) == "full") 2 else 1
                    }
                }
            }
            // The layout manager is set before the adapter, so the span lookup is in place before
            // the adapter supplies any items.
            layoutManager = sectionItemLayoutManager
            adapter = sectionAdapter
        }
    }
}
