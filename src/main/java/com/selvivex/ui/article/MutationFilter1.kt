/*
 * Wraps a flow so that collecting it passes on only ArticleFragmentControllerViewModel.Mutation
 * values, dropping every other value.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutationFilter1(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MutationFilter1Collector(collector))
    }
}
