/*
 * Handles the all/downloaded switch: it passes the new showDownloaded value to the model's
 * navigation tracking, then emits SetShowDownloads with that same value.
 */
package com.selvivex.ui.epaper.archive

import com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation.SetShowDownloads
import kotlinx.coroutines.flow.FlowCollector

internal class AllDownloadSwitch(
    private val model: IssueArchiveViewModel,
    private val action: IssueArchiveViewModel.Action
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        // The action must be OnAllDownloadSwitch, or this cast throws.
        model.trackNavigation((action as IssueArchiveViewModel.Action.OnAllDownloadSwitch).showDownloaded)
        collector.emit(SetShowDownloads(action.showDownloaded))
    }
}
