/*
 * Turns every upstream value into the OnShortStoryClick action and drops the value itself; the
 * paired collector does the mapping.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleFragmentSetHeaderDataMap1(private val upstream: Flow<Any>): Flow<ArticleFragmentControllerViewModel.Action.OnShortStoryClick> {

    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.Action.OnShortStoryClick>) {
        // Each collect call wraps the given collector anew, so collections share no state.
        val collector = ArticleFragmentSetHeaderDataMap1Collector<Any>(collector)
        upstream.collect(collector)
    }
}
