/*
 * Converts a flow of lists into a flow of Booleans; collecting it starts the upstream and emits
 * true once per list, whatever it contains.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits `true` for every upstream list. */
public class ControllerLambda13InlinedMap4(
    internal val upstream: Flow<List<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ControllerLambda13InlinedMap4Collector(collector))
    }
}
