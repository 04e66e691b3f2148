/*
 * Forwards left-view tracking to the view model without emitting any mutation.
 */
package com.selvivex.ui.epaper.current

import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Mutation>.trackLeftView(model: CurrentIssueViewModel) {
    model.trackLeftView()
}
