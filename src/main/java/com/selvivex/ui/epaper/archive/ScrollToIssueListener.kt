/*
 * Waits for a programmatic scroll to settle, then asks accessibility services to focus the item it
 * scrolled to.
 */
package com.selvivex.ui.epaper.archive

import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView

class ScrollToIssueListener(
  private val screen: IssueArchiveScreen,
  private val position: Int
) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // Removing the listener here means it runs only once, so later scrolls by the user trigger
      // no announcement.
      rv.removeOnScrollListener(this)
      // announce the scrolled-to item to accessibility services
      screen.binding.issueRecycler.findViewHolderForAdapterPosition(position)?.itemView?.apply {
        post { sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
      }
    }
  }
}
