/*
 * Converts a flow of lists into a flow of Booleans; collecting it starts the upstream and emits
 * false once per list, ignoring what each holds.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits `false` for every upstream list. */
public class ControllerLambda13InlinedMap6(
    internal val upstream: Flow<List<*>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ControllerLambda13InlinedMap6Collector(collector))
    }
}
