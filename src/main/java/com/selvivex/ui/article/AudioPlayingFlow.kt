/*
 * Maps a flow of view model States to their audio playing flags; nothing runs until collect wraps
 * the given collector and collects upstream.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioPlayingFlow(
  val upstream: Flow<ArticleFragmentControllerViewModel.State>
): Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(AudioPlayingCollector(collector))
  }
}
