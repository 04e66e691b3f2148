/*
 * Builds the navigation action from the interests selection screen to the onboarding sort screen,
 * pairing the action's resource id with a Bundle that holds isOnboarding; the outer class cannot
 * be instantiated and only groups the action class and its factory.
 */
package com.selvivex.ui.personalization.interests

import android.os.Bundle

import com.selvivex.R

import androidx.navigation.NavDirections

class InterestsSelectionFragmentDirections private constructor() {
    @Suppress("CyclomaticComplexMethod")
    data class ActionInterestsSelectionFragmentToOnboardingSortFragment(
        val isOnboarding: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_interestsSelectionFragment_to_onboardingSortFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isOnboarding", this.isOnboarding)
                return result
            }
    }

    companion object {
        @Suppress("CyclomaticComplexMethod")
        fun actionInterestsSelectionFragmentToOnboardingSortFragment(isOnboarding: Boolean = false): NavDirections = ActionInterestsSelectionFragmentToOnboardingSortFragment(isOnboarding)
    }
}
