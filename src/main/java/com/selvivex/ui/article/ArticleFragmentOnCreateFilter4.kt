/*
 * Wraps a state flow as a cold filter: each collection starts a fresh upstream collection, and
 * nothing is kept between collections.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only states that are not web embed articles.
class ArticleFragmentOnCreateFilter4(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        // Emission runs inside the upstream's collect lambda, so a slow collector suspends the
        // upstream rather than buffering states.
        upstream.collect { element ->
            if (!element.isWebEmbedArticle) collector.emit(element)
        }
    }
}
