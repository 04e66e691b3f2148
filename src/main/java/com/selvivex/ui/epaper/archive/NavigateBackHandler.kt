/*
 * Goes back one level on the screen's navigation stack.
 */
package com.selvivex.ui.epaper.archive

internal class NavigateBackHandler(private val screen: IssueArchiveScreen) {
  fun navigateBack() {
    screen.navController.navigateUp()
  }
}
