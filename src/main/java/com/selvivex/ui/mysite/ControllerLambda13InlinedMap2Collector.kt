/*
 * Wraps each received list in an UpdateWeatherLocations mutation and forwards it to the downstream
 * collector.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

public class ControllerLambda13InlinedMap2Collector(
    internal val downstream: FlowCollector<MySiteViewModel.Mutation.UpdateWeatherLocations>
) : FlowCollector<List<*>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: List<*>) {
        // At runtime the cast checks only that the value is a List; its elements are not checked.
        downstream.emit(MySiteViewModel.Mutation.UpdateWeatherLocations(value as List<Nothing>))
    }
}
