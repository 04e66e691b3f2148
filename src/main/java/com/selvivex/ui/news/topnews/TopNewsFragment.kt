/*
 * Shows the top news feed, turning view model state into a RecyclerView of sections and user input
 * into TopNewsViewModel actions. Swipe-refresh, the retry button and the adapter's section actions
 * are sent to viewModel.dispatch. State fields drive the refresh spinner, the error screen,
 * bookmarks and the section list. Each time the content changes, banner ads for the "home" slot
 * are loaded, then section items are built and given to SectionAdapter. The collectors are
 * registered in onCreate but read the binding, so they rely on the view existing when their block
 * runs. onViewCreated configures the list, and the binding's destroy callback undoes that setup.
 */
package com.selvivex.ui.news.topnews

import android.os.Bundle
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
import com.selvivex.data.model.local.section.SectionItem
import com.selvivex.data.model.local.section.SectionItemData
import com.selvivex.data.model.remote.patron.SectionNestedResponseDto
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentTopNewsBinding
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
import com.selvivex.util.viewBindingWithOnDestroy
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import timber.log.Timber

class TopNewsFragment : Hilt_TopNewsFragment(R.layout.fragment_top_news) {

	private val viewModel: TopNewsViewModel by viewModels()
	/**
	 * When the view is destroyed, this detaches the refresh listener and adapter and removes
	 * exactly the decoration instances that were added, then clears the record so the next view
	 * does not try to remove stale ones.
	 */
	private val binding: FragmentTopNewsBinding by viewBindingWithOnDestroy(FragmentTopNewsBinding::bind) {
		binding.swrTopNews.setOnRefreshListener(null)
		binding.rvTopNews.adapter = null
		addedDecors.forEach { decoration -> binding.rvTopNews.removeItemDecoration(decoration) }
		addedDecors = emptyList()
	}
	/**
	 * Held by the fragment rather than the view, so the same adapter and its sections outlive a
	 * view recreation and are reattached in onViewCreated.
	 */
	private val sectionAdapter by lazy { SectionAdapter(SectionAdapterManager(tracker, windowSizeClassHelper), tracker, GeneralNavigationElement.START_NEWS) }
	private val navController by lazy { findNavController() }

	@Inject
	lateinit var tracker: Tracker

	@Inject
	lateinit var windowSizeClassHelper: WindowSizeClassHelper

	@Inject
	lateinit var horoscopeRepo: HoroscopeRepo

	@Inject
	lateinit var targetStringFormatter: TargetStringFormatter

	@Inject
	lateinit var refreshManager: RefreshManager

	@Inject
	lateinit var bookmarkProvider: BookmarkProvider

	@Inject
	lateinit var contentItemManager: ContentItemManager

	/**
	 * The current values are passed back into loadAds on every content update, and its result
	 * replaces this map; the layouts are destroyed in onDestroyView.
	 */
	private var bannerWrappers: Map<Int, AdViewWrapper> = mapOf()

	/**
	 * Keeps the instances actually attached, because the decors getter creates new objects on
	 * every read, and removeItemDecoration needs the same instances.
	 */
	private var addedDecors: List<BaseItemDecoration> = emptyList()

