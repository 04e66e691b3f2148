/*
 * Wraps a state flow as a cold filter: each collection re-collects the upstream and emits the
 * passing states, unchanged, to the same collector.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only states with non-empty content.
class ArticleFragmentOnCreateFilter5(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        // Empty content is dropped silently, while upstream completion or exceptions propagate out
        // of collect unchanged.
        upstream.collect { element ->
            if (element.content.isNotEmpty()) collector.emit(element)
        }
    }
}
