package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mutations keep their order; other values are dropped without error.
 */
class MutationFilterCollector(
    private val downstream: FlowCollector<MySiteViewModel.Mutation>
) : FlowCollector<Any> {
    // Passes on only values that are mutations.
    override suspend fun emit(value: Any) {
        (value as? MySiteViewModel.Mutation)?.let { downstream.emit(it) }
    }
}
