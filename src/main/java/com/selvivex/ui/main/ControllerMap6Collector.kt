/*
 * Wraps each value from an untyped upstream flow in a SetInterestItems mutation and passes it
 * downstream.
 */
package com.selvivex.ui.main

import com.selvivex.data.local.interests.InterestItem
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap6Collector(private val downstream: FlowCollector<MainScreenViewModel.Mutation.SetInterestItems>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Upstream must emit a List of InterestItem; any value that is not a List throws
        // ClassCastException here.
        downstream.emit(MainScreenViewModel.Mutation.SetInterestItems(value as List<InterestItem>))
    }
}
