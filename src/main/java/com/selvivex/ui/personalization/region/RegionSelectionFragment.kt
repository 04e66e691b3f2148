/*
 * Lets the user pick one main region from chips and mark regional interests as favourites. User
 * input goes only through viewModel.dispatch as actions, and the chips are drawn only from the
 * view model's state. Four state collectors run in the scope that
 * launchWhenResumedCancelWhenPaused provides. The main-region filter chips, the region chips and
 * the two interest chip groups each rebuild only when the state fields they read change. The
 * isOnboarding navigation argument goes with selection actions, shows the onboarding info and
 * decides whether resume is tracked.
 */
package com.selvivex.ui.personalization.region

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import at.florianschuster.control.distinctMap
import com.google.android.material.chip.ChipGroup
import com.selvivex.R
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.local.region.Region
import com.selvivex.databinding.ChipFilterBinding
import com.selvivex.databinding.FragmentRegionPersonalizationBinding
import com.selvivex.ui.tracking.GeneralNavigationElement
import com.selvivex.ui.tracking.Tracker
import com.selvivex.util.launchWhenResumedCancelWhenPaused
import com.selvivex.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RegionSelectionFragment : Hilt_RegionSelectionFragment(R.layout.fragment_region_personalization) {

    init {
        // navArgs requires a non-null arguments bundle
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to this fragment; the collectors in onCreate read its state and the chip listeners
     * send it actions.
     */
    private val viewModel: RegionSelectionViewModel by viewModels()
    private val binding: FragmentRegionPersonalizationBinding by viewBinding(FragmentRegionPersonalizationBinding::bind)

    private val args: RegionSelectionFragmentArgs by navArgs()

    @Inject
    lateinit var tracker: Tracker

    /**
     * Rebuilds one interest chip group from the list. The selected region's ressort decides which
     * chip is locked.
     */
    private fun setInterests(
        chipGroup: ChipGroup,
        interests: List<InterestItem>,
        myRegion: Region?,
    ) {
        // Clearing first makes every emission a full rebuild, so chips from an earlier state are
        // never left behind or doubled.
        chipGroup.removeAllViews()
        interests.forEach { interest ->
            val chip = ChipFilterBinding
                .inflate(layoutInflater, binding.chipGroup, false)
            chip.root.apply {
                text = interest.name
                isCheckable = true
                isChecked = interest.favorite
                isEnabled = true
                // The interest whose id equals the selected region's ressort id cannot be clicked
                // and shows the check icon. For example, with ressort id 7 the chip for interest 7
                // is locked. With no selected region the compared id is null, so every chip stays
                // clickable and none shows the icon.
                isClickable = interest.id != myRegion?.ressort?.id
                isCheckedIconVisible = interest.id == myRegion?.ressort?.id
                // The listener is attached after isChecked is set, so restoring a favourite does
                // not dispatch a change back to the view model.
                setOnCheckedChangeListener { _, isChecked ->
                    viewModel.dispatch(
                        RegionSelectionViewModel.Action.OnInterestItemSelectChanged(
                            interest.id,
                            isChecked,
                            args.isOnboarding,
                        ),
                    )
                }
            }
            chipGroup.addView(chip.root)
        }
    }

    /**
     * Rebuilds the region chips in binding.chipGroup. At most the chip matching myRegion starts
     * checked.
     */
    private fun setMainRegions(
        regions: List<Region>,
        myRegion: Region?,
    ) {
        binding.chipGroup.removeAllViews()
        regions.forEach { region ->
            val chip = ChipFilterBinding
                .inflate(layoutInflater, binding.chipGroup, false)
            chip.root.apply {
                text = region.name
                // The chip's view id is the region id, so checkedChipId in the group listener
                // gives the region id that SetRegion needs.
                id = region.regionId
                isCheckable = true
                // With a null myRegion no chip is checked.
                isChecked = myRegion != null && region.regionId == myRegion.regionId
            }
            binding.chipGroup.addView(chip.root)
        }
    }

    private fun setupViews() = with(binding) {
        llOnboardingInfo.isVisible = args.isOnboarding
        tvMainRegionTitle.apply {
            customFontTextView.text = "Hauptregion"
            icon.isVisible = false
        }
        tvMoreRegionTitle.apply {
            customFontTextView.text = "Weitere Regionen"
            icon.isVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWhenResumedCancelWhenPaused {
            // Maps the two filter chip ids to MainRegion values. Any other id, including
            // View.NO_ID when nothing is checked, dispatches nothing.
            binding.chipGroupMainRegion.setOnCheckedStateChangeListener { group, _ ->
                when (group.checkedChipId) {
                    R.id.chipStrmk -> viewModel.dispatch(
                        RegionSelectionViewModel.Action.MainRegionFilter(
                            RegionSelectionViewModel.MainRegion.Steiermark,
                        ),
                    )
                    R.id.chipKrntn -> viewModel.dispatch(
                        RegionSelectionViewModel.Action.MainRegionFilter(
                            RegionSelectionViewModel.MainRegion.Kaernten,
                        ),
                    )
                    else -> {}
                }
            }
            // Sends the checked chip's id, which is a region id given the ids set in
            // setMainRegions. It sends View.NO_ID (-1) when the selection is cleared.
            binding.chipGroup.setOnCheckedStateChangeListener { chipGroup, _ ->
                viewModel.dispatch(RegionSelectionViewModel.Action.SetRegion(chipGroup.checkedChipId, args.isOnboarding))
            }

            // distinctMap only passes on changes of mainRegionFilter, so the filter chips are
            // re-checked only when that value changes.
            viewModel.state
                .distinctMap { it.mainRegionFilter }
                .onEach { mainRegion ->
                    when (mainRegion) {
                        RegionSelectionViewModel.MainRegion.Steiermark -> binding.chipGroupMainRegion.check(
                            R.id.chipStrmk,
                        )
                        RegionSelectionViewModel.MainRegion.Kaernten -> binding.chipGroupMainRegion.check(
                            R.id.chipKrntn,
                        )
                    }
                }
                .launchIn(this)

            // selectedRegion is compared as well as the list, so a new selection re-renders the
            // checked chip. Changes to other fields, such as the interests, don't rebuild these
            // chips.
            viewModel.state
                .distinctUntilChanged { old, new ->
                    old.mainRegions == new.mainRegions &&
                        old.selectedRegion == new.selectedRegion
                }
                .onEach { state ->
                    setMainRegions(
                        state.mainRegions,
                        state.selectedRegion,
                    )
                }
                .launchIn(this)

            // Same pattern for the Steiermark interests. selectedRegion is part of the comparison
            // because the locked chip depends on it.
            viewModel.state
                .distinctUntilChanged { old, new ->
                    old.steiermarkInterests == new.steiermarkInterests &&
                        old.selectedRegion == new.selectedRegion
                }
                .onEach { state -> setInterests(binding.chipGroupSteiermark, state.steiermarkInterests, state.selectedRegion) }
                .launchIn(this)

            // Same pattern for the Kärnten interests, drawn into chipGroupKarnten.
            viewModel.state
                .distinctUntilChanged { old, new ->
                    old.kaerntenInterests == new.kaerntenInterests &&
                        old.selectedRegion == new.selectedRegion
                }
                .onEach { state -> setInterests(binding.chipGroupKarnten, state.kaerntenInterests, state.selectedRegion) }
                .launchIn(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause is tracked with the extra true flag in every case, onboarding included, while
        // resume is tracked only outside onboarding.
        tracker.trackChartBeat(GeneralNavigationElement.CB_REGIONS, true)
    }

    override fun onResume() {
        super.onResume()
        if (!args.isOnboarding) {
            tracker.trackChartBeat(GeneralNavigationElement.CB_REGIONS)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Sent after setupViews, once for each created view, so the view model knows the mode
        // before the user interacts.
        viewModel.dispatch(RegionSelectionViewModel.Action.SetIsOnboarding(args.isOnboarding))
    }
}
