/*
 * Handles an access-request result by finding a downloaded issue whose cCIObjectsJsonUrl gives the
 * same id as the reader URL, then fetching it from the issue manager. On success it clears the
 * requesting flag and both failure markers and opens the issue. Otherwise it records the reader
 * URL and pubId as failed and shows an info message.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectMutatorContext
import com.valtalia.enews.model.IssueDownloadState
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Action
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Effect
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.State
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Mutation>.accessRequestResult(model: CurrentIssueViewModel, controller: EffectMutatorContext<Action, State, Effect>, action: Action) {
    // The cast throws ClassCastException for any other Action, so only AccessRequestResult may be
    // routed here.
    action as Action.AccessRequestResult
    val dataState = model.issueManager.issueDataStates
        .filterNotNull()
        .filter { it.downloadState == IssueDownloadState.DOWNLOADED }
        .firstOrNull {
            model.getIdOfUrl(action.readerUrl) == model.getIdOfUrl(it.cCIObjectsJsonUrl)
        }
    // the lookup also runs when no downloaded issue matched
    runCatching { model.issueManager.get(dataState?.issueIdentifier!!) }.getOrNull()
        ?.let {
            emit(Mutation.SetIsRequestingAccess(false))
            emit(Mutation.SetIssueAccessFailed(null))
            emit(Mutation.SetPubIdAccessFailed(null))
            controller.emitEffect(Effect.OpenIssue(it))
        }
        ?: run {
            emit(Mutation.SetIsRequestingAccess(false))
            // This branch runs when nothing matched (the !! throws inside runCatching), when get
            // throws, or when get returns null.
            emit(Mutation.SetIssueAccessFailed(action.readerUrl))
            emit(Mutation.SetPubIdAccessFailed(action.pubId))
            controller.emitEffect(Effect.ShowInfo("Ausgabe offline nicht verfügbar"))
        }
}
