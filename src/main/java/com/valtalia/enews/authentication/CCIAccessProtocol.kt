package com.valtalia.enews.authentication

/**
 * Decides whether the content at url may be opened; the answer goes to the callback.
 */
interface CCIAccessProtocol {
    fun getAccess(url: String, cciRequestCallback: CCIRequestCallback?)
}
