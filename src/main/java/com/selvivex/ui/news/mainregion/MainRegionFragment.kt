/*
 * Shows the main region news feed as a list of sections inside a swipe-to-refresh layout, driven
 * by the state and effects of MainRegionViewModel. In onCreate it launches collectors that turn
 * swipe refreshes, retry clicks and adapter section actions into view model actions, and that push
 * state slices (region, content, bookmarks, loading, error) into the adapter and views. Each new
 * content/region pair first reloads banner ads and then rebuilds the section items from the
 * response. onViewCreated configures the RecyclerView's padding, decorations and layout manager by
 * window size class, while onResume and onPause report view tracking and foreground/background
 * changes to the refresh manager.
 */
package com.selvivex.ui.news.mainregion

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentMainRegionBinding
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.ads.loadAds
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

@AndroidEntryPoint
class MainRegionFragment : Hilt_MainRegionFragment(R.layout.fragment_main_region) {

    private val viewModel: MainRegionViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    @Inject
    lateinit var horoscopeRepo: HoroscopeRepo

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    @Inject
    lateinit var refreshManager: RefreshManager

    private val binding by viewBinding(FragmentMainRegionBinding::bind)

    /**
     * Banner ad wrappers keyed by Int, replaced by the result of each loadAds call. The previous
     * values are passed back into the next call, and onDestroyView destroys their ad layouts.
     */
    private var bannerWrappers: Map<Int, AdViewWrapper> = emptyMap()

    private val navController by lazy {
        findNavController()
    }

    /**
     * Lazy, so one adapter lives as long as the fragment instance and is attached again to each
     * new RecyclerView in onViewCreated.
     */
    private val sectionAdapter: SectionAdapter by lazy {
        SectionAdapter(SectionAdapterManager(tracker, windowSizeClassHelper), tracker, GeneralNavigationElement.START_REGION)
    }

    /**
     * Builds section items from the response with an empty parent ressort and the bookmark ids
     * current at call time. Any exception is logged and turned into an empty list, so a payload
     * that cannot be parsed leaves the feed empty instead of crashing.
     */
    private fun List<SectionNestedResponseDto>.createSections(
        bannerWrappers: Map<Int, AdViewWrapper>
    ): List<SectionItem> = runCatching {
        val create = SectionItemManager(horoscopeRepo, windowSizeClassHelper).createSections(
            SectionItemData(
                res = resources,
                sections = this,
                banners = bannerWrappers,
                parentRessort = "",
                bookmarkedIds = bookmarkProvider.bookmarkIds
            )
        )
        create
    }.getOrElse {
        timber.log.Timber.e(it)
        emptyList()
    }

