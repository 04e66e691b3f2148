/*
 * Projects a flow of pairs onto their Boolean second values by collecting the upstream through a
 * PairSecondCollector on each collect.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PairSecondFlow(
  val upstream: Flow<Pair<*, Boolean>>
): Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    return upstream.collect(PairSecondCollector(collector))
  }
}
