/*
 * Reacts to a navigation destination change. It may redirect to onboarding, and for the five
 * bottom-navigation destinations it updates the selection tracker, logs analytics and tells the UI
 * which item to show as selected.
 */
package com.selvivex.ui.main

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.R
import com.selvivex.ui.main.MainScreenViewModel.Action
import com.selvivex.ui.main.MainScreenViewModel.Effect
import com.selvivex.ui.main.MainScreenViewModel.State

internal suspend fun MainScreenViewModel.destinationChangedAction(
    effectController: EffectMutatorContext<Action, State, Effect>,
    action: Action
) {
    // The cast throws ClassCastException for any other Action type, so only OnDestinationChanged
    // may be routed here.
    val id = (action as Action.OnDestinationChanged).id

    // The onboarding effect is emitted in addition to the tracking below, not instead of it,
    // because execution continues into the when.
    if (id == R.id.myAppFragment && !effectController.currentState.isMyAppOnboardingDone) {
        effectController.emitEffect(Effect.NavigateToMyAppOnboarding)
    }

    when (id) {
        R.id.newsFragment,
        R.id.currentIssueFragment,
        R.id.myAppFragment,
        R.id.clubFragment,
        R.id.tickerFragment -> {
            // The selection is set before tracking, so the selectedItem read further down reflects
            // this destination.
            val bottomNavItem = bottomNavTracker.setSelectedItemByItemId(id)

            tracker.trackBottomNavigationSelection(bottomNavItem, regionRepo.getSelectedRegion()?.name)
            tracker.trackClick("features::navigation::${menuItemIdToFragmentName(id)}")
            if (R.id.newsFragment == id) {
                tracker.trackClick("content::startseite::${menuItemIdToFragmentName(id)}")
            }
            // If the tracker holds no selected item, no UI update effect is emitted.
            bottomNavTracker.selectedItem?.let { effectController.emitEffect(Effect.UpdateUiToSelectedDestination(it)) }
        }
        else -> {
            // no-op
        }
    }
}
