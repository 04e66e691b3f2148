/*
 * Acts on the result of an AI access check: when access is granted, the requested feature is
 * opened through an effect, or for audio a mutation toggles playback; a denied result changes
 * nothing.
 */
package com.selvivex.ui.article

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Action
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Effect
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.Mutation
import com.selvivex.ui.article.ArticleFragmentControllerViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ArticleFragmentControllerViewModel.handleAiAccessResult(
    controller: EffectMutatorContext<Action, State, Effect>,
    action: Action.OnAiAccessResult,
    collector: FlowCollector<Mutation>,
) {
    if (action.hasAccess) {
        when (action.aiAccessCheck) {
            // A missing article or missing content emits nothing.
            AiFeature.ShortStory -> controller.currentState.article?.shortstory?.let {
                controller.emitEffect(Effect.OpenShortStory(it))
            }
            AiFeature.BulletPoints -> controller.currentState.article?.bulletpoints?.let {
                controller.emitEffect(Effect.ShowBulletPointsDialog(it))
            }
            // The new value is the inverse of the current state, so audioPlayerPlaying false emits
            // SetAudioPlaying(true).
            AiFeature.Audio -> collector.emit(Mutation.SetAudioPlaying(!controller.currentState.audioPlayerPlaying))
        }
    }
}
