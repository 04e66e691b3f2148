/*
 * Converts every Unit it receives into the one ReadMore action and emits that downstream, so one
 * signal yields one action.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class ReadMoreCollector(
  val downstream: FlowCollector<ArticleFragmentControllerViewModel.Action.ReadMore>
): FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    downstream.emit(
      ArticleFragmentControllerViewModel.Action.ReadMore
    )
  }
}
