package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

/**
 * Same rule as MutationFilterCollector: order kept, non-mutations dropped silently.
 */
class MutationFilterCollector13(
    private val downstream: FlowCollector<MySiteViewModel.Mutation>
) : FlowCollector<Any> {
    // Passes on only values that are mutations.
    override suspend fun emit(value: Any) {
        (value as? MySiteViewModel.Mutation)?.let { downstream.emit(it) }
    }
}
