package com.selvivex.data.model.remote.patron

/**
 * Answer of PatronApi.interstitials: the e-paper pages after which an interstitial is shown, as a
 * comma-separated list of page numbers ("9,13,17").
 */
data class InterstitialsDto(
    val pages: String?,
)
