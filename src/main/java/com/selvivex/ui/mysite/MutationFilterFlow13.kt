/*
 * Presents an untyped upstream flow as a flow of view-model mutations only.
 */
package com.selvivex.ui.mysite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutationFilterFlow13(
    private val upstream: Flow<Any>
) : Flow<MySiteViewModel.Mutation> {

    override suspend fun collect(collector: FlowCollector<MySiteViewModel.Mutation>) {
        // Each collect call collects upstream anew, and MutationFilterCollector13 drops any value
        // that is not a Mutation.
        upstream
            .collect(MutationFilterCollector13(collector))
    }
}
