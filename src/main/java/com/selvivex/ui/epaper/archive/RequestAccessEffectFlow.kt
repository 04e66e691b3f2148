/*
 * Runs the source through RequestAccessCollector, so each source value sends one RequestAccess
 * effect and then produces one Unit for the collector.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectEmitter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestAccessEffectFlow(
    private val source: Flow<Any?>,
    private val effectController: EffectEmitter<IssueArchiveViewModel.Effect>,
) : Flow<Unit> {

    /**
     * Nothing reaches the collector until the source emits; an empty source sends no effects.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(RequestAccessCollector(collector, effectController))
    }
}
