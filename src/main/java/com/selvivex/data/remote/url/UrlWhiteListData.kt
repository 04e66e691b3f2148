package com.selvivex.data.remote.url

/**
 * One entry of the url list from PatronApi.getUrlData: pages under url open in the app's own web
 * view (headless); shareUrl, when set, is the address shared instead. type "event" marks event
 * pages, whose "#event" links go through the UrlHandler; auth answers the page host's HTTP
 * authentication in the web view.
 */
data class UrlWhiteListData(
    val url: String?,
    val title: String? = null,
    val shareUrl: String? = null,
    val type: String? = null,
    val auth: Auth? = null,
) {
    data class Auth(val user: String?, val password: String?)
}
