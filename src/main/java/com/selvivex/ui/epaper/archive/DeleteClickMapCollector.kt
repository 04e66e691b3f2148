/*
 * Replaces every incoming value with the single DeleteClick action before passing it downstream,
 * ignoring its content.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class DeleteClickMapCollector<T>(
    private val collector: FlowCollector<IssueArchiveViewModel.Action.DeleteClick>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(IssueArchiveViewModel.Action.DeleteClick)
    }
}
