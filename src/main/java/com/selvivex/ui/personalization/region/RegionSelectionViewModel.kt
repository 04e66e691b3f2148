/*
 * Holds the state for a region and interest selection screen. Actions, the startup load and two
 * provider streams each feed it. The mutator turns each action into a flow of mutations. The
 * mutations transformer merges these with a one-time startup load and with the region provider's
 * and interest provider's streams. The reducer then folds every mutation into State. Region and
 * interest choices are written to the providers rather than emitted, so the screen only sees them
 * when those providers' streams report the change.
 */
package com.selvivex.ui.personalization.region

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.PrefRepo
import com.selvivex.data.local.interests.InterestItem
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

class RegionSelectionViewModel(
    val prefRepo: PrefRepo,
    regionProvider: RegionProvider,
    interestProvider: InterestProvider
) : ControllerViewModel<RegionSelectionViewModel.Action, RegionSelectionViewModel.State, RegionSelectionViewModel.Effect>() {

    sealed interface Action {
        data class SetRegion(val id: Int, val isOnboarding: Boolean) : Action
        data class OnInterestItemSelectChanged(
            val id: String,
            val selected: Boolean,
            val isOnboarding: Boolean
        ) : Action

        data class MainRegionFilter(val filter: MainRegion) : Action
        data class SetIsOnboarding(val isOnboarding: Boolean) : Action
    }

    sealed interface Mutation {
        data class SetLoading(val isLoading: Boolean) : Mutation
        data class SetRegions(val regions: List<Region>) : Mutation
        data class SetSelectedRegion(val region: Region?) : Mutation
        data class SetInterests(val interests: List<InterestItem>) : Mutation
        data class SetMainRegionFilter(val filter: MainRegion) : Mutation
        data class SetIsOnboarding(val isOnboarding: Boolean) : Mutation
    }

    sealed interface Effect {
        // Not used
    }

    /**
     * Each id is matched in lowercase as a substring of region ressort ids and interest ids, so a
     * ressort id like "graz-steiermark" belongs to Steiermark.
     */
    enum class MainRegion(val id: String) {
        Steiermark("steiermark"),
        Kaernten("kaernten")
    }

    /**
     * mainRegions is derived from regions and mainRegionFilter, and the reducer recomputes it
     * whenever either of them changes. The two city interest lists are likewise rebuilt from
     * allInterests.
     */
    data class State(
        val loading: Boolean = false,
        val selectedRegion: Region? = null,
        val regions: List<Region> = emptyList(),
        val allInterests: List<InterestItem> = emptyList(),
        val mainRegionFilter: MainRegion = MainRegion.Steiermark,
        val mainRegions: List<Region> = emptyList(),
        val steiermarkInterests: List<InterestItem> = emptyList(),
        val kaerntenInterests: List<InterestItem> = emptyList(),
        val isOnboarding: Boolean = false
    )

    /**
     * Mutations from the startup load, from provider streams and from actions arrive interleaved,
     * and the reducer applies them in arrival order.
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.SetRegion -> flow {
                    // An id that is not among the loaded regions ends the flow with no side
                    // effects. This flow never emits, because the new selection returns through
                    // selectedRegionFlow.
                    val selectedRegion =
                        currentState.regions.firstOrNull { it.regionId == action.id } ?: return@flow
                    // The previously selected region's ressort id is resolved to its interest, so
                    // the old region's interest can be unchecked below.
                    val previousRegion = regionProvider.selectedRegion?.ressort?.id.orEmpty()
                    val previousInterest = interestProvider.getById(previousRegion)

                    val regionNames = currentState.regions.map { it.name }
                    // A name found among the loaded regions is selected, and otherwise the
                    // provider's selection is cleared.
                    if (regionNames.isNotEmpty() && regionNames.contains(selectedRegion.name)) {
                        regionProvider.setRegionSelect(selectedRegion.name, true)
                    } else {
                        regionProvider.setRegionSelect("", false)
                    }

                    // The old interest is unchecked before the new one is checked. If both regions
                    // share a ressort, the interest therefore ends up checked.
                    previousInterest?.let {
                        interestProvider.updateCheckedState(it, false)
                        tracker.trackDeleteInterest(it.name)
                    }

                    // If the new ressort has no interest, the flow stops here. By then the old
                    // interest has already been unchecked, so none stays checked.
                    val interest = interestProvider.getById(selectedRegion.ressort.id) ?: return@flow
                    interestProvider.updateCheckedState(interest, true)
                    tracker.trackPianoOnboardingChooseRegion(interest.name, false, action.isOnboarding)
                }
                is Action.OnInterestItemSelectChanged -> flow {
                    // An unknown id makes both steps below do nothing.
                    val item = interestProvider.getById(action.id)

                    item?.let { interestProvider.updateCheckedState(it, action.selected) }
                    item?.let {
                        if (action.selected) {
                            tracker.trackSelectInterest(item.name)
                            // A selection is reported twice, as a plain interest selection and as
                            // an onboarding sub-region choice. A deselection is reported only as a
                            // deletion.
                            tracker.trackPianoOnboardingChooseSubRegion(item.name, action.isOnboarding)
                        } else tracker.trackDeleteInterest(item.name)
                    }
                }
                is Action.MainRegionFilter -> flow { emit(Mutation.SetMainRegionFilter(action.filter)) }
                is Action.SetIsOnboarding -> flow { emit(Mutation.SetIsOnboarding(action.isOnboarding)) }
            }
        }, reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetLoading -> previousState.copy(loading = mutation.isLoading)
                is Mutation.SetRegions -> previousState.copy(
                    regions = mutation.regions,
                    mainRegions = getMainRegion(previousState.mainRegionFilter, mutation.regions)
                )
                is Mutation.SetSelectedRegion -> previousState.copy(selectedRegion = mutation.region)
                is Mutation.SetInterests -> previousState.copy(
                    allInterests = mutation.interests,
                    steiermarkInterests = getByCity(MainRegion.Steiermark, mutation.interests),
                    kaerntenInterests = getByCity(MainRegion.Kaernten, mutation.interests)
                )
                is Mutation.SetMainRegionFilter -> previousState.copy(
                    mainRegionFilter = mutation.filter,
                    mainRegions = getMainRegion(mutation.filter, previousState.regions)
                )
                is Mutation.SetIsOnboarding -> previousState.copy(isOnboarding = mutation.isOnboarding)
            }
        }, mutationsTransformer = { mutations ->
            merge(
                flow {
                    // Loading stays true until all three parallel jobs finish. Only the region
                    // request catches exceptions, and on failure it yields an empty list.
                    emit(Mutation.SetLoading(true))
                    val allRegions = viewModelScope.async {
                        try {
                            // A null result from allRemoteRegions produces no SetRegions at all.
                            regionProvider.allRemoteRegions()?.let { Mutation.SetRegions(it) }
                        } catch (e: Exception) {
                            Mutation.SetRegions(emptyList())
                        }
                    }
                    val allItems = viewModelScope.async {
                        Mutation.SetInterests(interestProvider.getAndUpdateInterestItems())
                    }
                    val filter = viewModelScope.async {
                        // Only the first value of the selection stream is used. With no selection,
                        // the filter keeps its Steiermark default.
                        val selectedRegion = regionProvider.selectedRegionFlow.first() ?: return@async null
                        val selected = selectedRegion.ressort.id.lowercase()
                        // The first enum entry, in declaration order, whose id appears in the
                        // ressort id wins.
                        for (region in MainRegion.values()) {
                            if (selected.contains(region.id.lowercase())) return@async Mutation.SetMainRegionFilter(region)
                        }
                        null
                    }
                    // awaitAll has returned by the next lines, so every deferred is complete and
                    // getCompleted returns without waiting.
                    awaitAll(allRegions, allItems, filter)
                    allRegions.getCompleted()?.let { emit(it) }
                    // Applying the filter after the regions lets the reducer rebuild mainRegions
                    // from the regions that were just stored.
                    filter.getCompleted()?.let { emit(it) }
                    emit(Mutation.SetLoading(false))
                },
                regionProvider.selectedRegionFlow
                    .map { Mutation.SetSelectedRegion(it) },
                interestProvider.allInterestItemObservable()
                    .map { Mutation.SetInterests(it) },
                mutations
            )
        }
    )

    /**
     * An interest belongs to a main region when its own id contains that region's id, with case
     * ignored.
     */
    private fun getByCity(filter: MainRegion, interests: List<InterestItem>) =
        interests.filter { it.id.lowercase().contains(filter.id.lowercase()) }

    /**
     * A region is kept when its ressort id contains the filter id, with case ignored. An empty
     * regions list gives empty mainRegions.
     */
    private fun getMainRegion(filter: MainRegion, regions: List<Region>) =
        regions.filter { it.ressort.id.lowercase().contains(filter.id.lowercase()) }
}
