/*
 * Filters a State flow down to states in selection mode, so collectors receive nothing while
 * selection mode is off.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectionModeFilterFlow(
    private val source: Flow<IssueArchiveViewModel.State>
) : Flow<IssueArchiveViewModel.State> {
    override suspend fun collect(collector: FlowCollector<IssueArchiveViewModel.State>) =
        source.collect(SelectionModeFilterCollector(collector))
}
