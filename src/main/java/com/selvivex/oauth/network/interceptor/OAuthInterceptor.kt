/*
 * Adds the stored access token as a Bearer header to requests that have none, and on a 401 reply
 * refreshes the token once and retries. Threads that get a 401 while a refresh is pending share
 * one cached refresh Completable, which is created under the instance lock and cleared when it
 * ends. Each of those threads blocks until that refresh finishes. A 400 or 401 from the refresh
 * clears the stored tokens and calls the optional logout listener.
 */
package com.selvivex.oauth.network.interceptor

import com.selvivex.oauth.network.interceptor.refresher.Refresher
import com.selvivex.oauth.storage.TokenStorage

import io.reactivex.Completable

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class OAuthInterceptor(
    private val tokenStorage: TokenStorage,
    private val refresher: Refresher,
    private val refreshTokenExpiredLogoutListener: (() -> Unit)? = null
) : Interceptor {

    /**
     * Non-null only while a refresh is pending; it is read and written only under the instance
     * lock.
     */
    private var refreshTokenCompletable: Completable? = null

    @Synchronized
    private fun getRefreshTokenCompletable(): Completable {
        if (null == refreshTokenCompletable) {
            refreshTokenCompletable = refresher.refresh()
                .onErrorResumeNext { throwable ->

                    if (throwable is Refresher.RefreshFailedException) {
                        when (throwable.responseCode) {
                            // Only these two codes count as an expired refresh token; any other
                            // failure keeps the stored tokens, and every error is still passed on
                            // below.
                            400, 401 -> {
                                tokenStorage.clear()
                                refreshTokenExpiredLogoutListener?.invoke()
                            }
                            else -> {
                            }
                        }
                    }

                    Completable.error(throwable)
                }
                .doAfterTerminate {
                    // The field is cleared under the same lock that created it, so the next 401
                    // after this refresh starts a new request instead of replaying the cached
                    // result.
                    synchronized(this) {
                        refreshTokenCompletable = null
                    }
                }
                .cache()
        }

        return refreshTokenCompletable!!
    }

    private fun refreshAccessTokenAtGateKeeper(): Boolean = try {

        // Blocks the OkHttp calling thread until the shared refresh ends; any error, including one
        // that triggered logout, becomes false.
        getRefreshTokenCompletable().blockingAwait()

        true
    } catch (e: Exception) {
        Timber.tag("oauth").d(e, "Error refreshing token")
        false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Requests that already carry credentials are passed through untouched.
        if (originalRequest.header("Authorization") != null) {
            return chain.proceed(originalRequest)
        }

        val accessToken = tokenStorage.getAccessToken()

        // With an empty token the request goes out without the header, so a 401 on it also
        // triggers a refresh.
        val tmpRequest: Request = if (accessToken.isNotEmpty()) {
            originalRequest.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        } else {
            originalRequest
        }


        var response = chain.proceed(tmpRequest)


        var oauthRequest: Request?
        if (response.code == 401) {

            Timber.tag("oauth").d("Original request responded with status-code 401")

            if (refreshAccessTokenAtGateKeeper()) {
                Timber.tag("oauth").d("Retrying original request with new access-token")

                // Storage is read again so the retry uses the token the refresh just saved; the
                // retry happens once, and a second 401 is returned as is.
                oauthRequest = originalRequest.newBuilder()
                    .header("Authorization", "Bearer " + tokenStorage.getAccessToken())
                    .build()

                // The first 401 is closed before the retry to release its connection; if the
                // refresh failed, that 401 is returned open instead.
                response.close()
                response = chain.proceed(oauthRequest)
            }
        }

        return response
    }
}
