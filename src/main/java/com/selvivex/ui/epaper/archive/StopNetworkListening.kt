/*
 * Tells the model's network connection manager to stop listening to network state; the collector
 * receives no mutation.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

internal class StopNetworkListening(
    private val model: IssueArchiveViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<IssueArchiveViewModel.Mutation>
    ) {
        model.networkConnectionManager.stopListenNetworkState()
    }
}
