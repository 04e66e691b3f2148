/*
 * Filters an upstream Int flow and passes on only values equal to the current issue fragment's id.
 */
package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentIssueFilterFlow(private val upstream: Flow<Int>) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(CurrentIssueFilterCollector(collector))
  }
}