    /**
     * Both decorations get the global_padding size. The divider drawable is force-unwrapped, so a
     * missing resource throws here while the view is being set up.
     */
    private fun getDecors(): List<BaseItemDecoration> {
        val globalPaddingWithInfoTextSize = resources.getDimensionPixelSize(R.dimen.global_padding)
        val sectionItemDecoration = SectionItemDecoration(
            globalPaddingWithInfoTextSize,
            windowSizeClassHelper
        )
        val ressortItemDecorator: BaseItemDecoration = RessortItemDecoration(
            resources.getDimensionPixelSize(R.dimen.global_padding),
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.divider)!!
        )
        return listOf(sectionItemDecoration, ressortItemDecorator)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialises the view model eagerly
        viewModel.currentState
        // All collectors below share the scope this helper provides. They read binding only when
        // they run, not when they are declared in onCreate.
        launchWhenResumedCancelWhenPaused {
            // Only scroll events carrying the news fragment id scroll this list back to the first
            // item.
            BottomNavScrollManager.scrollFlow.filter { it == R.id.newsFragment }
                .bind { binding.rvContent.smoothScrollToPosition(0) }
                .launchIn(this)

            binding.swrContent.refreshes().map { MainRegionViewModel.Action.Refresh }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            // Used for its side effect: a null region sets the adapter's tracking ressort to an
            // empty string.
            viewModel.state.distinctMap { it.region }
                .map { sectionAdapter.setTrackingRessort(it?.name ?: "") }
                .launchIn(this)

            // Content and region are compared together, so a change in either triggers a reload.
            // States with null content, such as before the first load, are skipped.
            viewModel.state
                .distinctUntilChanged { old, new -> old.content == new.content && old.region == new.region }
                .filter { it.content != null }
                .flatMapLatest {
                    flow<Unit> {
                        // Failures in ad loading or section building are caught here, so this
                        // collector keeps running for later states.
                        runCatching {
                            // Ads load before the sections are built because createSections needs
                            // the new wrapper map. The ressort id defaults to an empty string and
                            // the ad list to an empty list.
                            bannerWrappers = requireActivity().loadAds(
                                bannerWrappers.values.toList(), binding.rvContent, targetStringFormatter,
                                it.region?.ressort?.id ?: "",
                                it.content?.allAds ?: emptyList()
                            )
                            // Null when the content has no sections, and that null is passed to
                            // setSections as it is.
                            val sections = it.content?.sections?.createSections(bannerWrappers)
                            sectionAdapter.setSections(sections)
                        }
                    }
                }.launchIn(this)

            // Bookmark changes are applied to the adapter on their own, so toggling a bookmark
            // does not reload ads or rebuild the sections.
            viewModel.state.distinctMap { it.bookmarkIds }
                .map { sectionAdapter.updateBookmarks(it) }
                .launchIn(this)

            sectionAdapter.sectionAction
                .map { MainRegionViewModel.Action.OnSectionItemAction(it) }
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            // Keeps the swipe-refresh spinner in step with the view model's loading flag.
            viewModel.state.distinctMap { it.isLoading }
                .bind { binding.swrContent.isRefreshing = it }
                .launchIn(this)

            viewModel.state.distinctMap { it.showErrorScreen }
                .bind {
                    binding.errorScreen.root.visibility = if (it) View.VISIBLE else View.GONE
                }
                .launchIn(this)

            // The toast uses the effect's text with long duration. Section effects are handed to
            // the shared handler along with navigation and tracking.
            viewModel.effects.bind { effect ->
                when (effect) {
                    is MainRegionViewModel.Effect.ShowToast -> {
                        Toast.makeText(requireContext(), effect.text, Toast.LENGTH_LONG).show()
                    }
                    is MainRegionViewModel.Effect.HandleSectionEffect -> handleSectionEffect(
                        effect.effect,
                        navController,
                        tracker,
                        contentItemManager
                    )
                }
            }.launchIn(this)

            // A retry tap on the error screen dispatches the same Refresh action as a swipe.
            binding.errorScreen.tvRetry.clicks().map { MainRegionViewModel.Action.Refresh }
                .bind(to = viewModel::dispatch)
                .launchIn(this)
        }
    }

    override fun onDestroyView() {
        // Ad layouts are destroyed before the view hierarchy is torn down, and a null adLayout is
        // skipped.
        bannerWrappers.values.forEach { it.adLayout?.onDestroy() }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispatch(MainRegionViewModel.Action.TrackUserLeftView)
        // The key must match the one used in onResume so background and foreground events refer to
        // the same screen.
        refreshManager.screenEnteredBackground("refresh_key_main")
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(MainRegionViewModel.Action.TrackView)
        refreshManager.screenEnteredForeground("refresh_key_main")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionAdapter.setTrackingRessort("")
        with(binding.rvContent) {
            // The same value is applied to the left and right padding. On a landscape tablet it is
            // 15% of the display height, for example 1600 px × 0.15 = 240 px on each side. Phones
            // get the zero dimension.
            setPaddingHorizontal(
                when {
                    windowSizeClassHelper.isTabletPortrait() -> resources.getDimensionPixelSize(
                        R.dimen.my_site_content_horizontal_padding_tablet_portrait
                    )
                    windowSizeClassHelper.isTabletLandscape() -> {
                        val displayMetrics = DisplayMetrics()
                        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                        (displayMetrics.heightPixels * 0.15).roundToInt()
                    }
                    else -> resources.getDimensionPixelSize(R.dimen.zero)
                }
            )
            getDecors().forEach(this::addItemDecoration)
            // The adapter's changes are not expected to change the RecyclerView's own size.
            setHasFixedSize(true)
            val gridLayoutManager: SectionItemLayoutManager = SectionItemLayoutManager(
                context = activity,
                adapter = sectionAdapter
            )
            // On tablets and landscape phones, items whose placement option is "full" take 2 spans
            // and all others take 1. Portrait phones keep the layout manager's default span
            // lookup.
            if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait() || windowSizeClassHelper.isSmartphoneLandscape) {
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (gridLayoutManager.adapter.getItemPlacementOption(position) == "full") 2 else 1
                    }
                }
            }
            // The layout manager is set before the adapter it wraps is attached.
            layoutManager = gridLayoutManager
            adapter = sectionAdapter
        }
    }
}
