/*
 * Wraps a Unit flow so each source emission reaches collectors as DateClick; nothing runs until
 * collect is called.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DateClickMapFlow(
    private val source: Flow<Unit>
) : Flow<IssueArchiveViewModel.Action.DateClick> {
    override suspend fun collect(collector: FlowCollector<IssueArchiveViewModel.Action.DateClick>) =
        source.collect(DateClickMapCollector(collector))
}
