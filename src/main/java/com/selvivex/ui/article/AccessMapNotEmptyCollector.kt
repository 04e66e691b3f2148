/*
 * Wraps a downstream collector and drops empty access maps, so only maps with at least one entry
 * ever reach it.
 */
package com.selvivex.ui.article

import com.selvivex.pianoabohublibandroid.model.piano.Access
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that does not forward empty [Access] maps.
 */
internal class AccessMapNotEmptyCollector internal constructor(
    private val downstream: FlowCollector<Map<String, Access>>
) : FlowCollector<Map<String, Access>> {
    override suspend fun emit(
        value: Map<String, Access>
    ) {
        // An empty map returns without emitting anything.
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
