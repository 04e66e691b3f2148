/*
 * Passes a state on to the wrapped collector only while its audio player is playing, and silently
 * drops every other state.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class AudioPlayingStateCollector(private val downstream: FlowCollector<ArticleFragmentControllerViewModel.State>) :
    FlowCollector<ArticleFragmentControllerViewModel.State> {
    override suspend fun emit(value: ArticleFragmentControllerViewModel.State) {
        if (value.audioPlayerPlaying) downstream.emit(value)
    }
}
