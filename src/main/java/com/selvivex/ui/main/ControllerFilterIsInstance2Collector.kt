/*
 * Emits downstream only values that are MainScreenViewModel.Mutation; null and any other value are
 * skipped.
 */
package com.selvivex.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class ControllerFilterIsInstance2Collector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is MainScreenViewModel.Mutation) downstream.emit(value)
    }
}
