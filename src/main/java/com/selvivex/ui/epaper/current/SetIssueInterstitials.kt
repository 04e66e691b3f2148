/*
 * Picks an interstitial tag from keywords in the issue name, then loads interstitials for that tag
 * or sets them with an empty first value.
 */
package com.selvivex.ui.epaper.current

internal suspend fun CurrentIssueViewModel.setIssueInterstitials(issueName: String, enableAds: Boolean) {
    // The first match wins, and a name with no keyword gives an empty tag.
    val tag = when {
        issueName.lowercase().contains("abendausgabe") -> "abendausgabe"
        issueName.lowercase().contains("samstag") -> "samstag"
        issueName.lowercase().contains("sonntag") -> "sonntag"
        else -> ""
    }
    if (enableAds) {
        loadAndSetInterstitials(tag)
    } else {
        interstitialServiceHandler.setInterstitials("", tag)
    }
}
