/*
 * Broadcasts issues whose download has completed to any subscribers across the whole process,
 * without making emitters suspend.
 */
package com.selvivex.ui.epaper

import com.valtalia.enews.model.Issue
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object IssueStateManager {
  /**
   * With three buffer slots and DROP_OLDEST, tryEmit never fails. With no replay, an issue emitted
   * while nobody collects is lost.
   */
  private val _issueState = MutableSharedFlow<Issue>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val issueState: SharedFlow<Issue> = _issueState.asSharedFlow()

  fun onStateChanged(issue: Issue) {
    _issueState.tryEmit(issue)
  }
}
