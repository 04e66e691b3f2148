package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for filterIsInstance<Mutation>.
 * Emits the item only if it is a Mutation.
 */
class FilterIsInstanceCollector1<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null and non-Mutation values fail this check and are skipped silently.
        if (value is CurrentIssueViewModel.Mutation) {
            collector.emit(value)
        }
    }
}
