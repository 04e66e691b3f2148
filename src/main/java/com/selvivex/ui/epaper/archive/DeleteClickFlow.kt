/*
 * Presents an untyped flow as DeleteClick actions: each collect hands the upstream a
 * DeleteClickMapCollector wrapping the downstream collector.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteClickFlow(private val upstream: Flow<Any>): Flow<IssueArchiveViewModel.Action.DeleteClick> {

    override suspend fun collect(collector: FlowCollector<IssueArchiveViewModel.Action.DeleteClick>) {
        upstream.collect(DeleteClickMapCollector(collector))
    }
}
