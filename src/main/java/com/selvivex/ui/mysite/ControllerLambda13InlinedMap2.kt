/*
 * Converts a flow of lists into a flow of UpdateWeatherLocations mutations by wrapping the
 * downstream collector, so each upstream list becomes one mutation.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream list to an [MySiteViewModel.Mutation.UpdateWeatherLocations] mutation. */
public class ControllerLambda13InlinedMap2(
    internal val upstream: Flow<List<*>>
) : Flow<MySiteViewModel.Mutation.UpdateWeatherLocations> {

    override suspend fun collect(collector: FlowCollector<MySiteViewModel.Mutation.UpdateWeatherLocations>) {
        // Each emission suspends until downstream handles it, so upstream advances in step with
        // the consumer.
        upstream.collect(ControllerLambda13InlinedMap2Collector(collector))
    }
}
