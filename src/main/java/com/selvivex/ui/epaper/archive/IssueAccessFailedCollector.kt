/*
 * Discards each incoming value and emits the model's current issueAccessFailed state instead, so
 * every upstream emission triggers a fresh read.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.flow.FlowCollector

class IssueAccessFailedCollector(
    private val downstream: FlowCollector<String?>,
    private val model: IssueArchiveViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(model.currentState.issueAccessFailed)
    }
}
