package com.selvivex.ui.article

import com.selvivex.pianoabohublibandroid.model.piano.Access
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that only emits [Access] maps while the access request has not succeeded.
 */
internal class AccessRequestPendingFlow constructor(
    private val upstream: Flow<Map<String, Access>>,
    private val viewModel: ArticleFragmentControllerViewModel
) : Flow<Map<String, Access>> {
    /**
     * The state is read on each emitted map rather than at collect time, so a later success stops
     * forwarding.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<String, Access>>
    ) = upstream.collect(
        collector = AccessRequestPendingCollector(
            downstream = collector,
            viewModel = viewModel
        )
    )
}
