package com.selvivex.ui.article

import at.florianschuster.control.g_2
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State

internal fun ArticleFragmentControllerViewModel.requestBulletPointsAccess(
    controller: g_2<Action, State, Effect>,
) {
    // Requests access unconditionally; unlike the short story path, access is not checked first.
    requestAccess(controller, AiFeature.BulletPoints)
}
