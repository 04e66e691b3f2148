package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lambda class for the Action.AccessRequestResult branch of the controller.
 * Emits the requesting-access, issue-access and pub-id-access mutations for the result.
 */
internal class AccessRequestResultMutations(private val action: CurrentIssueViewModel.Action) :
    suspend (FlowCollector<CurrentIssueViewModel.Mutation>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<CurrentIssueViewModel.Mutation>) {
        // Throws ClassCastException for any other action, so only AccessRequestResult may be
        // routed here.
        val result = action as CurrentIssueViewModel.Action.AccessRequestResult
        // Clears the requesting flag before the failures are recorded.
        collector.emit(CurrentIssueViewModel.Mutation.SetIsRequestingAccess(false))
        collector.emit(CurrentIssueViewModel.Mutation.SetIssueAccessFailed(result.readerUrl))
        collector.emit(CurrentIssueViewModel.Mutation.SetPubIdAccessFailed(result.pubId))
    }
}
