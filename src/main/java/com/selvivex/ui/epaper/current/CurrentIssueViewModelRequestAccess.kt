/*
 * Flags the request in state, then emits an effect asking for access to the URL with its
 * publication id.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectEmitter
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CurrentIssueViewModel.Mutation>.requestAccess(
    url: String?,
    model: CurrentIssueViewModel,
    effectConnection: EffectEmitter<CurrentIssueViewModel.Effect>,
    pubId: String
) {
    // Returns without emitting on a null URL, while loading or while a request is already open, so
    // repeated calls send no second effect.
    if (url == null || model.currentState.isLoading || model.currentState.isRequestingAccess) return
    emit(CurrentIssueViewModel.Mutation.SetIsRequestingAccess(true))
    effectConnection.emitEffect(
        CurrentIssueViewModel.Effect.RequestAccess(url, pubId)
    )
}
