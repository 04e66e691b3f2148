/*
 * Wraps a source flow so that collectors see only IssueArchiveViewModel.Mutation values;
 * MutationFilterCollector drops every other emission.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredMutationFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(MutationFilterCollector(collector))
    }
}
