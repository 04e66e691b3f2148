/*
 * Converts a flow of lists into a flow of Booleans; nothing runs until collect is called, which
 * then starts the upstream and emits false per list.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits `false` for every upstream list. */
public class ControllerLambda13InlinedMap5(
    internal val upstream: Flow<List<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ControllerLambda13InlinedMap5Collector(collector))
    }
}
