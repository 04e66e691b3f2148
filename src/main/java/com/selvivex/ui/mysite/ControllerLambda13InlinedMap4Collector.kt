/*
 * Emits true downstream for every list received, including an empty one, because the list is never
 * read.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap4Collector(
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        downstream.emit(true)
    }
}