	/**
	 * Needs resources and a context, so it can only be read while the fragment is attached; the !!
	 * throws if the divider drawable cannot be loaded.
	 */
	private val decors: List<BaseItemDecoration>
		get() {
			val itemPadding = resources.getDimensionPixelSize(R.dimen.global_padding)
			return listOf(
				SectionItemDecoration(itemPadding, windowSizeClassHelper),
				RessortItemDecoration(
					resources.getDimensionPixelSize(R.dimen.global_padding),
					AppCompatResources.getDrawable(requireContext(), R.drawable.divider)!!
				)
			)
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Accesses the view model early, creating it on first use.
		viewModel.currentState
		launchWhenResumedCancelWhenPaused {
			binding.swrTopNews.refreshes()
				.map { TopNewsViewModel.Action.Refresh }
				.bind(to = viewModel::dispatch)
				.launchIn(this)

			// flatMapLatest cancels a still-running ad load when newer content arrives. The inner
			// flow emits nothing and exists only for its side effects, and runCatching swallows
			// any failure so this collector keeps running.
			viewModel.state.distinctMap { it.content }
				.filterNotNull()
				.flatMapLatest { content ->
					flow<Unit> {
						runCatching {
							bannerWrappers = requireActivity().loadAds(
								bannerWrappers.values.toList(),
								binding.rvTopNews,
								targetStringFormatter,
								"home",
								content.allAds
							)
							// Sections are built after the ad load so that they receive the
							// freshly returned banner wrappers.
							sectionAdapter.setSections(createSections(content.sections, bannerWrappers))
						}
					}
				}
				.launchIn(this)

			// Scrolls back to the top only for scroll events that carry this screen's id.
			BottomNavScrollManager.scrollFlow
				.filter { it == R.id.newsFragment }
				.bind { binding.rvTopNews.smoothScrollToPosition(0) }
				.launchIn(this)

			// map is used only for its side effect here; launchIn does the collecting.
			viewModel.state.distinctMap { it.bookmarkIds }
				.map { sectionAdapter.updateBookmarks(it) }
				.launchIn(this)

			sectionAdapter.sectionAction
				.map { TopNewsViewModel.Action.OnSectionItemAction(it) }
				.bind(to = viewModel::dispatch)
				.launchIn(this)

			viewModel.state.distinctMap { it.isLoading }
				.bind { binding.swrTopNews.isRefreshing = it }
				.launchIn(this)

			viewModel.state.distinctMap { it.showErrorScreen }
				.bind { binding.errorScreen.root.isVisible = it }
				.launchIn(this)

			viewModel.effects
				.bind {
					when (it) {
						is TopNewsViewModel.Effect.ShowToast -> Toast.makeText(requireContext(), it.text, Toast.LENGTH_LONG).show()
						is TopNewsViewModel.Effect.HandleSectionEffect -> handleSectionEffect(it.effect, navController, tracker, contentItemManager)
					}
				}
				.launchIn(this)

			binding.errorScreen.tvRetry.clicks()
				.map { TopNewsViewModel.Action.Refresh }
				.bind(to = viewModel::dispatch)
				.launchIn(this)
		}
	}

	/**
	 * The ad layouts are destroyed before super so that they are torn down while the view still
	 * exists.
	 */
	override fun onDestroyView() {
		bannerWrappers.values.forEach {
			it.adLayout?.onDestroy()
		}
		super.onDestroyView()
	}

	/**
	 * Tells the refresh manager that this screen went to the background, paired with
	 * screenEnteredForeground using the same key in onResume.
	 */
	override fun onPause() {
		viewModel.dispatch(TopNewsViewModel.Action.TrackUserLeftView)
		refreshManager.screenEnteredBackground("refresh_key_news")
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		viewModel.dispatch(TopNewsViewModel.Action.TrackView)
		refreshManager.screenEnteredForeground("refresh_key_news")
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An empty ressort matches the empty parentRessort used in createSections.
		sectionAdapter.setTrackingRessort("")
		with(binding) {
			// Tablet portrait is checked first, so if both tablet checks were true, the portrait
			// padding would win; phones get the zero dimension.
			rvTopNews.setPaddingHorizontal(
				rvTopNews.resources.getDimensionPixelSize(
					when {
						windowSizeClassHelper.isTabletPortrait() -> R.dimen.my_site_content_horizontal_padding_tablet_portrait
						windowSizeClassHelper.isTabletLandscape() -> R.dimen.feed_horizontal_padding_tablet_landscape
						else -> R.dimen.zero
					}
				)
			)

			addedDecors = decors
			addedDecors.forEach { rvTopNews.addItemDecoration(it) }

			rvTopNews.setHasFixedSize(false)
			val layoutManager = SectionItemLayoutManager(activity, sectionAdapter).apply {
				// On tablets and landscape phones, items whose placement option is "full" get a
				// span size of 2 and all other items get 1.
				if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait() || windowSizeClassHelper.isSmartphoneLandscape) {
					this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
						override fun getSpanSize(position: Int) =
							if (this@apply.adapter.getItemPlacementOption(position) == "full") 2 else 1
					}
				}
			}
			rvTopNews.layoutManager = layoutManager
			rvTopNews.adapter = sectionAdapter
		}
	}

	/**
	 * Builds sections with no parent ressort and no weather, region or interests, the bookmark ids
	 * as they are at call time, and 5 as the last argument. Any Throwable is logged and turned
	 * into an empty list, so the adapter is then given no sections.
	 */
	internal fun createSections(sections: List<SectionNestedResponseDto>, bannerWrappers: Map<Int, AdViewWrapper>): List<SectionItem> = try {
		SectionItemManager(horoscopeRepo, windowSizeClassHelper).createSections(
			SectionItemData(
				res = resources,
				sections = sections,
				banners = bannerWrappers,
				parentRessort = "",
				weather = null,
				region = null,
				interests = null,
				bookmarkedIds = bookmarkProvider.bookmarkIds,
				5
			)
		)
	} catch (t: Throwable) {
		Timber.e(t)
		emptyList()
	}
}
