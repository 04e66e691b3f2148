/*
 * Forwards a value to the downstream collector only when it is a Mutation; any other value,
 * including null, is discarded without error.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class MutationFilter1Collector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is ArticleFragmentControllerViewModel.Mutation) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as T)
        }
    }
}
