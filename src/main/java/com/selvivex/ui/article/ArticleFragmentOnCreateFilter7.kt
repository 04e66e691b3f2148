package com.selvivex.ui.article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only web embed article states whose article has a non-blank podcast embed.
class ArticleFragmentOnCreateFilter7(private val upstream: Flow<ArticleFragmentControllerViewModel.State>) :
    Flow<ArticleFragmentControllerViewModel.State> {
    override suspend fun collect(collector: FlowCollector<ArticleFragmentControllerViewModel.State>) {
        upstream.collect { element ->
            if (element.isWebEmbedArticle) {
                // A null article, a null embed or a whitespace-only embed such as "  " makes
                // takeUnless return null, which skips the emit; a passing state is emitted whole,
                // not just its embed.
                element.article?.podcastEmbed
                    .takeUnless { it.isNullOrBlank() }
                    ?.let { collector.emit(element) }
            }
        }
    }
}
