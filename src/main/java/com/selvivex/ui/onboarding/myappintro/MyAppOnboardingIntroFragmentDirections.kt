/*
 * Builds the navigation request from the onboarding intro to region selection, putting the
 * isOnboarding flag into the Bundle the destination receives; the private constructor leaves the
 * companion factory as the way in.
 */
package com.selvivex.ui.onboarding.myappintro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvivex.R

public class MyAppOnboardingIntroFragmentDirections private constructor() {
  public data class ActionMyAppOnboardingIntroFragmentToRegionSelectionFragment(
    public val isOnboarding: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_myAppOnboardingIntroFragment_to_regionSelectionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the argument name the destination reads, and each access to
        // arguments builds a new Bundle.
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }

  public companion object {
    public fun actionMyAppOnboardingIntroFragmentToRegionSelectionFragment(isOnboarding: Boolean =
        false): NavDirections =
        ActionMyAppOnboardingIntroFragmentToRegionSelectionFragment(isOnboarding)
  }
}
