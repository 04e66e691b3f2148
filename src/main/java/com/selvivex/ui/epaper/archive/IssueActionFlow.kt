/*
 * Each collect hands the upstream an IssueActionCollector bound to the downstream collector and
 * the screen, so tracking is recorded per event before the mapped action arrives.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns [AllIssuesAdapter.AllIssueAdapterEvent] into [IssueArchiveViewModel.Action]
 */
class IssueActionFlow(
    private val upstream: Flow<Any>,
    private val screen: IssueArchiveScreen
) : Flow<IssueArchiveViewModel.Action> {

    override suspend fun collect(collector: FlowCollector<IssueArchiveViewModel.Action>) {
        upstream.collect(IssueActionCollector(collector, screen))
    }
}
