/*
 * Opens the current article's media by storing it in the content item manager and emitting a
 * launch effect; no mutations are emitted.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.data.model.local.article.DetailTemplate
import kotlinx.coroutines.flow.flow

suspend fun ArticleFragmentControllerViewModel.openArticleMedia(controller: EffectMutatorContext<ArticleFragmentControllerViewModel.Action, ArticleFragmentControllerViewModel.State, ArticleFragmentControllerViewModel.Effect>) = flow<ArticleFragmentControllerViewModel.Mutation> {
    // If the state has no article, nothing happens.
    controller.currentState.article?.let {
        when {
            // The video check comes first, so a video article that also has an image launches the
            // video; an article matching neither case leaves the holder unchanged and emits
            // nothing.
            it.detailTemplate == DetailTemplate.VideoArticle -> {
                contentItemManager.contentItemHolder =
                    ContentItemManager.ContentItemHolder(it)
                controller.emitEffect(ArticleFragmentControllerViewModel.Effect.LaunchVideo(it.id))
            }
            it.image != null -> {
                contentItemManager.contentItemHolder =
                    ContentItemManager.ContentItemHolder(it)
                controller.emitEffect(ArticleFragmentControllerViewModel.Effect.LaunchImage(it.id))
            }
        }
    }
}
