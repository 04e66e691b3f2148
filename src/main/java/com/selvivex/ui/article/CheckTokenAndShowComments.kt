/*
 * Validates the patron token, then, if the current article's fields enable comments, tracks the
 * click and interaction, stores the article in the content item manager and emits ShowComments;
 * otherwise emits an error effect.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State
import com.selvivex.ui.tracking.PianoInteractionAction
import timber.log.Timber

internal suspend fun ArticleFragmentControllerViewModel.checkTokenAndShowComments(
    controller: EffectMutatorContext<Action, State, Effect>,
) {
    // A failed validation is only logged and does not stop the flow.
    patronApi.validateToken().onFailure { Timber.e(it) }

    val article = controller.currentState.article ?: return
    // Null fields or a null flag count as disabled.
    if (article.fields?.isShowComments == true) {
        tracker.trackClick("features::kommentar::\u00f6ffnen")
        tracker.trackPianoArticleInteraction(PianoInteractionAction.COMMENTS, article)
        contentItemManager.contentItemHolder = ContentItemManager.ContentItemHolder(article)
        controller.emitEffect(Effect.ShowComments(article))
    } else {
        controller.emitEffect(Effect.ShowCommentsNotEnabledError)
    }
}
