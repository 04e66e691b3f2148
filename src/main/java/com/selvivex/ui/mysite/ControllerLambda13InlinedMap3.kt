/*
 * Converts a flow of Unit signals into a flow of Booleans; collecting it starts the upstream
 * through a collector that emits true per signal.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits `true` for every upstream signal. */
public class ControllerLambda13InlinedMap3(
    internal val upstream: Flow<Unit>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ControllerLambda13InlinedMap3Collector(collector))
    }
}
