/*
 * Turns any source flow into a stream of issueAccessFailed snapshots, one per source emission,
 * read from the model when that emission arrives.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IssueAccessFailedFlow(
    private val source: Flow<Any?>,
    private val model: IssueArchiveViewModel,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(IssueAccessFailedCollector(collector, model))
    }
}
