/*
 * Turns nullable Booleans into Booleans by dropping nulls; for example, true, null, false reaches
 * the collector as true, false.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val source: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(FilteredCollector(collector))
    }
}
