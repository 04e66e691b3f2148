/*
 * Builds a flow that sets loading on and, for a non-null url, downloads the issue while loading
 * interstitials for the url's edition, both in viewModelScope. It then emits an OpenIssue or
 * ShowInfo effect and finally sets loading off.
 */
package com.selvivex.ui.epaper.archive

import androidx.lifecycle.viewModelScope
import at.florianschuster.control.EffectEmitter
import com.valtalia.enews.model.Issue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
internal fun IssueArchiveViewModel.loadAndOpenIssue(
    url: String?,
    effects: EffectEmitter<IssueArchiveViewModel.Effect>) = flow {
    emit(IssueArchiveViewModel.Mutation.SetLoading(true))

    if (url != null) {
        val loadResultAsync: Deferred<Result<Issue?>> = viewModelScope.async {
            downloadIssueResult(url)
        }

        val urlLowercase = url.lowercase()
        // edition keyword taken from the issue url, empty if none matches
        val edition = when {
            // Checked in order, so a url containing both "samstag" and "abendausgabe" yields
            // "abendausgabe".
            urlLowercase.contains("abendausgabe") -> "abendausgabe"
            urlLowercase.contains("samstag") -> "samstag"
            urlLowercase.contains("sonntag") -> "sonntag"
            else -> ""
        }
        val interstitialJob = viewModelScope.async {
            loadAndSetInterstitials(edition)
        }

        // Waits for both jobs, so no effect is emitted until the interstitials are loaded as well.
        awaitAll(loadResultAsync, interstitialJob)

        if (loadResultAsync.getCompletionExceptionOrNull() == null) {
            // getOrNull is null for a failed download or a null issue; either case shows the error
            // message.
            loadResultAsync.getCompleted().getOrNull()?.let {
                effects.emitEffect(IssueArchiveViewModel.Effect.OpenIssue(it))
            } ?: run {
                effects.emitEffect(IssueArchiveViewModel.Effect.ShowInfo("Beim \u00d6ffnen ist ein Fehler aufgetreten"))
            }
        }
    }

    emit(IssueArchiveViewModel.Mutation.SetLoading(false))
}
