/*
 * Shows the bookmark list as a RecyclerView of sections driven by BookmarksViewModel state.
 * onCreate builds the adapter and, in a resumed-scoped block, wires state and effect flows to the
 * views, to navigation and back to the view model as Actions. onViewCreated sets padding,
 * decorations and the layout manager on that RecyclerView. When the view is destroyed, the binding
 * hook detaches the adapter and removes the decorations, because the adapter is created in
 * onCreate and outlives each view. Tracking actions are dispatched on every resume and pause.
 */
package com.selvivex.ui.bookmarks

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentBookmarksBinding
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.bookmarks.Bookmarks.Action
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBindingWithOnDestroy
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks

class BookmarksFragment :
    Hilt_BookmarksFragment<BookmarksViewModel>(R.layout.fragment_bookmarks) {

    private val navController by lazy { findNavController() }

    /**
     * Holds the exact decoration instances added to the current RecyclerView, so teardown removes
     * those same objects and not new ones.
     */
    private var addedDecors: List<BaseItemDecoration> = emptyList()

    /**
     * Builds new decoration instances on every read, so it is read once per view and stored in
     * addedDecors. Needs an attached context, and the !! throws if the divider drawable cannot be
     * loaded.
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
            )
        )

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    /**
     * Runs when the view is destroyed. It clears the adapter reference and removes the stored
     * decorations, so the long-lived adapter no longer points at a dead view.
     */
    private val binding by viewBindingWithOnDestroy(FragmentBookmarksBinding::bind) {
        it.recyclerview.adapter = null
        addedDecors.forEach(it.recyclerview::removeItemDecoration)
        addedDecors = emptyList()
    }

    lateinit var sectionAdapter: SectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BookmarksViewModel::class.java)

        sectionAdapter = SectionAdapter(
            SectionAdapterManager(tracker),
            tracker,
            GeneralNavigationElement.MEINE_APP_MERKLISTE
        )
        sectionAdapter.setTrackingRessort("")
        // ALLOW restores the saved scroll state as soon as the adapter is attached, without
        // waiting for sections to arrive.
        sectionAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // The block reads binding directly, so its body must not run before onViewCreated has
        // created the view.
        launchWhenResumedCancelWhenPaused {
            // Only emissions equal to R.id.myAppFragment scroll this list back to the top.
            BottomNavScrollManager.scrollFlow
                .filter { it == R.id.myAppFragment }
                .bind { binding.recyclerview.smoothScrollToPosition(0) }
                .launchIn(this)

            sectionAdapter.sectionAction
                .map(Action::HandleSectionItemAction)
                .bind(viewModel::dispatch)
                .launchIn(this)

            // Compares only the two flags, so other state changes skip this rebind. For example,
            // new sections with hasItems still true leave both views as they are.
            viewModel.state
                .distinctUntilChanged { old, new -> old.hasInternet == new.hasInternet && old.hasItems == new.hasItems }
                .bind {
                    binding.layoutNone.isVisible = !it.hasItems
                    binding.viewNoInternet.root.isVisible = !it.hasInternet
                }
                .launchIn(this)

            // Each change in the bookmark IDs, such as after an item is removed, dispatches
            // Reload(false).
            viewModel.state
                .distinctMap { it.bookmarkIds }
                .map { Action.Reload(false) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            // Sections are passed to the adapter only when the list differs from the previous one.
            viewModel.state
                .distinctMap { it.sectionItems }
                .bind(sectionAdapter::setSections)
                .launchIn(this)

            viewModel.effects
                .bind {
                    // HandleSectionEffect is the only effect case handled, and it is routed to the
                    // shared section-effect handler with navigation, tracking and content-item
                    // access.
                    when (it) {
                        is Bookmarks.Effect.HandleSectionEffect -> handleSectionEffect(
                            it.effect,
                            navController,
                            tracker,
                            contentItemManager
                        )
                    }
                }
                .launchIn(this)

            // Retry dispatches the same Reload(true) that runs on each resume.
            binding.viewNoInternet.tvRetry.clicks()
                .bind { viewModel.dispatch(Action.Reload(true)) }
                .launchIn(this)
        }

        // A separate launch, so Reload(true) is dispatched again on every return to the resumed
        // state.
        launchWhenResumedCancelWhenPaused {
            viewModel.dispatch(Action.Reload(true))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with TrackView in onResume, so each visible period has a start event and an end
        // event.
        viewModel.dispatch(Action.TrackUserLeftView)
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(Action.TrackView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerview.apply {
            // Tablet portrait uses a fixed dimension and other layouts use zero. Tablet landscape
            // uses 15% of the display height, for example 1600 px tall gives 240 px on each side.
            val padding = when {
                windowSizeClassHelper.isTabletPortrait() -> resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
                windowSizeClassHelper.isTabletLandscape() -> {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    val height = displayMetrics.heightPixels
                    (height * 0.15).roundToInt()
                }
                else -> resources.getDimensionPixelSize(R.dimen.zero)
            }
            setPaddingHorizontal(padding)

            // Reads the getter once so that the added list and the stored list are the same
            // instances.
            addedDecors = decors
            addedDecors.forEach(::addItemDecoration)
            // Tells the RecyclerView that adapter content changes do not change its own size.
            setHasFixedSize(true)
            layoutManager = SectionItemLayoutManager(activity, sectionAdapter)
                .also {
                    // On tablets and in phone landscape, every item takes one span. Otherwise the
                    // span lookup of SectionItemLayoutManager is left as it is.
                    if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait() || windowSizeClassHelper.isSmartphoneLandscape) {
                        it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int = 1
                        }
                    }
                }
            // The adapter is attached last, after the decorations and the layout manager are in
            // place.
            adapter = sectionAdapter
        }
    }
}
