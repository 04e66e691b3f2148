/*
 * Deletes every selected issue in the list now shown, then refreshes both lists. Identifiers come
 * from downloadedIssues or allIssues, depending on showDownloaded. Each one is deleted through the
 * issue manager. The downloaded list is then rebuilt for the current region and date range, and
 * the mutations from loadData are forwarded. The loading flag is raised first and cleared on both
 * the early-exit path and the completed path.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectMutatorContext
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Action
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Effect
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation
import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun reloadIssuesEffect(
    collector: FlowCollector<Mutation>,
    controller: EffectMutatorContext<Action, State, Effect>,
    model: IssueArchiveViewModel
) {
    collector.emit(Mutation.SetLoading(true))

    // identifiers of the issues currently selected in the visible list
    val identifier = if (controller.currentState.showDownloaded) {
        controller.currentState.downloadedIssues.mapNotNull { if (it.isSelected) it.issue.id else null }
    } else {
        // Only EpaperIssue entries are considered, and an entry whose cciIssue or dataState is
        // null yields no identifier.
        controller.currentState.allIssues.filterIsInstance<AllIssuesAdapterItem.EpaperIssue>()
            .mapNotNull { if (it.isSelected) it.cciIssue?.dataState?.issueIdentifier else null }
    }

    // With no selection there is nothing to delete or reload, so only the loading flag is reset.
    if (identifier.isEmpty()) {
        collector.emit(Mutation.SetLoading(false))
        return
    }

    // Every delete call returns before the downloaded list is queried again.
    identifier.forEach { model.issueManager.delete(it) }

    val downloadedIssues = model.getDownloadedCCIIssues(
        selectedRegion = controller.currentState.selectedRegion,
        fromDate = controller.currentState.fromDate,
        toDate = controller.currentState.toDate
    ).map {
        AllIssuesAdapterItem.EpaperCCIIssue(it)
    }
    collector.emit(Mutation.SetDownloadedIssues(downloadedIssues))

    // Forwards each mutation of loadData's flow in order, and loading is cleared only after that
    // flow completes.
    collector.emitAll(
        model.loadData(
            from = controller.currentState.fromDate,
            to = controller.currentState.toDate,
            region = controller.currentState.selectedRegion
        )
    )
    collector.emit(Mutation.SetLoading(false))
}
