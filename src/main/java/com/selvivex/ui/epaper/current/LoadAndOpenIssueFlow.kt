/*
 * Turns loading on, downloads an issue and sets up its interstitials in parallel, then opens the
 * issue or shows an error message as an effect before loading is turned off.
 */
package com.selvivex.ui.epaper.current

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectEmitter
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Effect
import com.selvivex.ui.epaper.current.CurrentIssueViewModel.Mutation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Mutation.SetLoading>.loadAndOpenIssueFlow(
    url: String?,
    model: CurrentIssueViewModel,
    enableAds: Boolean,
    effects: EffectEmitter<Effect>,
) {
    emit(Mutation.SetLoading(true))
    if (url != null) {
        // Both jobs run in viewModelScope rather than the collector's scope, and awaitAll suspends
        // until both have finished.
        val issueDownload = model.viewModelScope.async { downloadIssueResult(url) }
        val interstitials = model.viewModelScope.async { model.setIssueInterstitials(url, enableAds) }
        awaitAll(issueDownload, interstitials)

        // Download errors are already caught into the Result, so a failed Result and a null issue
        // both lead to the error message.
        if (issueDownload.getCompletionExceptionOrNull() == null) {
            issueDownload.getCompleted().getOrNull()?.let { issue ->
                effects.emitEffect(Effect.OpenIssue(issue))
            } ?: effects.emitEffect(Effect.ShowInfo("Beim Öffnen ist ein Fehler aufgetreten"))
        }
    }

    emit(Mutation.SetLoading(false))
}
