package com.selvivex.ui.epaper.current

import com.selvivex.ui.tracking.GeneralNavigationArea
import com.selvivex.ui.tracking.GeneralNavigationElement

/**
 * Logs an EPAPER selection in the ARCHIVE area, with EPAPER_START as the last element, before
 * navigating to the issue archive screen.
 */
internal fun CurrentIssueFragment.navigateToIssueArchive() {
  tracker.trackPianoNavigationSelection(
    GeneralNavigationArea.ARCHIVE,
    GeneralNavigationElement.EPAPER.element,
    null,
    GeneralNavigationElement.EPAPER_START.element
  )
  navController.navigate(CurrentIssueFragmentDirections.actionCurrentIssueFragmentToIssueArchiveScreen())
}
