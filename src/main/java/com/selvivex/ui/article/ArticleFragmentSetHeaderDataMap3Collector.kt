/*
 * Emits OnBulletPointsClick downstream once for each upstream emission, whatever its value.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class ArticleFragmentSetHeaderDataMap3Collector<T>(private val downstream: FlowCollector<ArticleFragmentControllerViewModel.Action.OnBulletPointsClick>): FlowCollector<T> {

    /**
     * The incoming value is ignored.
     */
    override suspend fun emit(value: T) = downstream.emit(ArticleFragmentControllerViewModel.Action.OnBulletPointsClick)
}
