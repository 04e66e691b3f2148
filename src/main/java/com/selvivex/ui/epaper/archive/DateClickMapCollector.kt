/*
 * Maps every value from an upstream flow to the single DateClick action, discarding the value
 * itself.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class DateClickMapCollector<T>(
    private val collector: FlowCollector<IssueArchiveViewModel.Action.DateClick>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(IssueArchiveViewModel.Action.DateClick)
    }
}
