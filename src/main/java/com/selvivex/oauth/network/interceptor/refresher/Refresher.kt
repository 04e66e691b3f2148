/*
 * Contract for getting fresh tokens as a Completable; failures with an HTTP status use
 * RefreshFailedException.
 */
package com.selvivex.oauth.network.interceptor.refresher

import io.reactivex.Completable

interface Refresher {
    fun refresh(): Completable

    class RefreshFailedException(val responseCode: Int, responseMessage: String) :
        RuntimeException("Refreshing accessToken failed, code: $responseCode, message: $responseMessage")
}
