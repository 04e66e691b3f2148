/*
 * Builds the navigation request from region selection to interests selection. It pairs the action
 * id with a Bundle that stores isOnboarding under the key RegionSelectionFragmentArgs reads.
 */
package com.selvivex.ui.personalization.region

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvivex.R

class RegionSelectionFragmentDirections private constructor() {
  companion object {
    fun actionRegionSelectionFragmentToInterestsSelectionFragment(isOnboarding: Boolean = false):
        NavDirections = ActionRegionSelectionFragmentToInterestsSelectionFragment(isOnboarding)
  }

  data class ActionRegionSelectionFragmentToInterestsSelectionFragment(
    val isOnboarding: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_regionSelectionFragment_to_interestsSelectionFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOnboarding", this.isOnboarding)
        return result
      }
  }
}
