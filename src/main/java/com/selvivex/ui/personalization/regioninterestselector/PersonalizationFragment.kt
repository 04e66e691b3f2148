/*
 * Shows a two-tab pager for choosing regions and themes, and connects its toolbar to the view
 * model. While the fragment is resumed, it collects view-model state, turns toolbar clicks into
 * navigation or dispatched actions, and handles one-off effects by navigating to the sort screen.
 * All of these collections stop when the fragment pauses.
 */
package com.selvivex.ui.personalization.regioninterestselector

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import at.florianschuster.control.bind
import com.google.android.material.tabs.TabLayoutMediator
import com.selvivex.R
import com.selvivex.databinding.FragmentPersonalizationBinding
import com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel.Action
import com.selvivex.ui.personalization.regioninterestselector.PersonalizationViewModel.Effect.OpenSortScreen
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.appcompat.itemClicks
import reactivecircus.flowbinding.appcompat.navigationClicks

class PersonalizationFragment : Hilt_PersonalizationFragment(R.layout.fragment_personalization) {

    val viewModel: PersonalizationViewModel by viewModels()
    val binding: FragmentPersonalizationBinding by viewBinding(FragmentPersonalizationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swiping is turned off, so pages change only when the user taps a tab.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = PersonalizationStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        // The mediator labels tabs by adapter position; only positions 0 and 1 get text, so any
        // extra page would show an unlabelled tab.
        TabLayoutMediator(binding.appbar.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_regions)
                1 -> tab.text = getString(R.string.tab_themes)
            }
        }.attach()

        launchWhenResumedCancelWhenPaused {
            // State is collected, but nothing is rendered from it here.
            viewModel.state.bind { }.launchIn(this)

            binding.appbar.toolbar.navigationClicks()
                .bind { findNavController().navigateUp() }
                .launchIn(this)

            binding.appbar.toolbar.itemClicks()
                .map { menu ->
                    if (menu.itemId == R.id.tb_sort) {
                        Action.SortIconClicked
                    } else {
                        // Menu items other than the sort icon become Unit so the filterIsInstance
                        // step drops them; only SortIconClicked reaches dispatch.
                        Unit
                    }
                }
                .filterIsInstance<Action>()
                .bind(to = viewModel::dispatch)
                .launchIn(this)

            viewModel.effects
                .bind { effect ->
                    when (effect) {
                        // OpenSortScreen is the only effect this fragment handles, and it
                        // navigates to the sort screen.
                        OpenSortScreen -> {
                            findNavController().navigate(PersonalizationFragmentDirections.actionPersonalizationFragmentToOnboardingSortFragment2())
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
