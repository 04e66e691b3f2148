/*
 * Defines the password-grant OAuth client and its factory. The factory shares one token storage
 * between a refresher and an interceptor. The refresher gets its own HTTP client and the client's
 * basic-auth value, and the interceptor is given that refresher. The interceptor is then installed
 * in the API service that goes to the handler. Two helpers sort HTTP failures by status code, and
 * the error mappers use them to decide when to raise VerificationFailedException.
 */
package com.selvivex.oauth

import com.selvivex.oauth.network.GatekeeperApiService
import com.selvivex.oauth.network.TrustAnchorStore
import com.selvivex.oauth.network.interceptor.OAuthInterceptor
import com.selvivex.oauth.network.interceptor.refresher.AuthenticationRefresher
import com.selvivex.oauth.storage.TokenStorage
import com.selvivex.oauth.util.Util.getBasicAuth

import l.a.a

import n.e_2

import r.z

import retrofit2.HttpException

interface OAuth2 {

    fun authenticate(username: String, password: String): a

    fun logout()

    fun getOAuthInterceptor(): z

    fun verifyToken(): a

    companion object {

        const val GRANT_TYPE = "password"

        /**
         * The optional trust anchor store goes to both the refresher's HTTP client and the API
         * service. The optional callback goes to both the interceptor and the handler. Scope
         * reaches only the handler.
         */
        fun create(
            tokenStorage: TokenStorage,
            baseUrl: String,
            appClientID: String,
            appClientPassword: String,
            scope: List<String>,
            store: TrustAnchorStore? = null,
            callback: n.i.a.a<e_2>? = null
        ): OAuth2 {
            val okHttpClient = GatekeeperApiService.getOkHttpClient(store = store)
            val authenticationRefresher = AuthenticationRefresher(
                tokenStorage,
                okHttpClient,
                baseUrl,
                getBasicAuth(appClientID, appClientPassword)
            )
            val oAuthInterceptor = OAuthInterceptor(tokenStorage, authenticationRefresher, callback)
            val apiService = GatekeeperApiService.createApiServiceWithInterceptor(
                baseUrl,
                oAuthInterceptor,
                store = store
            )
            return OAuth2Handler(
                tokenStorage,
                apiService,
                appClientID,
                appClientPassword,
                scope,
                authenticationRefresher,
                callback
            )
        }

        internal fun isVerificationFailedException(e: Throwable): Boolean {
            return e is HttpException && e.code() == 401
        }

        /**
         * Wider than the check above: a 400 also counts as a failed refresh besides a 401. Any
         * non-HTTP throwable gives false in both checks.
         */
        internal fun isRefreshTokenFailedException(t: Throwable): Boolean {
            return t is HttpException && (t.code() == 400 || t.code() == 401)
        }
    }
}
