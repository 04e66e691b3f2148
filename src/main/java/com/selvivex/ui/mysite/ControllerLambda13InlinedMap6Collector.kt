/*
 * Emits false downstream for every list received; the list is never read, so an empty one behaves
 * the same.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap6Collector(
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        downstream.emit(false)
    }
}
