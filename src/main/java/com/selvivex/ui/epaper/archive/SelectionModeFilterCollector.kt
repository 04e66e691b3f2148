/*
 * Forwards a state downstream only while its isSelectionMode flag is true; states with the flag
 * false are skipped.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class SelectionModeFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as IssueArchiveViewModel.State).isSelectionMode)
            collector.emit(value)
    }
}
