/*
 * Exposes a Unit flow as a flow of ReadMore actions; each collect call wraps the given collector
 * in a ReadMoreCollector and collects the upstream anew.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadMoreFlow(
  val upstream: Flow<Unit>
): Flow<ArticleFragmentControllerViewModel.Action.ReadMore> {
  override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.Action.ReadMore>) {
    upstream.collect(ReadMoreCollector(collector))
  }
}
