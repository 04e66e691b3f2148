/*
 * Turns every upstream value into the OnBulletPointsClick action and drops the value itself; the
 * paired collector does the mapping.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleFragmentSetHeaderDataMap3(private val upstream: Flow<Any>): Flow<ArticleFragmentControllerViewModel.Action.OnBulletPointsClick> {

    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.Action.OnBulletPointsClick>) {
        // Each collect call wraps the given collector anew, so collections share no state.
        val collector = ArticleFragmentSetHeaderDataMap3Collector<Any>(collector)
        upstream.collect(collector)
    }
}
