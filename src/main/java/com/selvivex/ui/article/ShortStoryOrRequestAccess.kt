package com.selvivex.ui.article

import at.florianschuster.control.g_2
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State

internal fun ArticleFragmentControllerViewModel.openShortStoryOrRequestAccess(
    controller: g_2<Action, State, Effect>,
) {
    if (controller.b().userHasAccess) {
        // With access but no article or short story, nothing happens and no access request is
        // made.
        controller.b().article?.shortstory?.let {
            controller.a(Effect.OpenShortStory(it))
        }
    } else {
        requestAccess(controller, AiFeature.ShortStory)
    }
}
