package com.selvivex.ui.epaper.archive

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each lifecycle event in an [IssueArchiveViewModel.Action.OnLifecycleEvent] and forwards it to [collector].
 */
class LifecycleActionCollector(
  private val collector: FlowCollector<IssueArchiveViewModel.Action.OnLifecycleEvent>
) : FlowCollector<Lifecycle.Event> {
  /**
   * Every event is forwarded as it arrives, in order, with no filtering or deduplication.
   */
  override suspend fun emit(value: Lifecycle.Event) {
    collector.emit(IssueArchiveViewModel.Action.OnLifecycleEvent(value))
  }
}
