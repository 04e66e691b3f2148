/*
 * Shows the ticker feed as a RecyclerView of sections mixed with banner ads, and feeds
 * swipe-to-refresh, retry clicks, section item actions and bottom-nav reselection into
 * TickerViewModel as actions. onViewCreated builds the adapter, padding and decoration, and the
 * collectors registered in onCreate through launchWhenResumedCancelWhenPaused read that adapter
 * and the binding. Each new non-null content from the state first reloads ads, then rebuilds the
 * sections with the returned banner map. onResume and onPause report foreground and background to
 * the refresh manager under one key and dispatch view-tracking actions.
 */
package com.selvivex.ui.ticker

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selvivex.R
import com.selvivex.data.local.HoroscopeRepo
import com.selvivex.data.local.UserRepo
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentTickerFeedBinding
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.SectionItemManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.ads.loadAds
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.ticker.TickerViewModel.Action
import com.selvivex.ui.ticker.TickerViewModel.Effect
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBindingWithOnDestroy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import timber.log.Timber

@AndroidEntryPoint
class TickerFragment : Hilt_TickerFragment(R.layout.fragment_ticker_feed) {

    /**
     * The cleanup clears the refresh listener, detaches the adapter and removes decor, so the
     * destroyed views keep none of them; decor is lateinit, so this needs onViewCreated to have
     * run first.
     */
    private val binding: FragmentTickerFeedBinding by viewBindingWithOnDestroy(
        bind = FragmentTickerFeedBinding::bind,
        onDestroy = {
            binding.swipeRefreshLayout.setOnRefreshListener(null)
            binding.rvTicker.adapter = null
            binding.rvTicker.removeItemDecoration(decor)
        }
    )

    private val viewModel: TickerViewModel by viewModels()

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var refreshManager: RefreshManager

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var horoscopeRepo: HoroscopeRepo

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper
    /**
     * Replaced on each content emission by the map loadAds returns; its old values are handed back
     * to loadAds, and onDestroyView destroys each one's ad layout.
     */
    private var bannerWrappers: Map<Int, AdViewWrapper> = mapOf()
    /**
     * Assigned in onViewCreated; the collectors started in onCreate use it, so they must not run
     * before the view exists.
     */
    private lateinit var sectionAdapter: SectionAdapter
    private val navController by lazy { findNavController() }
    private lateinit var decor: SectionItemDecoration

    override fun onDestroyView() {
        // Wrappers whose adLayout is null are skipped by the safe call.
        bannerWrappers.forEach { it.value.adLayout?.onDestroy() }
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All collectors below share this one scope.
        launchWhenResumedCancelWhenPaused {
            // scrollFlow emits destination ids, and only the ticker's own id scrolls the list back
            // to the top.
            BottomNavScrollManager.scrollFlow
                .filter { it == R.id.tickerFragment }
                .onEach { binding.rvTicker.scrollToPosition(0) }
                .launchIn(this)

            binding.swipeRefreshLayout.refreshes()
                .map { Action.Refresh }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            // distinctUntilChanged stops a state change that leaves content the same from
            // reloading ads, and filterNotNull skips states with no content yet.
            viewModel.state.map { it.content }
                .distinctUntilChanged()
                .filterNotNull()
                .onEach { ticker ->
                    bannerWrappers =
                        requireActivity().loadAds(
                            oldBannerWrappers = bannerWrappers.values.toList(),
                            recyclerView = binding.rvTicker,
                            targetStringFormatter = targetStringFormatter,
                            path = "ticker",
                            formatIds = ticker.allAds
                        )
                    // Runs after loadAds so the sections are built with the new banners rather
                    // than the previous ones.
                    sectionAdapter.setSections(ticker.sections.createSections(bannerWrappers))
                }
                .launchIn(this)

            // The map here is used only for its side effect; launchIn collects it, so bookmark
            // changes reach the adapter without a full section rebuild.
            viewModel.state.map { it.bookmarkIds }
                .map { sectionAdapter.updateBookmarks(it) }
                .launchIn(this)

            sectionAdapter.sectionAction
                .map { Action.OnSectionItemAction(it) }
                .onEach(viewModel::dispatch)
                .launchIn(this)

            viewModel.state.map { it.isLoading }
                .onEach { binding.swipeRefreshLayout.isRefreshing = it }
                .launchIn(this)

            viewModel.state.map { it.showErrorScreen }
                .onEach { binding.errorScreen.root.isVisible = it }
                .launchIn(this)

            // Toasts show the effect's text for the long duration; section effects are handed to
            // the shared handler along with the navigation controller, tracker and content item
            // manager.
            viewModel.effects
                .onEach { effect ->
                    when (effect) {
                        is Effect.ShowToast ->
                            Toast.makeText(requireContext(), effect.text, Toast.LENGTH_LONG).show()
                        is Effect.HandleSectionEffect ->
                            handleSectionEffect(
                                effect.effect,
                                navController,
                                tracker,
                                contentItemManager
                            )
                    }
                }.launchIn(this)

            binding.errorScreen.tvRetry.clicks()
                .map { Action.Refresh }
                .onEach(viewModel::dispatch)
                .launchIn(this)
        }
    }

    /**
     * Any Throwable from building sections is logged and turns into an empty list, so the adapter
     * gets no sections instead of the collector failing. Bookmarks come from bookmarkProvider at
     * call time, not from the view model state.
     */
    internal fun List<SectionNestedResponseDto>.createSections(
        bannerWrappers: Map<Int, AdViewWrapper>
    ): List<SectionItem> = try {
        SectionItemManager(horoscopeRepo).createSections(
            SectionItemData(
                res = resources,
                sections = this,
                banners = bannerWrappers,
                parentRessort = "",
                bookmarkedIds = bookmarkProvider.bookmarkIds
            )
        )
    } catch (e: Throwable) {
        Timber.e(e)
        listOf()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same key as onResume so the background and foreground calls pair up.
        refreshManager.screenEnteredBackground("ticker_feed_refresh_key")
        viewModel.dispatch(Action.TrackUserLeftView)
    }

    override fun onResume() {
        super.onResume()
        refreshManager.screenEnteredForeground("ticker_feed_refresh_key")
        viewModel.dispatch(Action.TrackView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appbar.tvTitle.setText(R.string.tb_ticker_feed)

        sectionAdapter = SectionAdapter(SectionAdapterManager(tracker, windowSizeClassHelper), tracker, GeneralNavigationElement.TICKER)
        sectionAdapter.setTrackingRessort("")
        binding.rvTicker.apply {
            // Tablet portrait uses a fixed dimension and tablet landscape uses 15% of the display
            // height, so a height of 800 px gives 120 px of padding on each side; any other size
            // class uses the zero dimension.
            val horizontalPadding =
                when {
                    windowSizeClassHelper.isTabletPortrait() -> resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
                    windowSizeClassHelper.isTabletLandscape() -> {
                        val displayMetrics = DisplayMetrics()
                        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                        displayMetrics.heightPixels
                            .times(0.15)
                            .roundToInt()
                    }
                    else -> resources.getDimensionPixelSize(R.dimen.zero)
                }
            setPaddingHorizontal(horizontalPadding)

            decor = SectionItemDecoration(
                resources.getDimensionPixelSize(R.dimen.global_padding),
                windowSizeClassHelper
            )
            addItemDecoration(decor)
            // Declares that item changes do not resize the RecyclerView itself.
            setHasFixedSize(true)
            // The layout manager is given the adapter as well as the activity.
            layoutManager = SectionItemLayoutManager(activity, sectionAdapter)
            adapter = sectionAdapter
        }
    }
}
