/*
 * Emits false downstream for every list received; its contents, even emptiness, never change the
 * value sent.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap5Collector(
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        downstream.emit(false)
    }
}
