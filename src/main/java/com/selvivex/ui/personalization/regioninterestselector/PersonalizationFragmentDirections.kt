/*
 * Offers one navigation request, from the personalization screen to the sort screen, made of an
 * action id and no arguments.
 */
package com.selvivex.ui.personalization.regioninterestselector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvivex.R

class PersonalizationFragmentDirections private constructor() {
  companion object {
    fun actionPersonalizationFragmentToOnboardingSortFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalizationFragment_to_onboardingSortFragment2)
  }
}
