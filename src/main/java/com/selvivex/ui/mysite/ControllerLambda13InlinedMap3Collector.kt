/*
 * Forwards a constant true downstream for each Unit received, so the output count equals the
 * signal count.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap3Collector(
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(true)
    }
}
