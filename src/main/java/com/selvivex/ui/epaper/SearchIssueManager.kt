/*
 * Relays clicked search results as Doc items from wherever they are clicked to any collectors,
 * through a process-wide shared flow.
 */
package com.selvivex.ui.epaper

import com.valtalia.enews.Doc
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SearchIssueManager {
  /**
   * With one slot and DROP_OLDEST, click never fails. An unread click is replaced by a newer one,
   * and a click with no collector is lost.
   */
  private val _searchIssueClickState = MutableSharedFlow<Doc>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val searchIssueClickState: SharedFlow<Doc> = _searchIssueClickState.asSharedFlow()

  fun click(item: Doc) {
    _searchIssueClickState.tryEmit(item)
  }
}
