/*
 * Builds a flow that, for a non-null url while neither loading nor requesting, sets requesting on
 * and emits a RequestAccess effect; otherwise nothing.
 */
package com.selvivex.ui.epaper.archive

import at.florianschuster.control.EffectEmitter
import kotlinx.coroutines.flow.flow

internal fun IssueArchiveViewModel.requestAccess(
    url: String?,
    effects: EffectEmitter<IssueArchiveViewModel.Effect>
) = flow<IssueArchiveViewModel.Mutation> {
    if (url != null && !currentState.isLoading && !currentState.isRequestingAccess) {
        emit(IssueArchiveViewModel.Mutation.SetIsRequestingAccess(true))
        effects.emitEffect(IssueArchiveViewModel.Effect.RequestAccess(url))
    }
}
