/*
 * Shows a personalized feed of sections in a RecyclerView, driving a MySiteViewModel through
 * dispatched actions and rendering from its state flow. Swipe-to-refresh, the error retry button,
 * adapter section actions and activity results become Reload or other actions, while state changes
 * toggle the spinner and error screen, feed the adapter, and trigger banner ad loading and
 * recommendation requests. Banner wrappers live in a fragment field that is replaced on each ad
 * load and destroyed with the view. Recommendations come from Composer and CxenseSdk callbacks and
 * reach the view model as RecommendationDataReceived actions.
 */
package com.selvivex.ui.mysite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.data.provider.BookmarkProvider
import com.selvivex.databinding.FragmentMySiteBinding
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.error.NoInternetErrorHandler
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.ads.AdViewWrapper
import com.selvivex.ui.sections.ads.loadAds
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.BottomNavScrollManager
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBindingWithOnDestroy
import com.selvivex.util.WindowSizeClassHelper
import dagger.hilt.android.AndroidEntryPoint
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.model.WidgetItem
import io.piano.android.cxense.LoadCallback
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import io.piano.android.composer.Composer
import io.piano.android.composer.listeners.ShowRecommendationsListener
import io.piano.android.composer.model.ExperienceRequest
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

/**
 * Hilt-injected fragment that also acts as the no-internet error handler, so a retry from that
 * screen reloads the feed.
 */
