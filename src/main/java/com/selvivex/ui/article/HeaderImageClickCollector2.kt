/*
 * Works like HeaderImageClickCollector: each Unit received is emitted downstream as the one
 * OnHeaderImageClick action, so one signal yields one action.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class HeaderImageClickCollector2(
  private val stuff: FlowCollector<ArticleFragmentControllerViewModel.Action.OnHeaderImageClick>
): FlowCollector<Unit> {
  override suspend fun emit(value: Unit) = stuff.emit(
    ArticleFragmentControllerViewModel.Action.OnHeaderImageClick
  )
}
