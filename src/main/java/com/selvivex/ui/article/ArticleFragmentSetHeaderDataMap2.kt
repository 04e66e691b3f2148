/*
 * Turns every upstream value into the OnAudioListenClick action and drops the value itself; the
 * paired collector does the mapping.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleFragmentSetHeaderDataMap2(private val upstream: Flow<Any>): Flow<ArticleFragmentControllerViewModel.Action.OnAudioListenClick> {

    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.Action.OnAudioListenClick>) {
        // Each collect call wraps the given collector anew, so collections share no state.
        val collector = ArticleFragmentSetHeaderDataMap2Collector<Any>(collector)
        upstream.collect(collector)
    }
}
