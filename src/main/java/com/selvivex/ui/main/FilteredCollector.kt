package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-null values to the wrapped collector.
class FilteredCollector<in T>(private val collector: FlowCollector<T>) : FlowCollector<T?> {
    /**
     * Nulls are dropped silently, so the wrapped collector never receives null.
     */
    override suspend fun emit(value: T?) {
        if (value != null) collector.emit(value)
    }
}
