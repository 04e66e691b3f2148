/*
 * Turns each upstream string into a RequestAccess effect on the effect emitter, then emits a
 * single Unit downstream.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectEmitter

import kotlinx.coroutines.flow.FlowCollector

class RequestAccessCollector(
    private val downstream: FlowCollector<Unit>,
    private val effectController: EffectEmitter<IssueArchiveViewModel.Effect>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This unchecked cast throws if the value is null or is not a String, which ends
        // collection of the upstream flow.
        val issueAccessFailed = value as String
        // Emits the request-access effect, then signals completion downstream
        effectController.emitEffect(com.selvivex.ui.epaper.archive.IssueArchiveViewModel.Effect.RequestAccess(issueAccessFailed))
        downstream.emit(Unit)
    }
}
