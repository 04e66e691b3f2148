/*
 * Toggles the current article's bookmark in the bookmark provider and mirrors the new status into
 * state through a mutation; only adding is tracked.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Mutation
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State
import com.selvivex.ui.tracking.PianoInteractionAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArticleFragmentControllerViewModel.toggleBookmark(
    controller: EffectMutatorContext<Action, State, Effect>,
    collector: FlowCollector<Mutation>,
) {
    val article = controller.currentState.article ?: return
    // Status is read from the provider's ids, not from state.
    val isBookmarked = bookmarkProvider.bookmarkIds.contains(article.id)

    if (isBookmarked) {
        bookmarkProvider.removeBookmark(article.id)
    } else {
        bookmarkProvider.addBookmark(article.id)
        tracker.trackPianoArticleInteraction(PianoInteractionAction.ADD_READING, article)
    }

    // Emits the inverse of the status read before the change, so a bookmarked article yields
    // SetIsBookmarked(false).
    collector.emit(Mutation.SetIsBookmarked(!isBookmarked))
}
