/*
 * Filters upstream states down to those with audio playing by wrapping each collector in
 * AudioPlayingStateCollector; upstream runs only when collected.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioPlayingStateFlow(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        upstream.collect(AudioPlayingStateCollector(collector))
    }
}
