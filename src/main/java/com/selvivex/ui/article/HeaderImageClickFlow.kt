/*
 * Adapts a Unit flow into a flow of OnHeaderImageClick actions; each collect call wraps the given
 * collector in a HeaderImageClickCollector and collects the source anew.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HeaderImageClickFlow(
  private val unit: Flow<Unit>
): Flow<ArticleFragmentControllerViewModel.Action.OnHeaderImageClick> {
  override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.Action.OnHeaderImageClick>) {
     unit.collect(HeaderImageClickCollector(collector))
  }
}