@AndroidEntryPoint
class MySiteFragment :
    Hilt_MySiteFragment<MySiteViewModel>(R.layout.fragment_my_site),
    NoInternetErrorHandler {

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    /**
     * Created once in onCreate and kept across view recreation, which is why the view-destroy
     * callback detaches it from the old RecyclerView.
     */
    lateinit var sectionAdapter: SectionAdapter

    /**
     * On view destruction, the refresh listener is cleared and the adapter detached so the
     * long-lived adapter does not hold the destroyed RecyclerView, and every decoration added in
     * onViewCreated is removed.
     */
    private val binding: FragmentMySiteBinding by viewBindingWithOnDestroy(FragmentMySiteBinding::bind) { binding ->
        binding.swipeRefreshLayout.setOnRefreshListener(null)
        binding.recyclerview.adapter = null
        addedDecors.forEach(binding.recyclerview::removeItemDecoration)
        // Reset so a later destroy does not try to remove decorations belonging to an earlier
        // view.
        addedDecors = emptyList()
    }

    @Inject
    lateinit var bookmarkProvider: BookmarkProvider

    /**
     * Keyed by Int as returned by loadAds; replaced as a whole on each load, never mutated.
     */
    private var bannerWrappers: Map<Int, AdViewWrapper> = mapOf()

    private var addedDecors: List<BaseItemDecoration> = emptyList()

    @Inject
    lateinit var refreshManager: RefreshManager

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    private val navController by lazy { androidx.navigation.fragment.NavHostFragment.findNavController(this) }
    private var needTrackView: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives view recreation but not the
        // fragment.
        viewModel = ViewModelProvider(this).get(MySiteViewModel::class.java)
        sectionAdapter = SectionAdapter(
            SectionAdapterManager(
                tracker,
                windowSizeClassHelper
            ),
            tracker,
            GeneralNavigationElement.MEINE_APP_FOLGE
        )
        sectionAdapter.setTrackingRessort("")
        // ALLOW lets the RecyclerView restore its scroll position right away instead of waiting
        // for data.
        sectionAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        // Every collector below is launched in the scope this helper provides and reads binding,
        // so they can run only while a view exists, which holds while the fragment is resumed.
        launchWhenResumedCancelWhenPaused {
            tracker.resetTrackedRecommendationImpressionsPositions()

            // scroll back to the top when the bottom navigation item of this screen is selected again
            BottomNavScrollManager.scrollFlow
                .filter { it == R.id.myAppFragment }
                .bind { binding.recyclerview.scrollToPosition(0) }
                .launchIn(this)

            // Pull-to-refresh and the error screen's retry button both become the same
            // Reload(true) action.
            merge(binding.swipeRefreshLayout.refreshes(), binding.errorScreen.tvRetry.clicks())
                .map { MySite.Action.Reload(true) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            sectionAdapter.sectionAction
                .map { MySite.Action.HandleSectionItemAction(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            viewModel.state.distinctMap { it.isLoading }
                .bind(binding.swipeRefreshLayout::setRefreshing)
                .launchIn(this)

            // The error screen and the list are mutually exclusive: exactly one of them is
            // visible.
            viewModel.state.distinctMap { it.showErrorScreen }
                .bind { showError ->
                    binding.errorScreen.root.visibility = if (showError) View.VISIBLE else View.GONE
                    binding.recyclerview.visibility = if (showError) View.GONE else View.VISIBLE
                }
                .launchIn(this)

            viewModel.state.distinctMap { it.items }
                .bind(sectionAdapter::setSections)
                .launchIn(this)

            // distinctMap emits on every change of the flag, but only a change to true starts a
            // recommendation request; a change to false does nothing.
            viewModel.state.distinctMap { it.getRecommendations }
                .bind {
                    if (viewModel.currentState.getRecommendations) {
                        setupLoadRecommendationData()
                    }
                }
                .launchIn(this)

            // Re-runs only when sections or banner wrappers change. With no wrappers, ads for the
            // ad ids of all sections are loaded; with wrappers and at least one section, the
            // existing wrappers are dispatched again. Example: sections present, wrappers empty,
            // so loadAds runs and dispatches the new wrappers.
            viewModel.state
                .distinctUntilChanged { old, new ->
                    old.sections == new.sections && old.bannerWrappers == new.bannerWrappers
                }
                .bind { state ->
                    if (state.bannerWrappers.isEmpty()) {
                        loadAds(state.sections.flatMap { it.allAds })
                    } else if (state.sections.isNotEmpty()) {
                        viewModel.dispatch(MySite.Action.AdsLoaded(state.bannerWrappers))
                    }
                }
                .launchIn(this)

            // Each change of the weather locations is passed back to the view model as an
            // UpdateUser action.
            viewModel.state.distinctMap { it.weatherLocations }
                .map { MySite.Action.UpdateUser(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            // map runs the adapter update as a side effect; launchIn collects it, so each change
            // of the bookmark ids reaches the adapter.
            viewModel.state.distinctMap { it.bookmarkIds }
                .map { sectionAdapter.updateBookmarks(it) }
                .launchIn(this)

            viewModel.state.distinctMap { it.clickedTag }
                .map { sectionAdapter.gotoClickedTagRessort(it) }
                .launchIn(this)

            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        is MySite.Effect.HandleSectionEffect -> handleSectionEffect(
                            effect.effect,
                            navController,
                            tracker,
                            contentItemManager
                        )
                    }
                }
                .launchIn(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared here as well as on resume, so impression positions start fresh for each new
        // view.
        tracker.resetTrackedRecommendationImpressionsPositions()

        binding.recyclerview.run {
            // Tablet portrait uses a fixed dimension; tablet landscape uses 15% of the display
            // height; every other window size uses zero padding.
            val padding = if (windowSizeClassHelper.isTabletPortrait()) {
                resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
            } else if (windowSizeClassHelper.isTabletLandscape()) {
                val displayMetrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Example: a 1600 px tall display gives a horizontal padding of 1600 * 0.15 = 240
                // px.
                val height = displayMetrics.heightPixels
                (height * 0.15).roundToInt()
            } else {
                resources.getDimensionPixelSize(R.dimen.zero)
            }

            setPaddingHorizontal(padding)

            // Stored so the view-destroy callback can remove exactly these instances.
            addedDecors = getDecors()
            addedDecors.forEach(this::addItemDecoration)

            // The list's own size does not depend on its content, so adapter changes need not
            // re-measure the RecyclerView.
            setHasFixedSize(true)

            val layoutManager = SectionItemLayoutManager(
                activity,
                sectionAdapter
            )
            // Only on tablets and landscape phones: items whose placement option is "full" take
            // two spans and all others take one, so two regular items share a row.
            if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait() || windowSizeClassHelper.isSmartphoneLandscape) {
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val placementOption = layoutManager.adapter.getItemPlacementOption(position)
                        return when (placementOption) {
                            "full" -> 2
                            else -> 1
                        }
                    }
                }
            }

            this.layoutManager = layoutManager
            adapter = sectionAdapter
        }
    }

    /**
     * Returns new decoration instances on each call, so each view gets its own set; the !! throws
     * if the divider drawable cannot be loaded.
     */
    private fun getDecors(): List<BaseItemDecoration> = listOf(
        SectionItemDecoration(
            resources.getDimensionPixelSize(R.dimen.global_padding),
            windowSizeClassHelper
        ),
        RessortItemDecoration(
            resources.getDimensionPixelSize(R.dimen.global_padding),
            androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.divider)!!
        )
    )

    override fun onResume() {
        super.onResume()
        // The same key string is used in onPause, and the two calls must match so the refresh
        // manager pairs foreground and background for this screen.
        refreshManager.screenEnteredForeground("my_site_refresh_key")
        // Dispatched on every resume, so returning to the screen counts as a new view.
        viewModel.dispatch(MySite.Action.TrackView)
    }

    override fun onPause() {
        super.onPause()
        refreshManager.screenEnteredBackground("my_site_refresh_key")
        // Paired with TrackView above; every pause reports that the user left.
        viewModel.dispatch(MySite.Action.TrackUserLeftView)
    }

    override fun onDestroyView() {
        // Ad layouts are destroyed before the view goes away, since the wrappers outlive it in the
        // field.
        bannerWrappers.values.forEach { it.adLayout?.onDestroy() }
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the two known request codes with RESULT_OK reload the feed; any other code or a
        // cancelled result is ignored.
        when {
            requestCode == PERSONALIZATION_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                viewModel.dispatch(MySite.Action.Reload(true))
            }
            requestCode == WEATHER_REQUEST_CODE && resultCode == Activity.RESULT_OK -> {
                viewModel.dispatch(MySite.Action.Reload(true))
            }
        }
    }

    override fun onReloadClick() = viewModel.dispatch(MySite.Action.Reload(true))

    /**
     * Destroys the current ad layouts, hands the old wrappers to the loader, stores the new map,
     * and dispatches it so the state carries the wrappers; that state change re-triggers the
     * section/ads collector in onCreate.
     */
    private fun loadAds(adIds: List<Int>) {
        destroyAds()
        bannerWrappers = requireActivity().loadAds(
            bannerWrappers.values.toList(),
            binding.recyclerview,
            targetStringFormatter,
            "forYou",
            adIds
        )

        viewModel.dispatch(MySite.Action.AdsLoaded(bannerWrappers))
    }

    private fun destroyAds() {
        bannerWrappers.forEach {
            it.value.adLayout?.onDestroy()
        }
    }

    /**
     * Requests a Composer experience; when it asks to show recommendations, widget items are
     * loaded through CxenseSdk and sent to the view model.
     */
    private fun setupLoadRecommendationData() {
        val experienceRequest = ExperienceRequest.Builder()
            .debug(false)
            .url("https://publisher.example")
            .build()

        val composerEventListenerList = listOf(
            ShowRecommendationsListener { event ->
                CxenseSdk.getInstance().loadWidgetRecommendations(
                    widgetId = event.eventData.widgetId,
                    experienceId = event.eventExecutionContext.experienceId,
                    callback = object : LoadCallback<List<WidgetItem>> {

                        // The tracking id from the event is sent along with the items and then
                        // reported as displayed.
                        override fun onSuccess(data: List<WidgetItem>) {
                            val trackingId = event.eventExecutionContext.trackingId
                            viewModel.dispatch(MySite.Action.RecommendationDataReceived(trackingId, data))
                            Composer.getInstance().trackRecommendationsDisplay(trackingId)
                        }

                        override fun onError(throwable: Throwable) {
                            // On failure an empty result is still dispatched, so the view model
                            // always gets an answer for the request.
                            viewModel.dispatch(MySite.Action.RecommendationDataReceived("", emptyList()))
                        }
                    }
                )
            }
        )

        // Only failures of the experience request itself are handled here, by logging through
        // Timber.
        Composer.getInstance().getExperience(experienceRequest, composerEventListenerList) {
            timber.log.Timber.e("Could not retrieve experience from Cxense $it")
        }
    }
}
