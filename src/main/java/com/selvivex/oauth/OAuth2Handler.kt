/*
 * Implements password-grant login and token checks against GatekeeperApi, and keeps the returned
 * access and refresh tokens in TokenStorage. The scope string, the Basic auth header and the
 * interceptor are built once at construction and reused by every call. authenticate sends the
 * request on the io scheduler, replaces verification failures with VerificationFailedException,
 * then stores the tokens, so its Completable completes only after they are saved. logout clears
 * the same storage, and verifyToken reports refresh-token failures as VerificationFailedException.
 */
package com.selvivex.oauth

import com.selvivex.oauth.network.GatekeeperApi
import com.selvivex.oauth.network.interceptor.OAuthInterceptor
import com.selvivex.oauth.network.interceptor.refresher.Refresher
import com.selvivex.oauth.network.model.AuthenticationResponse
import com.selvivex.oauth.storage.TokenStorage
import com.selvivex.oauth.util.Util
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor

internal class OAuth2Handler(
        private val tokenStorage: TokenStorage,
        private val apiService: GatekeeperApi,
        appClientID: String,
        appClientPassword: String,
        scope: List<String>,
        refresher: Refresher,
        onForceLogin: (() -> Unit)?
) : OAuth2 {

    private val scopeString: String = Util.scopesAsString(scope)
    private val basicAuth: String = Util.getBasicAuth(appClientID, appClientPassword)

    /**
     * One shared instance is returned from getOAuthInterceptor, and it reads the same tokenStorage
     * that authenticate writes and logout clears.
     */
    private val oAuthInterceptor: Interceptor = OAuthInterceptor(tokenStorage, refresher, onForceLogin)

    override fun authenticate(username: String, password: String): Completable =
            apiService.authenticate(basicAuth, "password", username, password, scopeString)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext {
                        // Only errors that this OAuth2 check matches are replaced; any other error
                        // passes through unchanged to the subscriber.
                        if (OAuth2.isVerificationFailedException(it)) {
                            return@onErrorResumeNext Single.error(VerificationFailedException())
                        }
                        Single.error<AuthenticationResponse>(it)
                    }
                    .flatMapCompletable(this::storeTokensFromAuthentications)

    private fun storeTokensFromAuthentications(authenticationResponse: AuthenticationResponse): Completable {
        // fromAction defers the write until subscription, so nothing is stored unless the request
        // succeeds and the chain is subscribed.
        return Completable.fromAction {
            tokenStorage.setAccessAndRefreshToken(
                    authenticationResponse.accessToken,
                    authenticationResponse.refreshToken
            )
        }
    }

    override fun getOAuthInterceptor(): Interceptor {
        return oAuthInterceptor
    }

    override fun logout() =
            tokenStorage.clear()

    override fun verifyToken(): Completable =
            apiService
                .verifyToken()
                .onErrorResumeNext {
                    // A failed token refresh is reported as a failed verification
                    if (OAuth2.isRefreshTokenFailedException(it)) {
                        return@onErrorResumeNext Completable.error(VerificationFailedException())
                    }
                    Completable.error(it)
                }
                .subscribeOn(Schedulers.io())
}
