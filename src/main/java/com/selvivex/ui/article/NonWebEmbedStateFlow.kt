/*
 * Filters upstream states down to non-web-embed articles by wrapping each collector in
 * NonWebEmbedStateCollector; upstream runs only when collected.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonWebEmbedStateFlow(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        upstream.collect(NonWebEmbedStateCollector(collector))
    }
}
