/*
 * Turns each upstream emission into the OnSelectionClicked action, so the payload never reaches
 * the downstream collector.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class SelectionClickedMapCollector<T>(
    private val collector: FlowCollector<IssueArchiveViewModel.Action.OnSelectionClicked>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(IssueArchiveViewModel.Action.OnSelectionClicked)
    }
}
