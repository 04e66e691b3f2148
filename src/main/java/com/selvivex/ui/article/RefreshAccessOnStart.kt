/*
 * Runs refreshAccess when the returned flow is collected; this flow emits no mutations itself.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import kotlinx.coroutines.flow.flow

suspend fun ArticleFragmentControllerViewModel.refreshAccessOnStart(controller: EffectMutatorContext<ArticleFragmentControllerViewModel.Action, ArticleFragmentControllerViewModel.State, ArticleFragmentControllerViewModel.Effect>) = flow<ArticleFragmentControllerViewModel.Mutation> {
    refreshAccess(controller)
}
