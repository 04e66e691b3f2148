/*
 * Wraps a flow so that collecting it passes only MainScreenViewModel.Mutation values on, through
 * ControllerFilterIsInstance3Collector.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ControllerFilterIsInstance3(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ControllerFilterIsInstance3Collector(collector))
    }
}
