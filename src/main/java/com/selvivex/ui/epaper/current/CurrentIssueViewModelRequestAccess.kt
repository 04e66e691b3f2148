package com.selvivex.ui.epaper.current

import at.florianschuster.control.f_2
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CurrentIssueViewModel.Mutation>.requestAccess(
    url: String?,
    model: CurrentIssueViewModel,
    effectConnection: f_2<CurrentIssueViewModel.Effect>,
    pubId: String
) {
    // Without a url, or while loading or already requesting, nothing is emitted, so repeated taps
    // send no duplicate request.
    if (url == null || model.currentState.isLoading || model.currentState.isRequestingAccess) return
    emit(CurrentIssueViewModel.Mutation.SetIsRequestingAccess(true))
    effectConnection.a(
        CurrentIssueViewModel.Effect.RequestAccess(url, pubId)
    )
}
