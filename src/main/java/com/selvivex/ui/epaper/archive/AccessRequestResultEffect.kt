/*
 * Clears the requesting-access flag, then emits an access-failed mutation carrying the readerUrl
 * of an action that must be an AccessRequestResult.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Action
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun accessRequestResultEffect(
    collector: FlowCollector<Mutation>,
    action: Action
) {
    collector.emit(Mutation.SetIsRequestingAccess(false))
    collector.emit(Mutation.SetIssueAccessFailed((action as Action.AccessRequestResult).readerUrl))
}
