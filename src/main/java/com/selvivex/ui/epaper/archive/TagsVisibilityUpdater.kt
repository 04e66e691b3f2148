package com.selvivex.ui.epaper.archive

import android.view.View
import com.selvivex.R

internal class TagsVisibilityUpdater(private val screen: IssueArchiveScreen) {
  /**
   * Tags show only when not showing downloaded issues, and exactly one of the two menu items
   * carries the marker.
   */
  fun update(showDownloaded: Boolean) = with(screen.binding.rvTags) {
    visibility = if (!showDownloaded) View.VISIBLE else View.GONE
    with(screen.popupMenu.menu) {
      List(size()) { i ->
        getItem(i)
      }.forEach { item ->
        when (item.itemId) {
          R.id.btn_all -> if (showDownloaded) item.icon = null else item.setIcon(R.drawable.ic_select_marker)
          R.id.btn_downloaded -> if (showDownloaded) item.setIcon(R.drawable.ic_select_marker) else item.icon = null
        }
      }
    }
  }
}
