/*
 * Hosts a two-page ViewPager2 with tabs and connects it to MyAppViewModel: toolbar clicks and page
 * changes become view-model actions, and the OpenSettings effect navigates to the more screen. The
 * flow subscriptions are set up in onCreate inside launchWhenResumedCancelWhenPaused and collected
 * in that block's scope. The pager, adapter and tabs are set up in onViewCreated.
 */
package com.selvivex.ui.myapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import at.florianschuster.control.bind
import com.google.android.material.tabs.TabLayoutMediator
import com.selvivex.R
import com.selvivex.databinding.FragmentMyAppBinding
import com.selvivex.ui.ElroNexManager
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.appcompat.itemClicks

class MyAppFragment : Hilt_MyAppFragment(R.layout.fragment_my_app) {

    val viewModel: MyAppViewModel by viewModels()
    val binding: FragmentMyAppBinding by viewBinding(FragmentMyAppBinding::bind)

    @Inject
    lateinit var elroNexManager: ElroNexManager

    override fun onCreate(savedInstanceState: Bundle?) =
        super.onCreate(savedInstanceState).also {
            // The tracking call and all three subscriptions live in this block, so each runs
            // inside the scope it provides.
            launchWhenResumedCancelWhenPaused {
                elroNexManager.trackEvent("myapp")
                viewModel.state
                    .bind { }
                    .launchIn(this)

                // menu items other than settings map to Unit and are dropped by filterIsInstance
                binding.appbar.toolbar.itemClicks()
                    .map {
                        if (it.itemId == R.id.tb_settings) MyAppViewModel.Action.SettingsIconClicked else Unit
                    }
                    .filterIsInstance<MyAppViewModel.Action>()
                    .bind(viewModel::dispatch)
                    .launchIn(this)

                // Only OpenSettings is handled, so navigating to the more screen is the single
                // effect this fragment reacts to.
                viewModel.effects
                    .bind {
                        when (it) {
                            MyAppViewModel.Effect.OpenSettings ->
                                findNavController().navigate(
                                    MyAppFragmentDirections.actionMyAppFragmentToMoreFragment()
                                )
                        }
                    }
                    .launchIn(this)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With swiping off, the page changes only when a tab is tapped, which TabLayoutMediator
        // turns into a page selection.
        binding.vpMyApp.isUserInputEnabled = false
        // Giving the adapter the view lifecycle ties the child pages to this fragment's view
        // rather than to the fragment itself.
        binding.vpMyApp.adapter = MyAppStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        binding.vpMyApp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // For example, tapping the second tab selects page 1 and dispatches
                // ViewPagerClicked(1).
                viewModel.dispatch(MyAppViewModel.Action.ViewPagerClicked(binding.vpMyApp.currentItem))
            }
        })

        // Only positions 0 and 1 get a label, matching the two tabs.
        TabLayoutMediator(binding.appbar.tlMyApp, binding.vpMyApp) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.tab_following)
                1 -> tab.text = getString(R.string.tab_reading_list)
            }
        }.attach()
    }
}
