package com.selvivex.ui.epaper.current

import at.florianschuster.control.i_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RequestAccessEffects(
    val source: Flow<String>,
    val effectController: i_2,
    val viewModel: CurrentIssueViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = source.collect { issueAccessFailed ->
        effectController.a(
            CurrentIssueViewModel.Effect.RequestAccess(
                issueAccessFailed,
                viewModel.currentState.pubIdAccessFailed
            )
        )
        // Emitted only after the effect is dispatched.
        collector.emit(Unit)
    }
}
