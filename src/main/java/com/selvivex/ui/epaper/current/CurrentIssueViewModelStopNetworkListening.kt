/*
 * Stops the network-state listening that loadLatestIssue starts, and emits no mutations.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Mutation>.stopNetworkListening(model: CurrentIssueViewModel) {
    model.networkConnectionManager.stopListenNetworkState()
}
