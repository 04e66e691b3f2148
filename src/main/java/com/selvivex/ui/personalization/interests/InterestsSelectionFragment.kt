/*
 * Shows interest sections in a RecyclerView, either during onboarding or as the regular topics
 * screen, chosen by the isOnboarding navigation argument. While resumed, adapter section actions
 * are wrapped as view-model actions, view-model effects go to handleSectionEffect with the nav
 * controller and tracker, and each new distinct state replaces the adapter's sections.
 * onViewCreated builds the adapter, horizontal padding, decorations and span rules. onResume and
 * onPause send tracking events that differ between onboarding and the topics screen.
 */
package com.selvivex.ui.personalization.interests

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import at.florianschuster.control.bind
import com.selvivex.R
import com.selvivex.data.model.local.section.InterestSelectionHeaderItem
import com.selvivex.databinding.FragmentInterestsSelectionBinding
import com.selvivex.ui.article.ContentItemManager
import com.selvivex.ui.base.BaseItemDecoration
import com.selvivex.ui.sections.SectionAdapter
import com.selvivex.ui.sections.SectionItemDecoration
import com.selvivex.ui.sections.SectionItemLayoutManager
import com.selvivex.ui.sections.manager.SectionAdapterManager
import com.selvivex.ui.sections.manager.handleSectionEffect
import com.selvivex.ui.sections.ressort.RessortItemDecoration
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.setPaddingHorizontal
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class InterestsSelectionFragment : Hilt_InterestsSelectionFragment(R.layout.fragment_interests_selection) {

    /**
     * Gives the fragment an empty Bundle when none was supplied, so navArgs always has a Bundle to
     * read from.
     */
    init {
        if (arguments == null) arguments = Bundle()
    }

    private val viewModel: InterestsSelectionViewModel by viewModels()
    private val binding by viewBinding(FragmentInterestsSelectionBinding::bind)
    private val args: InterestsSelectionFragmentArgs by navArgs()
    private val navController: NavController by lazy { findNavController() }

    @Inject
    lateinit var sectionAdapter: SectionAdapter

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var contentItemManager: ContentItemManager

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    /**
     * Both decorations use padding_medium as their spacing, and the !! means a missing divider
     * drawable throws here.
     */
    private fun getDecors(): List<BaseItemDecoration> {
        val dimensionDefault = resources.getDimensionPixelSize(R.dimen.padding_medium)
        val sectionContentItemDecoration = SectionItemDecoration(dimensionDefault, windowSizeClassHelper)
        val itemHeaderDecoration = RessortItemDecoration(
            resources.getDimensionPixelSize(R.dimen.padding_medium),
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider)!!
        )
        return listOf(sectionContentItemDecoration, itemHeaderDecoration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The three collections below are started together in one block, so actions, effects and
        // state updates are all handled only while that block is running.
        launchWhenResumedCancelWhenPaused {
            sectionAdapter.sectionAction.map { InterestsSelectionViewModel.Action.OnSectionItemAction(it) }
                .bind(viewModel::dispatch)
                .launchIn(this)

            viewModel.effects
                .bind {
                    when (it) {
                        is InterestsSelectionViewModel.Effect.HandleSectionEffect ->
                            handleSectionEffect(it.effect, navController, tracker, contentItemManager)
                    }
                }
                .launchIn(this)

            // distinctUntilChanged skips a state equal to the previous one, so the adapter is not
            // handed the same sections again.
            viewModel.state
                .distinctUntilChanged()
                .bind { state ->
                    val items = if (args.isOnboarding)
                        // Works on a mutable copy so the state's own list is left unchanged; for
                        // example, a state with 5 items gives the adapter 6, with the header at
                        // position 0.
                        state.listItems.toMutableList().apply { add(0, InterestSelectionHeaderItem()) }
                    else
                        state.listItems

                    sectionAdapter.setSections(items)
                }
                .launchIn(this)
        }
    }

    /**
     * Piano interest tracking fires on every pause, while the Chartbeat topics call (passing true)
     * is only made outside onboarding, pairing with the call in onResume.
     */
    override fun onPause() {
        super.onPause()
        tracker.trackPianoSelectedInterests(args.isOnboarding)
        if (!args.isOnboarding) {
            tracker.trackChartBeat(GeneralNavigationElement.CB_TOPICS, true)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!args.isOnboarding) {
            tracker.trackChartBeat(GeneralNavigationElement.CB_TOPICS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.rv) {
            // Replaces the injected adapter with a new instance, so sectionAdapter from here on
            // refers to this one.
            sectionAdapter = SectionAdapter(SectionAdapterManager(tracker), tracker, GeneralNavigationElement.SETTINGS).apply {
                setHasStableIds(true)
            }

            // For tablet landscape the padding is 15% of the display height, for example 1600 px
            // high gives 240 px; tablet portrait uses a fixed dimension, and every other layout
            // uses the zero dimension.
            val margin = when {
                windowSizeClassHelper.isTabletPortrait() -> {
                    binding.rv.resources.getDimensionPixelSize(R.dimen.my_site_content_horizontal_padding_tablet_portrait)
                }
                windowSizeClassHelper.isTabletLandscape() -> {
                    val metrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
                    (metrics.heightPixels * .15).roundToInt()
                }
                else -> binding.rv.resources.getDimensionPixelSize(R.dimen.zero)
            }

            // The computed padding is applied only outside onboarding, so onboarding lists always
            // span the full width.
            if (!args.isOnboarding) setPaddingHorizontal(margin)
            getDecors().forEach { addItemDecoration(it) }

            setHasFixedSize(true)
            val manager = SectionItemLayoutManager(activity, sectionAdapter)

            // Custom spans are used in tablet landscape outside onboarding, in tablet portrait and
            // in smartphone landscape; in all other layouts the manager keeps its default span
            // lookup.
            if ((!args.isOnboarding && windowSizeClassHelper.isTabletLandscape()) ||
                windowSizeClassHelper.isTabletPortrait() || windowSizeClassHelper.isSmartphoneLandscape
            ) {
                // Position 0 and any item following a type-2 view take 2 spans, and otherwise
                // types 23 and 25 take 1 span and all other types take 2; for types [2, 23, 23]
                // the spans are 2, 2, 1.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (position == 0) {
                            return 2
                        }
                        // items directly after a view of type 2 take the full width
                        if (manager.adapter.getItemViewType(position - 1) == 2) {
                            return 2
                        }
                        return when (manager.adapter.getItemViewType(position)) {
                            23 -> 1
                            25 -> 1
                            else -> 2
                        }
                    }
                }
            }

            layoutManager = manager
            adapter = sectionAdapter
        }
    }
}
