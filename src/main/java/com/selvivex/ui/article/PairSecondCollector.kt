/*
 * Forwards only the Boolean second element of each received pair downstream; the first element is
 * ignored.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class PairSecondCollector(
  val downstream: FlowCollector<Boolean>
): FlowCollector<Pair<*, Boolean>> {
  override suspend fun emit(value: Pair<*, Boolean>) {
    downstream.emit(value.second)
  }
}
