/*
 * For each upstream issue string, emits a RequestAccess effect paired with the current
 * pubIdAccessFailed, then passes Unit downstream.
 */
package com.selvivex.ui.epaper.current

import at.florianschuster.control.EffectEmitter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class RequestAccessEffects(
    val source: Flow<String>,
    val effectController: EffectEmitter<CurrentIssueViewModel.Effect>,
    val viewModel: CurrentIssueViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) = source.collect { issueAccessFailed ->
        effectController.emitEffect(
            CurrentIssueViewModel.Effect.RequestAccess(
                issueAccessFailed,
                viewModel.currentState.pubIdAccessFailed
            )
        )
        // Runs after emitEffect returns, so downstream sees Unit only once the effect was handed
        // off.
        collector.emit(Unit)
    }
}
