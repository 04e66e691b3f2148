/*
 * Decides whether to show the passed content item, fetch the article by the argument id, or both,
 * and emits the resulting mutations into the given collector in order. loadArticle is never
 * started with an id of -1, because every branch that reaches it has checked that the id is not
 * -1.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectEmitter
import com.selvivex.data.model.remote.patron.ContentType
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Mutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ArticleFragmentControllerViewModel.loadArticleIfNeeded(
    collector: FlowCollector<Mutation>,
    effectController: EffectEmitter<Effect>
) {
    // Show the passed item right away; load the full article if the item looks incomplete
    contentItem?.let { item ->
        if (args.articleId == -1 || item.id != args.articleId) {
            // When an item is present but the id is -1, nothing is emitted at all.
            if (args.articleId != -1) {
                collector.emitAll(loadArticle(effectController, args.articleId))
            }
        } else if ((item.contentType == ContentType.TEASER || item.contentType == ContentType.DIASHOW ||
                    item.content.isNullOrEmpty() || item.channels == null) &&
            (item.contentType != ContentType.PODCAST || item.podcastEmbed.isNullOrBlank())
        ) {
            // An incomplete item is shown first and then replaced by the full fetch. A podcast
            // with a non-blank embed never takes this path.
            collector.emitAll(
                setArticleData(
                    effectController,
                    contentItem,
                    false
                )
            )
            collector.emitAll(loadArticle(effectController, args.articleId))
        } else {
            collector.emitAll(
                setArticleData(
                    effectController,
                    contentItem
                )
            )
            // For example, an item with id 42 and argument id 42 that is a PODCAST with its embed
            // set but null content lands here and is marked fully loaded.
            collector.emit(Mutation.SetArticleFullyLoaded(true))
        }
    } ?: run {
        if (args.articleId != -1) {
            collector.emitAll(loadArticle(effectController, args.articleId))
        }
    }
}
