/*
 * Drives an onboarding screen where the user picks a region, grouped under a main region filter.
 * The mutator turns user actions into mutations or provider calls. The transformer merges those
 * with startup loading (interest items, remote regions, an initial filter taken from the stored
 * selection) and the live selected-region stream. The reducer folds everything into State.
 * Whenever regions or the filter change, mainRegions is recomputed, so it always matches both.
 */
package com.selvivex.ui.onboarding.mainregion

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.region.Region
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class OnboardingMainRegionViewModel(
    private val regionProvider: RegionProvider,
    private val interestProvider: InterestProvider
) : ControllerViewModel<OnboardingMainRegionViewModel.Action, OnboardingMainRegionViewModel.State,
            OnboardingMainRegionViewModel.Effect>() {

    sealed interface Action {
        data class SetRegion(val id: Int) : Action
        data class MainRegionFilter(val filter: MainRegion) : Action
    }

    sealed interface Mutation {
        data class SetSelectedRegion(val region: Region?) : Mutation
        data class SetRegions(val regions: List<Region>) : Mutation
        data class SetMainRegionFilter(val filter: MainRegion) : Mutation
        data class SetLoading(val isLoading: Boolean) : Mutation
    }

    interface Effect

    data class State(
        val loading: Boolean = false,
        val selectedRegion: Region? = null,
        val regions: List<Region> = emptyList(),
        val mainRegionFilter: MainRegion = MainRegion.Steiermark,
        val mainRegions: List<Region> = emptyList()
    )

    override val controller: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        State(),
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> previousState.copy(loading = mutation.isLoading)
                is Mutation.SetRegions -> previousState.copy(
                    regions = mutation.regions,
                    mainRegions = getMainRegion(previousState.mainRegionFilter, mutation.regions)
                )
                is Mutation.SetSelectedRegion -> previousState.copy(selectedRegion = mutation.region)
                is Mutation.SetMainRegionFilter -> previousState.copy(
                    mainRegionFilter = mutation.filter,
                    mainRegions = getMainRegion(mutation.filter, previousState.regions)
                )
            }
        },
        mutator = { action ->
            when (action) {
                is Action.MainRegionFilter -> flow { emit(Mutation.SetMainRegionFilter(action.filter)) }
                is Action.SetRegion -> flow {
                    // An id not found in the loaded regions ends the flow with no side effects.
                    // This action never emits a mutation. The new selection reaches State later
                    // through selectedRegionFlow.
                    val region = currentState.regions.firstOrNull { it.regionId == action.id } ?: return@flow
                    // This lookup runs before setRegionSelect below, so it finds the interest of
                    // the previously selected region's ressort.
                    val interest = interestProvider.getById(
                        regionProvider.selectedRegion?.ressort?.id.orEmpty()
                    )

                    val name = region.name
                    if (currentState.regions.map { it.name }.any { it == name }) regionProvider.setRegionSelect(name, true)
                    else regionProvider.setRegionSelect("", false)

                    // The old interest is unchecked and tracked as deleted before the new one is
                    // checked.
                    interest?.let {
                        interestProvider.updateCheckedState(it, false)
                        tracker.trackDeleteInterest(it.name)
                    }

                    // If the new region's ressort has no interest, the flow stops here, but the
                    // old interest has already been unchecked.
                    val newInterest = interestProvider.getById(region.ressort.id)
                        ?: return@flow

                    interestProvider.updateCheckedState(newInterest, true)
                    tracker.trackPianoOnboardingChooseRegion(newInterest.name, true, true)
                }
            }
        },
        mutationsTransformer = { emissions ->
            val getInterestItems = flow<Mutation> { interestProvider.getAndUpdateInterestItems() }

            val regionMutations = flow<Mutation> {
                // Loading is set first, so the screen shows it while both async lookups run.
                emit(Mutation.SetLoading(true))
                // A thrown exception yields an empty region list. A null result yields no
                // SetRegions at all, so regions keep their previous value.
                val regionDef = viewModelScope.async {
                    try {
                        regionProvider.allRemoteRegions()?.let { Mutation.SetRegions(regions = it) }
                    } catch (e: Exception) {
                        Mutation.SetRegions(emptyList())
                    }
                }
                val filterDef = viewModelScope.async {
                    // Only the first value of the selection stream is used. The ressort id maps to
                    // the first MainRegion whose id it contains: an id "kaernten-west" gives
                    // Kaernten. No match means no filter mutation, so the default stays.
                    val selectedRegion = regionProvider.selectedRegionFlow.first()
                    selectedRegion?.ressort?.id
                        ?.lowercase()
                        ?.let { lowerCaseName ->
                            MainRegion
                                .values()
                                .firstOrNull { lowerCaseName.contains(it.id.lowercase()) }
                                ?.let { Mutation.SetMainRegionFilter(it) }
                        }
                }
                awaitAll(regionDef, filterDef)

                // Regions are emitted before the filter. Each reducer step recomputes mainRegions,
                // so the final list uses the derived filter on the loaded regions. Loading is
                // cleared only after both.
                regionDef.getCompleted()?.let { emit(it) }
                filterDef.getCompleted()?.let { emit(it) }
                emit(Mutation.SetLoading(false))
            }

            val regionSelected = regionProvider.selectedRegionFlow.map { Mutation.SetSelectedRegion(it) }

            merge(getInterestItems, regionMutations, regionSelected, emissions)
        }
    )

    /**
     * Ids are compared lowercased as substrings of ressort ids. Steiermark is the State default.
     */
    enum class MainRegion(val id: String) {
        Steiermark("steiermark"),
        Kaernten("kaernten")
    }

    /**
     * Returns the matching regions in their original order, or an empty list when none match.
     */
    private fun getMainRegion(filter: MainRegion, regions: List<Region>): List<Region> {
        return regions.filter {
            it.ressort.id
                .lowercase()
                .contains(filter.id.lowercase())
        }
    }
}
