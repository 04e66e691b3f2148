/*
 * Calling loadInterstitials on any CoroutineScope makes the model load and set interstitials for
 * the stored type string.
 */
package com.selvivex.ui.epaper.archive

import kotlinx.coroutines.CoroutineScope

class InterstitialJob(
    private val model: IssueArchiveViewModel,
    private val type: String,
) {
    suspend fun CoroutineScope.loadInterstitials() {
        model.loadAndSetInterstitials(type)
    }
}
