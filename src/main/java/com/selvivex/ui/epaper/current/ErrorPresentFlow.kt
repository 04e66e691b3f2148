package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes values on only while the current state holds an error.
private class ErrorPresentFlow(
    val source: Flow<Boolean>,
    val viewModel: CurrentIssueViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect {
        // Checked per value; values arriving while error is null are dropped, not replayed.
        isError ->
        if (viewModel.currentState.error != null) collector.emit(isError)
    }
}
