/*
 * Runs the client-credentials flow. The verification call sends the precomputed basic-auth value,
 * the grant type and the scope string, and it is given the mapper that turns a 401 into
 * VerificationFailedException. The response's access token is then stored. logout clears the whole
 * token storage. verifyToken checks the current token with the mapper that treats 400 or 401 as
 * VerificationFailedException.
 */
package com.selvivex.oauth

import com.selvivex.oauth.network.GatekeeperApi
import com.selvivex.oauth.network.interceptor.OAuthInterceptor
import com.selvivex.oauth.network.interceptor.refresher.Refresher
import com.selvivex.oauth.network.model.VerifyClientCredentialsResponse
import com.selvivex.oauth.storage.TokenStorage
import com.selvivex.oauth.util.Util.getBasicAuth
import com.selvivex.oauth.util.Util.scopesAsString

import l.a.a

import r.z

class OAuth2ClientCredentialsHandler(
    private val tokenStorage: TokenStorage,
    private val apiService: GatekeeperApi,
    appClientID: String,
    appClientPassword: String,
    refresher: Refresher,
    scope: List<String>
) : OAuth2ClientCredentials {

    /**
     * Computed once at construction, so every verification call reuses the same scope string and
     * credentials value.
     */
    private val scopeString = scope.scopesAsString()

    private val basicAuth = getBasicAuth(appClientID, appClientPassword)

    private val oAuthInterceptor: z =
        OAuthInterceptor(tokenStorage, refresher, null)

    override fun verifyClientCredentials(): a =
        apiService.verifyClientCredentials(basicAuth, OAuth2ClientCredentials.GRANT_TYPE, scopeString)
            .s(l.a.f0.a.b_3)
            .p(VerifyClientCredentialsErrorMapper)
            .j(this::storeTokensFromVerifyClient)

    /**
     * Only the access token is kept from the response; the refresh token slot is set to null.
     */
    private fun storeTokensFromVerifyClient(authenticationResponse: VerifyClientCredentialsResponse) =
        a.j { tokenStorage.setAccessAndRefreshToken(authenticationResponse.accessToken, null) }

    override fun logout() = tokenStorage.clear()

    override fun getOAuthInterceptor(): z = oAuthInterceptor

    override fun verifyToken(): a =
        apiService.verifyToken()
            .l(VerifyTokenErrorMapper)
            .o(l.a.f0.a.b_3)
}
