/*
 * Navigation actions from the more screen: the two factories return argument-less NavDirections
 * for personalization and feedback, and the private constructor leaves the companion as the only
 * access.
 */
package com.selvivex.ui.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvivex.R

class MoreFragmentDirections private constructor() {
    companion object {
        fun actionMoreFragmentToPersonalizationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_personalizationFragment)

        fun actionMoreFragmentToFeedbackFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_feedbackFragment)
    }
}
