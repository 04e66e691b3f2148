/*
 * Reacts to lifecycle actions: on resume it first forwards every mutation from
 * requestAccessOrResume, then validates the patron token and logs any failure; other events give
 * an empty flow.
 */
package com.selvivex.ui.article

import androidx.lifecycle.Lifecycle
import at.florianschuster.control.EffectMutatorContext
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

suspend fun ArticleFragmentControllerViewModel.handleLifecycleAccess(action: ArticleFragmentControllerViewModel.Action, controller: EffectMutatorContext<ArticleFragmentControllerViewModel.Action, ArticleFragmentControllerViewModel.State, ArticleFragmentControllerViewModel.Effect>) = flow<ArticleFragmentControllerViewModel.Mutation> {
    // The cast is a precondition: any other action type throws here once the flow is collected.
    val event = (action as ArticleFragmentControllerViewModel.Action.LifecycleEvent).event
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            emitAll(requestAccessOrResume(controller))
            patronApi.validateToken()
                .onFailure { Timber.e(it) }
        }
        else -> {}
    }
}
