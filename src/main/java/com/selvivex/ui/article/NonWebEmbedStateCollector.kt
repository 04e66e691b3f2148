/*
 * Passes a state on to the wrapped collector only when it is not a web embed article, and drops
 * all the rest.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.FlowCollector

class NonWebEmbedStateCollector(private val downstream: FlowCollector<ArticleFragmentControllerViewModel.State>) :
    FlowCollector<ArticleFragmentControllerViewModel.State> {
    override suspend fun emit(value: ArticleFragmentControllerViewModel.State) {
        if (!value.isWebEmbedArticle) downstream.emit(value)
    }
}
