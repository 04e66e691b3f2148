/*
 * Passes source values through MutationFilterCollector, so a collector receives only
 * IssueArchiveViewModel.Mutation instances and nothing else from the source.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMutations(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MutationFilterCollector(collector))
    }
}
