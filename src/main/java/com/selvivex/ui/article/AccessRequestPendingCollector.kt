package com.selvivex.ui.article

import com.selvivex.pianoabohublibandroid.model.piano.Access
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that only forwards [Access] maps while the access request has not succeeded.
 */
internal class AccessRequestPendingCollector internal constructor(
    private val downstream: FlowCollector<Map<String, Access>>,
    private val viewModel: ArticleFragmentControllerViewModel
) : FlowCollector<Map<String, Access>> {
    override suspend fun emit(
        value: Map<String, Access>
    ) {
        // Both null and false forward the map; only true stops it, so an unset result still counts
        // as pending.
        if (viewModel.currentState.accessRequestResult != true) {
            downstream.emit(value)
        }
    }
}
