/*
 * Shows one ressort's sections in a RecyclerView, with ad banners placed inside the list, and ties
 * the list to SingleRessortViewModel. onCreate builds the adapter and, through
 * launchWhenResumedCancelWhenPaused, binds the state's title, items and loading flag to views. In
 * that same block it also handles the effects (error, ad preparation, section effects) and turns
 * swipe-refresh gestures and adapter section actions into view-model actions. onViewCreated sets
 * up the list's layout manager, padding, decorations and adapter, and the binding's destroy
 * callback undoes them. Ads come in a loop: a PrepareAds effect collects slot ids, loads banners,
 * and the loaded wrappers go back to the view model as AdsPreparedForContent.
 */
package com.selvivex.ui.ressort

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.databinding.FragmentSingleRessortBinding
import com.selvivex.refresh.RefreshManager
import com.selvivex.ui.advertisement.TargetStringFormatter
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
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
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.extensionfunctions.liftWith
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBindingWithOnDestroy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

@AndroidEntryPoint
class SingleRessortFragment :
    Hilt_SingleRessortFragment<SingleRessortViewModel>(R.layout.fragment_single_ressort) {

    // region injections

    @Inject
    lateinit var sectionAdapter: SectionAdapter

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var refreshManager: RefreshManager

    @Inject
    lateinit var targetStringFormatter: TargetStringFormatter

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    @Inject
    lateinit var contentItemManager: ContentItemManager

    // endregion

    // region init

    private val args by navArgs<SingleRessortFragmentArgs>()

    private val navController by lazy { findNavController() }

    /**
     * The cleanup runs when the binding is destroyed. It detaches the refresh listener and the
     * adapter, then removes exactly the decoration instances recorded in addedDecors and clears
     * that record.
     */
    private val binding by viewBindingWithOnDestroy(
        FragmentSingleRessortBinding::bind
    ) {
        it.swipeRefreshLayout.setOnRefreshListener(null)
        it.recyclerview.adapter = null
        addedDecors.forEach { decor -> it.recyclerview.removeItemDecoration(decor) }
        addedDecors = emptyList()
    }

    private var addedDecors: List<BaseItemDecoration> = emptyList()

    /**
     * This getter builds new decoration instances on every access, so the instances actually added
     * must be kept in addedDecors; a fresh call here would not match them for removal.
     * checkNotNull throws if the divider drawable cannot be loaded.
     */
    private val decors: List<BaseItemDecoration> get() = listOf(
        SectionItemDecoration(
            resources.getDimensionPixelSize(R.dimen.global_padding),
            windowSizeClassHelper
        ),
        RessortItemDecoration(
            resources.getDimensionPixelSize(R.dimen.global_padding),
            checkNotNull(androidx.appcompat.content.res.AppCompatResources.getDrawable(requireContext(), R.drawable.divider))
        )
    )

    // endregion

    // region folder.setup

    private fun prepareAds(adSlots: List<Int>, path: String) {
        // The current banners' ad layouts are destroyed before loading, and the old wrappers are
        // also handed to loadAds.
        destroyAds()
        bannerWrappers = requireActivity().loadAds(
            oldBannerWrappers = bannerWrappers.values.toList(),
            recyclerView = binding.recyclerview,
            targetStringFormatter = targetStringFormatter,
            path = path,
            formatIds = adSlots
        )
        // The new wrappers, keyed by slot id, are passed back so the view model can place them in
        // the content.
        viewModel dispatch SingleRessort.Action.AdsPreparedForContent(
            bannerWrappers = bannerWrappers,
            windowSizeClassHelper = windowSizeClassHelper
        )
    }

    /**
     * Wrappers without an adLayout are skipped.
     */
    private fun destroyAds() = bannerWrappers.values.forEach { it.adLayout?.onDestroy() }

    // endregion

    // region folder.lifecycle

    private var bannerWrappers: Map<Int, AdViewWrapper> = mapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SingleRessortViewModel::class.java)

        // This replaces the injected adapter with one built here. The tracking ressort starts as
        // an empty string, and is then set to the ressort's name or, failing that, to ressortId.
        // If neither argument is set, it stays empty.
        sectionAdapter = SectionAdapter(
            SectionAdapterManager(tracker, windowSizeClassHelper),
            tracker,
            GeneralNavigationElement.RESSORT
        ).apply {
            setTrackingRessort("")
            if (args.ressort != null) {
                setTrackingRessort(args.ressort!!.name)
            } else if (args.ressortId != null) {
                args.ressortId?.let { setTrackingRessort(it) }
            }
        }


        launchWhenResumedCancelWhenPaused {
            viewModel dispatch SingleRessort.Action.TrackView

            // Without a title override and with no usable ressort name, the toolbar follows the
            // state's ressortTitle. Otherwise it shows the argument's ressort name once.
            if (!args.titleOverride && args.ressort?.name.isNullOrBlank()) {
                viewModel.state.distinctMap { it.ressortTitle }
                    .bind { binding.appbar.toolbarTitle.text = it }
                    .launchIn(this)
            } else {
                binding.appbar.toolbarTitle.text = args.ressort!!.name
            }

            // Every new items value hides the error text and shows the list again, which reverses
            // what an Error effect does.
            viewModel.state.distinctMap { it.items }
                .bind {
                    binding.tvError.isGone = true
                    binding.recyclerview.isVisible = true
                    sectionAdapter.setSections(it)
                }
                .launchIn(this)

            viewModel.state.distinctMap { it.loading }
                .bind { binding.swipeRefreshLayout.isRefreshing = it }
                .launchIn(this)

            // Only a PrepareAds effect starts ad loading, so banners follow the sections that the
            // view model reports.
            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        is SingleRessort.Effect.Error -> {
                            timber.log.Timber.e(effect.t)
                            binding.tvError.isVisible = true
                            binding.recyclerview.isGone = true
                        }
                        is SingleRessort.Effect.PrepareAds -> {
                            // Slot ids are flattened in section order, with duplicates kept. For
                            // example, sections with allAds [1, 2] and [3] give [1, 2, 3].
                            val adSlots = mutableListOf<Int>()
                            effect.sections.forEach { adSlots.addAll(it.allAds) }
                            prepareAds(adSlots, effect.path)
                        }
                        is SingleRessort.Effect.HandleSectionEffect -> {
                            handleSectionEffect(
                                effect.effect,
                                navController,
                                tracker,
                                contentItemManager
                            )
                        }
                    }
                }
                .launchIn(this)

            // Each pull gesture becomes a Reload action. The spinner is not cleared here; the
            // loading state drives isRefreshing.
            binding.swipeRefreshLayout.refreshes()
                .map { SingleRessort.Action.Reload }
                .bind(viewModel::dispatch)
                .launchIn(this)

            sectionAdapter.sectionAction
                .map { SingleRessort.Action.HandleSectionItemAction(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)
        }
    }

    /**
     * Ad layouts are released here too, because prepareAds only destroys them when new ads are
     * loaded.
     */
    override fun onDestroy() {
        bannerWrappers.values.forEach { it.adLayout?.onDestroy() }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // UserLeftView is dispatched on every pause, after the superclass call.
        viewModel.dispatch(SingleRessort.Action.UserLeftView)
    }

    // endregion

    // region lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            appbar.appbarLayout.setExpanded(true)
            appbar.appbarLayout.liftWith(binding.recyclerview)
            appbar.ivBack.apply {
                isVisible = true
                setOnClickListener { navController.navigateUp() }
            }

            with(recyclerview) {
                setHasFixedSize(false)

                val layoutManager = SectionItemLayoutManager(requireContext(), sectionAdapter)

                // On tablets, items whose placement option is "full" take 2 spans and all others
                // take 1. For example, two items that are not "full" in a row each take 1.
                if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait()) {
                    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (layoutManager.adapter.getItemPlacementOption(position) == "full") 2 else 1
                        }
                    }
                }
                this.layoutManager = layoutManager

                // Tablet landscape is checked first, so its padding wins if both checks were true.
                // Phones get the zero dimension.
                val horizontalPadding = when {
                    windowSizeClassHelper.isTabletLandscape() -> resources.getDimensionPixelSize(R.dimen.feed_horizontal_padding_tablet_landscape)
                    windowSizeClassHelper.isTabletPortrait() -> resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
                    else -> resources.getDimensionPixelSize(R.dimen.zero)
                }
                setPaddingHorizontal(padding = horizontalPadding)

                // The list built here is kept so the binding cleanup removes these same instances.
                addedDecors = decors
                addedDecors.forEach { addItemDecoration(it) }

                // The adapter is attached last, once the layout manager, padding and decorations
                // are in place.
                adapter = sectionAdapter
            }
        }
    }

    // endregion
}
