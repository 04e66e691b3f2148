/*
 * Applies the same web-embed test as ArticleFragmentOnCreateFilter4, as a separate cold flow that
 * re-collects its upstream on each collection and keeps no state.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only states that are not web embed articles.
class ArticleFragmentOnCreateFilter6(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        upstream.collect { element ->
            if (!element.isWebEmbedArticle) collector.emit(element)
        }
    }
}
