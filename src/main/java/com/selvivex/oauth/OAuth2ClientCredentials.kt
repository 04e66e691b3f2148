/*
 * Defines the client-credentials OAuth client and its factory. The factory builds a refresher from
 * the storage, a new HTTP client, the basic-auth value and the joined scope string. It gives that
 * refresher to an interceptor and installs the interceptor in the API service. It then passes the
 * storage, service, credentials, refresher and scope list to the handler. Unlike the
 * password-grant factory, it takes no callback.
 */
package com.selvivex.oauth

import com.selvivex.oauth.network.GatekeeperApiService
import com.selvivex.oauth.network.TrustAnchorStore
import com.selvivex.oauth.network.interceptor.OAuthInterceptor
import com.selvivex.oauth.network.interceptor.refresher.ClientCredentialsRefresher
import com.selvivex.oauth.storage.TokenStorage
import com.selvivex.oauth.util.Util.getBasicAuth
import com.selvivex.oauth.util.Util.scopesAsString

import l.a.a

import r.z

interface OAuth2ClientCredentials {

    fun verifyClientCredentials(): a

    fun logout()

    fun getOAuthInterceptor(): z

    fun verifyToken(): a

    companion object {

        const val GRANT_TYPE = "client_credentials"

        fun create(
            tokenStorage: TokenStorage,
            baseUrl: String,
            appClientID: String,
            appClientPassword: String,
            scope: List<String>,
            store: TrustAnchorStore? = null
        ): OAuth2ClientCredentials {

            val okHttpClient = GatekeeperApiService.getOkHttpClient(store = store)
            // The refresher receives the scope already joined into a string, while the handler
            // gets the raw list and joins it itself.
            val authenticationRefresher = ClientCredentialsRefresher(
                tokenStorage,
                okHttpClient,
                baseUrl,
                getBasicAuth(appClientID, appClientPassword),
                scope.scopesAsString()
            )
            // This interceptor goes only into the API service. The handler builds its own
            // interceptor from the same refresher, and that one is what getOAuthInterceptor
            // returns.
            val oAuthInterceptor = OAuthInterceptor(tokenStorage, authenticationRefresher)
            val apiService = GatekeeperApiService.createApiServiceWithInterceptor(
                baseUrl,
                oAuthInterceptor,
                store = store
            )
            return OAuth2ClientCredentialsHandler(
                tokenStorage,
                apiService,
                appClientID,
                appClientPassword,
                authenticationRefresher,
                scope
            )
        }
    }
}
