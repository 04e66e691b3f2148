/*
 * Opens the short story directly when the state says the user has access, otherwise starts an
 * access request for that feature.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State

internal fun ArticleFragmentControllerViewModel.openShortStoryOrRequestAccess(
    controller: EffectMutatorContext<Action, State, Effect>,
) {
    if (controller.currentState.userHasAccess) {
        // With access but no article or short story, nothing is emitted.
        controller.currentState.article?.shortstory?.let {
            controller.emitEffect(Effect.OpenShortStory(it))
        }
    } else {
        requestAccess(controller, AiFeature.ShortStory)
    }
}
