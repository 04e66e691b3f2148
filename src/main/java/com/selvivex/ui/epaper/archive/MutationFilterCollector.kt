/*
 * Forwards a value only when its runtime type is IssueArchiveViewModel.Mutation and silently drops
 * all others, including null.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class MutationFilterCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Mutation) {
            downstream.emit(value)
        }
    }
}
