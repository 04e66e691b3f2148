/*
 * Converts a flow of lifecycle events into view model actions, starting a new collection of source
 * each time it is collected.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleActionFlow(
  private val source: Flow<Lifecycle.Event>
) : Flow<IssueArchiveViewModel.Action.OnLifecycleEvent> {
  override suspend fun collect(
    collector: FlowCollector<IssueArchiveViewModel.Action.OnLifecycleEvent>
  ) {
    source.collect(LifecycleActionCollector(collector))
  }
}
