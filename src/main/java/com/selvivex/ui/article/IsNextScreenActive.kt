package com.selvivex.ui.article

// Process-wide flag telling whether the next screen is active
class IsNextScreenActive {
  companion object {
    /**
     * One value shared by every instance; it changes only when a caller sets it.
     */
    var active = false
  }
}
