package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapping filterIsInstance<Mutation> on the upstream flow.
 */
class FilterIsInstanceFlow2(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Null and non-Mutation values never reach collector.
        upstream.collect(FilterIsInstanceCollector2<Any?>(collector))
    }
}
