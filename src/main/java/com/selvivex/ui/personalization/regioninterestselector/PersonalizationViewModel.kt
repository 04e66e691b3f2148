/*
 * Drives the personalization screen through an effect controller started in viewModelScope, so it
 * runs until the ViewModel is cleared. The sort-icon click is the only Action, and it is turned
 * into an OpenSortScreen effect.
 */
package com.selvivex.ui.personalization.regioninterestselector

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectController
import at.florianschuster.control.createEffectController
import com.selvivex.ui.base.viewmodel.ControllerViewModel
import kotlinx.coroutines.flow.flow

class PersonalizationViewModel :
    ControllerViewModel<PersonalizationViewModel.Action, PersonalizationViewModel.State, PersonalizationViewModel.Effect>() {

  sealed class Action {
    object SortIconClicked : Action()
  }

  data class State(val placeHolder: String = "")

  sealed class Mutation

  sealed class Effect {
    object OpenSortScreen : Effect()
  }

  // Actions only emit effects; no mutation is ever produced.
  override val controller: EffectController<Action, State, Effect> =
      viewModelScope.createEffectController(State(), mutator = { action ->
        return@createEffectController when (action) {
          // The flow emits no Mutation, so State keeps its initial placeholder. emitEffect passes
          // OpenSortScreen out for the screen to collect.
          Action.SortIconClicked -> flow<Mutation> { emitEffect(Effect.OpenSortScreen) }
        }
      })
}
