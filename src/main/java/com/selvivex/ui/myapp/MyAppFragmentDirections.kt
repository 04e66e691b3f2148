/*
 * Provides the navigation directions from the MyApp screen, with one argument-free action to the
 * More screen.
 */
package com.selvivex.ui.myapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvivex.R

class MyAppFragmentDirections private constructor() {
    companion object {
        fun actionMyAppFragmentToMoreFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_myAppFragment_to_moreFragment)
    }
}
