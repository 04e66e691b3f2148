/*
 * Links two chip groups on the onboarding region screen to the view model, one for the main region
 * and one for the region list. Inside the launched block, chip selections become dispatched
 * actions. Two state collections then push values back into the views: one checks the matching
 * main region chip, and the other rebuilds the region chips.
 */
package com.selvivex.ui.onboarding.mainregion

import android.os.Bundle
import androidx.fragment.app.viewModels
import at.florianschuster.control.bind
import at.florianschuster.control.distinctMap
import com.selvivex.R
import com.selvivex.data.local.region.Region
import com.selvivex.databinding.ChipFilterBinding
import com.selvivex.databinding.FragmentOnboardingMainRegionBinding
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel.Action
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionViewModel.MainRegion
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class OnboardingMainRegionFragment : Hilt_OnboardingMainRegionFragment(R.layout.fragment_onboarding_main_region) {

    private val viewModel by viewModels<OnboardingMainRegionViewModel>()

    private val binding by viewBinding(FragmentOnboardingMainRegionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchWhenResumedCancelWhenPaused {
            // Only the two known chip ids dispatch a filter. Any other id, such as View.NO_ID when
            // no chip is checked, falls through without a dispatch.
            binding.chipGroupMainRegion.setOnCheckedStateChangeListener { group, _ ->
                when (group.checkedChipId) {
                    R.id.chipKrntn -> viewModel.dispatch(Action.MainRegionFilter(MainRegion.Kaernten))
                    R.id.chipStrmk -> viewModel.dispatch(Action.MainRegionFilter(MainRegion.Steiermark))
                }
            }

            // The checked id is sent as is. This works because setMainRegions gives each chip its
            // region's regionId as its view id. With nothing checked, View.NO_ID is sent.
            binding.chipGroup.setOnCheckedStateChangeListener { group, _ ->
                viewModel.dispatch(Action.SetRegion(group.checkedChipId))
            }

            // distinctMap only passes on changes of mainRegionFilter, so other state updates do
            // not re-check the chip.
            viewModel.state.distinctMap { it.mainRegionFilter }
                .bind {
                    when (it) {
                        // check() also fires the group's listener set above, which dispatches the
                        // same filter again.
                        MainRegion.Steiermark -> binding.chipGroupMainRegion.check(R.id.chipStrmk)
                        MainRegion.Kaernten -> binding.chipGroupMainRegion.check(R.id.chipKrntn)
                    }
                }
                .launchIn(this)

            // rebuild the region chips only when the list or the selection changes
            viewModel.state.distinctUntilChanged { old, new ->
                old.mainRegions == new.mainRegions && old.selectedRegion == new.selectedRegion
            }.bind {
                setMainRegions(it.mainRegions, it.selectedRegion)
            }.launchIn(this)
        }
    }

    /**
     * Every chip is dropped and made again, so region ids must be unique view ids. For example,
     * regions with ids 3 and 7 and myRegion 7 give two chips, and only chip 7 is checked.
     */
    private fun setMainRegions(regions: List<Region>, myRegion: Region?) {
        binding.chipGroup.removeAllViews()
        regions.forEach { region ->
            ChipFilterBinding.inflate(layoutInflater, binding.chipGroup, false).apply {
                root.text = region.name
                root.id = region.regionId
                root.isCheckable = true
                // A null myRegion leaves every chip unchecked.
                root.isChecked = myRegion != null && region.regionId == myRegion.regionId
                binding.chipGroup.addView(root)
            }
        }
    }
}
