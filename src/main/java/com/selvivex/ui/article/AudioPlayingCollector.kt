/*
 * Receives each view model State and passes only its audioPlayerPlaying flag on to the downstream
 * Boolean collector.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class AudioPlayingCollector(
  val downstream: FlowCollector<Boolean>
): FlowCollector<ArticleFragmentControllerViewModel.State> {
  override suspend fun emit(value: ArticleFragmentControllerViewModel.State) {
    downstream.emit(value.audioPlayerPlaying)
  }
}
