package com.selvivex.ui.main

import com.selvivex.data.local.interests.InterestItem
import kotlinx.coroutines.flow.FlowCollector

class ControllerMap6Collector(private val unsafeFlow: FlowCollector<MainScreenViewModel.Mutation.SetInterestItems>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A non-List value throws ClassCastException; element types go unchecked at runtime.
        unsafeFlow.emit(MainScreenViewModel.Mutation.SetInterestItems(value as List<InterestItem>))
    }
}
