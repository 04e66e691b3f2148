/*
 * Runs an onboarding screen where the user reorders and removes chosen interests. Actions only
 * change data through the interest provider and emit no mutations themselves. The provider's
 * observable list is merged into the mutation stream, so every change comes back as a SetInterests
 * mutation that the reducer copies into State.
 */
package com.selvivex.ui.personalization.sort

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.createEffectController
import com.selvivex.data.local.interests.InterestItem
import com.selvivex.data.provider.InterestProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

class OnboardingSortViewModel(
    interestProvider: InterestProvider
) : ControllerViewModel<OnboardingSortViewModel.Action, OnboardingSortViewModel.State, OnboardingSortViewModel.Effect>() {

    sealed interface Action {
        data class OnDelete(val interestItem: InterestItem) : Action
        /**
         * Both positions go to swapItems unchanged, and no range check is made here.
         */
        data class OnSwap(val old: Int, val new: Int) : Action
    }

    interface Effect

    sealed interface Mutation {
        data class SetFinishedSorting(val finishedSorting: Boolean) : Mutation
        /**
         * Only the provider's observable produces this mutation, and each value replaces the whole
         * list.
         */
        data class SetInterests(val interests: List<InterestItem>) : Mutation
    }

    data class State(
        val finishedSorting: Boolean = false,
        val interests: List<InterestItem> = emptyList(),
    )

    /**
     * Before each provider list is mapped, its favorite items are logged with indexes counted
     * among favorites only: for [A favorite, B not, C favorite] the log gets (0, A) and (1, C).
     */
    override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
        initialState = State(),
        mutator = { action: Action ->
            when (action) {
                is Action.OnDelete -> flow {
                    // The item is unchecked before the delete is tracked, so a failure here skips
                    // tracking.
                    interestProvider.updateCheckedState(action.interestItem, false)
                    tracker.trackDeleteInterest(action.interestItem.name)
                }
                is Action.OnSwap -> flow {
                    interestProvider.swapItems(action.old, action.new)
                }
            }
        },
        reducer = { mutation: Mutation, previousState: State ->
            when (mutation) {
                is Mutation.SetInterests -> previousState.copy(interests = mutation.interests)
                is Mutation.SetFinishedSorting -> previousState.copy(finishedSorting = mutation.finishedSorting)
            }
        },
        mutationsTransformer = { mutations ->
            merge(
                interestProvider.myInterestItemObservable().onEach { interests: List<InterestItem> ->
                    tracker.logPianoRankInterests(
                        interests.filter { it.favorite }.mapIndexed { index, interestItem -> index to interestItem.name }
                    )
                }.map { Mutation.SetInterests(it) },
                mutations
            )
        }
    )
}
