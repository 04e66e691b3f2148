/*
 * Shows the user's interests in a list they can reorder by dragging, either during onboarding or
 * as a standalone screen with a back button. State from OnboardingSortViewModel fills a
 * MyInterestsAdapter inside a RecyclerView. One ItemTouchHelper is attached in setupView and also
 * handed to the adapter. Adapter actions come back through a flow: a drag start is tracked and
 * begins a drag on that helper, while a swap becomes a view model action. The isOnboarding
 * argument decides whether the app bar shows and which tracking calls onPause and onResume make.
 */
package com.selvivex.ui.personalization.sort

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap

import com.selvivex.R
import com.selvivex.databinding.FragmentOnboardingSortBinding
import com.selvivex.ui.mysite.interests.my.adapter.MyInterestsAdapter
import com.selvivex.ui.personalization.region.RegionSelectionFragmentArgs
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.WindowSizeClassHelper
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.touchhelper.ItemTouchHelperCallback
import com.selvivex.util.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class OnboardingSortFragment :
    Hilt_OnboardingSortFragment(R.layout.fragment_onboarding_sort) {

    /**
     * Gives the fragment an empty argument bundle when it is created without one, so navArgs reads
     * from a bundle instead of failing on null arguments.
     */
    init {
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var windowSizeClassHelper: WindowSizeClassHelper

    val binding by viewBinding(FragmentOnboardingSortBinding::bind)
    val viewModel by viewModels<OnboardingSortViewModel>()

    private val adapter = MyInterestsAdapter()
    private val itemTouchHelperCallback = ItemTouchHelperCallback(adapter, null)
    /**
     * This helper is shared: setupView attaches it to the list and gives it to the adapter, and
     * onCreate uses it to start drags.
     */
    val touchHelper = ItemTouchHelper(itemTouchHelperCallback)
    private val args by navArgs<RegionSelectionFragmentArgs>()
    private fun setupView() = with(binding) {
        // In onboarding the app bar is hidden entirely; otherwise it shows a title and a back
        // arrow that navigates up.
        if (args.isOnboarding) {
            appbar.root.isVisible = false
        } else {
            appbar.toolbarTitle.text = getString(R.string.onboarding_sort)
            appbar.ivBack.isVisible = true
            appbar.ivBack.setOnClickListener { findNavController().navigateUp() }
            appbar.root.isVisible = true
        }
        recyclerview.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // On tablets the left and right margins become margin_large, and the existing top and
            // bottom margins are kept (0 when none are set).
            if (windowSizeClassHelper.isTabletLandscape() || windowSizeClassHelper.isTabletPortrait()) {
                (this.layoutParams as ViewGroup.MarginLayoutParams?)?.setMargins(
                    resources.getDimensionPixelSize(R.dimen.margin_large),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    resources.getDimensionPixelSize(R.dimen.margin_large),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
            }
            adapter = this@OnboardingSortFragment.adapter
        }

        touchHelper.attachToRecyclerView(binding.recyclerview)
        adapter.setTouchHelper(touchHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These collectors run only while the fragment is resumed, so the binding they touch
        // already has a view.
        launchWhenResumedCancelWhenPaused {
            viewModel.state.distinctMap { it.interests }
                .bind { interests ->
                    adapter.list = interests
                    // The whole list is rebound each time a different interest list arrives.
                    adapter.notifyDataSetChanged()
                }.launchIn(this)
            // Once sorting is finished, the list and both labels are hidden; when it is not
            // finished they show again.
            viewModel.state.distinctMap { it.finishedSorting }
                .bind { finished: Boolean ->
                    binding.recyclerview.isVisible = !finished
                    binding.regionenTh.isVisible = !finished
                    binding.label.isVisible = !finished
                }.launchIn(this)
            adapter.onAction
                .map {
                    when (it) {
                        is MyInterestsAdapter.InterestAdapterAction.OnSwap -> OnboardingSortViewModel.Action.OnSwap(
                            it.oldPos,
                            it.newPos
                        )
                        is MyInterestsAdapter.InterestAdapterAction.OnItemSwapStart -> {
                            // A drag start is tracked and the drag is started by hand on the
                            // shared helper; the Unit result is then dropped by the filter below.
                            tracker.trackClick("features::meine‐seite::meineinteressen::reihenfolge‐ändern")
                            touchHelper.startDrag(it.viewHolder)
                            Unit
                        }
                    }
                }
                // only swaps are forwarded to the view model
                .filterIsInstance<OnboardingSortViewModel.Action>()
                .bind(viewModel::dispatch)
                .launchIn(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so leaving and returning to the screen reports ranking again.
        tracker.trackPianoRankInterests(args.isOnboarding)
        if (args.isOnboarding) {
            tracker.trackPianoOnboardingCompleted(false)
        } else {
            tracker.trackChartBeat(
                GeneralNavigationElement.CB_SORT,
                true
            )
        }
    }

    override fun onResume() {
        super.onResume()

        if (!args.isOnboarding) {
            // Outside onboarding this pairs with the call made in onPause that passes true.
            tracker.trackChartBeat(GeneralNavigationElement.CB_SORT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView has to run here, because the binding needs the created view.
        setupView()
    }
}
