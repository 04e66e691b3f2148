/*
 * Defines the two navigation actions out of the onboarding intro screen. The action to region
 * selection carries an isOnboarding flag, and the action to the onboarding main region screen
 * carries nothing. Callers build both through the companion factories.
 */
package com.selvivex.ui.onboarding.intro

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selvivex.R

class OnboardingIntroFragmentDirections private constructor() {
  data class ActionOnboardingIntroFragmentToRegionSelectionFragment(
    public val isOnboarding: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_onboardingIntroFragment_to_regionSelectionFragment

    /**
     * A new Bundle is built on each read. The key isOnboarding must match the argument name the
     * destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  companion object {
    /**
     * The default is false, so a call with no argument marks the navigation as outside onboarding.
     */
    public fun actionOnboardingIntroFragmentToRegionSelectionFragment(isOnboarding: Boolean =
        false): NavDirections = ActionOnboardingIntroFragmentToRegionSelectionFragment(isOnboarding)

    public fun actionOnboardingIntroFragmentToOnboardingMainRegionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingIntroFragment_to_onboardingMainRegionFragment)
  }
}
