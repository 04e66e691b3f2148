/*
 * Gets a new access token with a client-credentials grant, sending the configured scope and the
 * basic-auth header to the gatekeeper's oauth/token endpoint. The call is enqueued asynchronously
 * inside a Single on the io scheduler, then mapped to a Completable based on the status. A 200
 * reply stores only the access token, with null for the refresh token. Any other status fails with
 * RefreshFailedException.
 */
package com.selvivex.oauth.network.interceptor.refresher

import com.google.gson.Gson
import com.selvivex.oauth.network.model.VerifyClientCredentialsResponse
import com.selvivex.oauth.storage.TokenStorage

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import timber.log.Timber

class ClientCredentialsRefresher(
    private val tokenStorage: TokenStorage,
    private val okHttpClient: OkHttpClient,
    private val gateKeeperBaseUrl: String,
    private val basicAuth: String,
    private val scopeString: String
) : Refresher {

    override fun refresh(): Completable = Single.create<Response> { emitter ->
        val fullBaseUrl =
            gateKeeperBaseUrl + (if (gateKeeperBaseUrl[gateKeeperBaseUrl.lastIndex] != '/') "/" else "")
        val url = "${fullBaseUrl}oauth/token"
        Timber.tag("oauth").d("Refreshing accessToken")

        val formBody = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("scope", scopeString)
            .build()

        val request = Request.Builder()
            .post(formBody)
            .url(url)
            .header("Authorization", basicAuth)
            .build()

        val call = okHttpClient.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                emitter.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Error statuses are emitted as success too; they are sorted out below.
                emitter.onSuccess(response)
            }
        })
    }
        .subscribeOn(Schedulers.io())
        .flatMapCompletable { response ->
            Completable.create { emitter ->
                if (response.code == 200) {
                    try {
                        val authResponse = Gson().fromJson(
                            response.body!!.string(),
                            VerifyClientCredentialsResponse::class.java
                        )

                        Timber.tag("oauth").d("Successfully refreshed accessToken")

                        // This grant's response gives no refresh token here, so null is stored
                        // alongside the new access token.
                        tokenStorage.setAccessAndRefreshToken(
                            authResponse.accessToken,
                            null
                        )
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                } else {
                    response.close()
                    // The status is kept in responseCode, so a 400 or 401 here makes
                    // OAuthInterceptor clear the tokens and call its logout listener.
                    emitter.onError(
                        Refresher.RefreshFailedException(
                            response.code,
                            "Refreshing accessToken failed, code: ${response.code}, message: ${response.message}"
                        )
                    )
                }
            }
        }
}
