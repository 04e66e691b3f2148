/*
 * Drives the onboarding screen flow: destination changes and next and back clicks arrive as
 * actions, become mutations folded into an immutable State, and leave as one-shot navigation
 * effects. The stored onboarding-done flag and the selected region flow are merged with the action
 * mutations, so State picks them up whenever they emit. Next-click routing reads the current
 * screen id from State, so it relies on OnDestinationChanged being sent for each destination the
 * host navigates to.
 */
package com.selvivex.ui.onboarding

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import at.florianschuster.control.createEffectController
import com.selvivex.R
import com.selvivex.data.local.PrefDataRepo
import com.selvivex.data.local.region.Region
import com.selvivex.data.provider.InterestProvider
import com.selvivex.data.provider.RegionProvider
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import com.selvivex.ui.onboarding.intro.OnboardingIntroFragmentDirections
import com.selvivex.ui.onboarding.mainregion.OnboardingMainRegionFragmentDirections
import com.selvivex.ui.onboarding.myappintro.MyAppOnboardingIntroFragmentDirections
import com.selvivex.ui.personalization.interests.InterestsSelectionFragmentDirections
import com.selvivex.ui.personalization.region.RegionSelectionFragmentDirections
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class OnboardingViewModel(
  val regionProvider: RegionProvider,
  val interestProvider: InterestProvider,
  val prefDataRepo: PrefDataRepo
) : ControllerViewModel<OnboardingViewModel.Action, OnboardingViewModel.State, OnboardingViewModel.Effect>() {

  override val controller = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
      initialState = State(),
      mutator = { action ->
        when (action) {
          is Action.OnDestinationChanged -> flow {
            emit(Mutation.SetCurrentScreenId(action.id))
          }
          // The push selection and sort screens persist their done flag and emit a finishing
          // effect, and nextAction is still consulted afterwards. Neither id has an entry there,
          // so for them only the finishing effect goes out.
          Action.OnNextClick -> flow {
            if (currentState.currentScreenId == R.id.pushSelectionFragment) {
              prefDataRepo.setIsOnboardingDone(true)
              // Sets the state flag directly as well as persisting it, rather than relying only on
              // the stored flag's flow.
              emit(Mutation.SetIsOnboardingDone(true))
              emitEffect(Effect.NavigateToNews)
            }
            if (currentState.currentScreenId == R.id.onboardingSortFragment) {
              prefDataRepo.setIsMyAppOnboardingDone(true)
              emitEffect(Effect.NavigateToApp)
            }
            nextAction(currentState.currentScreenId)?.let { emitEffect(Effect.NavigateTo(it)) }
          }
          Action.OnBackClick -> flow {
            emitEffect(Effect.NavigateUp)
          }
        }
      },
      reducer = { mutation, state ->
        when (mutation) {
          is Mutation.SetCurrentScreenId -> state.copy(currentScreenId = mutation.id)
          is Mutation.SetSelectedRegion -> state.copy(selectedRegion = mutation.region)
          is Mutation.SetIsOnboardingDone -> state.copy(isOnboardingDone = mutation.isDone)
        }
      },
      mutationsTransformer = { mutations ->
        val onBoardingDone = prefDataRepo.isOnBoardingDone
            .map(Mutation::SetIsOnboardingDone)
        val selectedRegion = regionProvider.selectedRegionFlow
            .map(Mutation::SetSelectedRegion)

        // stored preferences feed into the state alongside the action mutations
        merge(
            onBoardingDone,
            selectedRegion,
            mutations
        )
      })

  /**
   * Maps the current screen id to the directions for the following step. Ids without an entry
   * return null, and then no NavigateTo effect is emitted. The personalization directions are
   * given true as their argument.
   */
  private fun nextAction(@IdRes destId: Int): NavDirections? = when (destId) {
    R.id.interestsSelectionFragment -> InterestsSelectionFragmentDirections
        .actionInterestsSelectionFragmentToOnboardingSortFragment(true)
    R.id.myAppOnboardingIntroFragment -> MyAppOnboardingIntroFragmentDirections
        .actionMyAppOnboardingIntroFragmentToRegionSelectionFragment(true)
    // Only a stored true skips the main region screen and goes to region selection. False, or null
    // before the flag has loaded, leads to the main region screen.
    R.id.onboardingIntroFragment -> if (currentState.isOnboardingDone == true) {
      OnboardingIntroFragmentDirections.actionOnboardingIntroFragmentToRegionSelectionFragment(true)
    } else {
      OnboardingIntroFragmentDirections.actionOnboardingIntroFragmentToOnboardingMainRegionFragment()
    }
    R.id.onboardingMainRegionFragment -> OnboardingMainRegionFragmentDirections
        .actionOnboardingMainRegionFragmentToPushSelectionFragment()
    R.id.regionSelectionFragment -> RegionSelectionFragmentDirections
        .actionRegionSelectionFragmentToInterestsSelectionFragment(true)
    else -> null
  }

  /**
   * The intro screen is the default id, so a next click works before any destination change has
   * arrived.
   */
  data class State(
    @IdRes val currentScreenId: Int = R.id.onboardingIntroFragment,
    val selectedRegion: Region? = null,
    val isOnboardingDone: Boolean? = null
  ) {
    /**
     * The last two screens label the button done, and every other screen shows next.
     */
    @get:StringRes
    val nextButtonTextId: Int
      get() = when (currentScreenId) {
        R.id.onboardingSortFragment,
        R.id.pushSelectionFragment -> R.string.done
        else -> R.string.next
      }

    /**
     * Back is hidden on the three entry screens and shown everywhere else.
     */
    val backVisible: Boolean
      get() = when (currentScreenId) {
        R.id.onboardingIntroFragment,
        R.id.onboardingMainRegionFragment,
        R.id.myAppOnboardingIntroFragment -> false
        else -> true
      }

    /**
     * Computed once at construction rather than in a getter. The reducer builds each state with
     * copy, so it is recomputed on every mutation. On the main region screen with no region yet it
     * is false, and on any other screen it is true whatever the region.
     */
    val nextEnabled: Boolean =
      currentScreenId != R.id.onboardingMainRegionFragment ||
          selectedRegion != null
  }

  sealed class Action {
    data class OnDestinationChanged(@IdRes val id: Int) : Action()
    object OnNextClick : Action()
    object OnBackClick : Action()
  }

  sealed class Mutation {
    data class SetCurrentScreenId(@IdRes val id: Int) : Mutation()
    /**
     * Nullable so the provider's flow can report that no region is selected.
     */
    data class SetSelectedRegion(val region: Region?) : Mutation()
    data class SetIsOnboardingDone(val isDone: Boolean) : Mutation()
  }

  sealed class Effect {
    object NavigateToNews : Effect()
    object NavigateToApp : Effect()
    object NavigateUp : Effect()
    data class NavigateTo(val direction: NavDirections) : Effect()
  }
}
