/*
 * Requests access for the bullet points AI feature by passing that feature to requestAccess with
 * the same controller, without checking current access.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State

internal fun ArticleFragmentControllerViewModel.requestBulletPointsAccess(
    controller: EffectMutatorContext<Action, State, Effect>,
) {
    requestAccess(controller, AiFeature.BulletPoints)
}
