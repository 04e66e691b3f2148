/*
 * Wraps a state flow so that only states whose finishedLoading is true reach the collector.
 */
package com.selvivex.ui.main

import com.selvivex.ui.main.MainScreenViewModel.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FinishedLoadingFilter(
    private val upstream: Flow<State>
) : Flow<State> {

    override suspend fun collect(collector: FlowCollector<State>) {
        // Each collection starts a new upstream collection; states with finishedLoading false are
        // dropped, not buffered.
        upstream.collect { state ->
            if (state.finishedLoading) collector.emit(state)
        }
    }
}
