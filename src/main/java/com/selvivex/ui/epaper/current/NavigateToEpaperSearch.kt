/*
 * Logs a search-icon tap in the header area to the tracker, with EPAPER_START as the last element,
 * then navigates to the epaper search screen.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement

internal fun CurrentIssueFragment.navigateToEpaperSearch() {
  tracker.trackPianoNavigationSelection(
    GeneralNavigationArea.HEADER,
    GeneralNavigationElement.SEARCH_ICON.element,
    null,
    GeneralNavigationElement.EPAPER_START.element
  )
  navController.navigate(CurrentIssueFragmentDirections.actionCurrentIssueFragmentToEpaperSearchFragment())
}
