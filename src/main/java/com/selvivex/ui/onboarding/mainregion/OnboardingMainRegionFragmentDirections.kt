/*
 * Gives this fragment's navigation action as a factory that returns argument-free NavDirections
 * pointing to the push selection destination.
 */
package com.selvivex.ui.onboarding.mainregion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvivex.R

public class OnboardingMainRegionFragmentDirections private constructor() {
  public companion object {
    public fun actionOnboardingMainRegionFragmentToPushSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingMainRegionFragment_to_pushSelectionFragment)
  }
}
