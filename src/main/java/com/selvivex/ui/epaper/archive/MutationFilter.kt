/*
 * Adapts a Mutation collector to any value type, forwarding only Mutations and dropping everything
 * else, including null.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class MutationFilter<T : Any?>(
    private val unsafeFlow: FlowCollector<IssueArchiveViewModel.Mutation>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is IssueArchiveViewModel.Mutation) unsafeFlow.emit(value)
    }
}
