package com.selvivex.ui.article

import kotlin.jvm.internal.Ref

internal suspend fun ArticleFragment.emitArticleState(
    viewState: ArticleFragmentControllerViewModel.State,
    emitCount: Ref.IntRef
) {
    // Without an article, nothing is shown or counted.
    viewState.article?.let { article ->
        // The first state after the flex modules were created is only counted, not shown.
        if (emitCount.element != 0 || !viewState.flexModulesCreated) {
            showContent(viewState.contentWithRecommendations, article)
        }
        // Counts every article state, whether it was shown or not.
        emitCount.element++
    }
}
