/*
 * Maps adapter events from an untyped flow onto view-model actions for the issue screen. For each
 * value it first records MAIN as the tracking source, with the navigation area taken from the
 * screen's current showDownloaded flag. It then emits the same-named action, carrying the event's
 * item, to the downstream collector. A value that is not an AllIssueAdapterEvent fails the cast
 * with ClassCastException, which ends collection.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.ui.tracking.PianoEpaperOpenIssueSource
import kotlinx.coroutines.flow.FlowCollector

class IssueActionCollector<T>(
    private val collector: FlowCollector<IssueArchiveViewModel.Action>,
    private val screen: IssueArchiveScreen
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Recorded before the action is emitted, so it is set when the action arrives.
        screen.setEpaperOpenIssueSource(
            PianoEpaperOpenIssueSource.MAIN,
            screen.viewModel.currentState.showDownloaded
        )
        collector.emit(
            when (val event = value as AllIssuesAdapter.AllIssueAdapterEvent) {
                is AllIssuesAdapter.AllIssueAdapterEvent.IssueClick -> IssueArchiveViewModel.Action.IssueClick(
                    event.item
                )
                is AllIssuesAdapter.AllIssueAdapterEvent.IssueClickUrl -> IssueArchiveViewModel.Action.IssueClickUrl(
                    event.item
                )
                is AllIssuesAdapter.AllIssueAdapterEvent.IssueLongClick -> IssueArchiveViewModel.Action.IssueLongClick(
                    event.item
                )
                is AllIssuesAdapter.AllIssueAdapterEvent.IssueLongClickUrl -> IssueArchiveViewModel.Action.IssueLongClickUrl(
                    event.item
                )
            }
        )
    }
}
