package com.selvivex.data.remote.url

/**
 * One entry of the url list from PatronApi.getUrlData: pages under url open in the app's own web
 * view (headless); shareUrl, when set, is the address shared instead.
 */
data class UrlWhiteListData(
    val url: String?,
    val title: String? = null,
    val shareUrl: String? = null,
)
