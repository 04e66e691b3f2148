/*
 * Scrolls the issue list to the entry that matches a clicked tag; if the adapter finds no match,
 * nothing happens.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.ui.sections.manager.TagItemAction

internal class TagScrollHandler(private val screen: IssueArchiveScreen) {
  fun handle(action: TagItemAction.OnClick) {
    action.tagSectionItem.tag.id.let { tagId ->
      screen.allIssuesAdapter.findIndexOfTitle(tagId)?.apply {
        // The listener is added before scrolling starts so that it catches the idle state when the
        // scroll ends.
        screen.binding.issueRecycler.addOnScrollListener(ScrollToIssueListener(screen, this))
        screen.binding.issueRecycler.smoothScrollToPosition(this)
      }
    }
  }
}
