/*
 * Requests access for the audio feature by forwarding to requestAccess with AiFeature.Audio.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State

internal fun ArticleFragmentControllerViewModel.requestAudioAccess(effectController: EffectMutatorContext<Action, State, Effect>) {
    // Takes the same requestAccess path as the map-triggered request, but also passes the audio
    // feature argument.
    requestAccess(effectController, AiFeature.Audio)
}
