/*
 * Adapts a Unit flow into OnSelectionClicked actions; each collect call collects the source again
 * through SelectionClickedMapCollector.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectionClickedMapFlow(
    private val source: Flow<Unit>
) : Flow<IssueArchiveViewModel.Action.OnSelectionClicked> {
    override suspend fun collect(collector: FlowCollector<IssueArchiveViewModel.Action.OnSelectionClicked>) =
        source.collect(SelectionClickedMapCollector(collector))
}
