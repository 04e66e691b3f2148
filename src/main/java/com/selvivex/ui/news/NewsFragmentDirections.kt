/*
 * Builds the navigation action from the news screen to search. The action carries no arguments.
 */
package com.selvivex.ui.news

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.selvivex.R

class NewsFragmentDirections private constructor() {
  companion object {
    public fun actionNewsFragmentToSearchScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newsFragment_to_searchScreen)
  }
}
