package com.selvivex.ui.epaper.current

import kotlinx.coroutines.flow.FlowCollector

/** Lambda class that emits no mutations. */
internal class EmptyMutations : suspend (FlowCollector<CurrentIssueViewModel.Mutation>) -> Unit {
    /**
     * Collecting this completes at once with no mutations or side effects.
     */
    override suspend fun invoke(collector: FlowCollector<CurrentIssueViewModel.Mutation>) {
        // no-op
    }
}
