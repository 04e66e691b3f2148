/*
 * Turns a show-recommendations action into at most one SetRecommendations mutation, using the
 * action's widget, experience and tracking ids.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.flow
import timber.log.Timber

suspend fun ArticleFragmentControllerViewModel.loadRecommendations(action: ArticleFragmentControllerViewModel.Action) = flow<ArticleFragmentControllerViewModel.Mutation> {
    val widgetId = (action as ArticleFragmentControllerViewModel.Action.OnShowRecommendationsEvent).widgetId
    val experienceId = action.experienceId
    val trackingID = action.trackingID

    // On failure the error is only logged and nothing is emitted, so recommendations already in
    // the state stay as they are.
    getRecommendations(
            widgetId, experienceId, trackingID
    ).onSuccess {
        emit(ArticleFragmentControllerViewModel.Mutation.SetRecommendations(it))
    }.onFailure { Timber.e(it) }
}
