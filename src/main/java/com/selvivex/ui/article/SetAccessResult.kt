/*
 * Copies the access flag of an OnAccessResult action into one mutation; any other action type
 * makes the cast throw.
 */
package com.selvivex.ui.article

import kotlinx.coroutines.flow.flow

suspend fun ArticleFragmentControllerViewModel.setAccessResult(action: ArticleFragmentControllerViewModel.Action) = flow<ArticleFragmentControllerViewModel.Mutation> {
    emit(ArticleFragmentControllerViewModel.Mutation.SetAccessRequestResult((action as ArticleFragmentControllerViewModel.Action.OnAccessResult).hasAccess))
}
