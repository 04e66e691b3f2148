/*
 * Runs a refresh-token grant against the gatekeeper's oauth/token endpoint and stores the access
 * and refresh tokens it returns. The HTTP call is enqueued inside a Single that subscribes on the
 * io scheduler. The response is then turned into a Completable that completes only after storage
 * is updated. Replies other than 200 close the response and fail with RefreshFailedException
 * carrying the status, which the caller uses to decide on logout.
 */
package com.selvivex.oauth.network.interceptor.refresher

import com.google.gson.Gson
import com.selvivex.oauth.network.model.AuthenticationResponse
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

class AuthenticationRefresher(
    private val tokenStorage: TokenStorage,
    private val okHttpClient: OkHttpClient,
    private val gateKeeperBaseUrl: String,
    private val basicAuth: String
) : Refresher {

    override fun refresh(): Completable = Single.create<Response> { emitter ->
        val refreshToken = tokenStorage.getRefreshToken() ?: ""
        val fullBaseUrl =
            gateKeeperBaseUrl + (if (gateKeeperBaseUrl[gateKeeperBaseUrl.lastIndex] != '/') "/" else "")
        val url = "${fullBaseUrl}oauth/token"
        Timber.tag("oauth").d("Refreshing accessToken")

        val formBody = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", refreshToken)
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
                // Every status, including errors, is emitted as success here; the status check
                // happens in flatMapCompletable.
                emitter.onSuccess(response)
            }
        })
    }
        .subscribeOn(Schedulers.io())
        .flatMapCompletable { response ->
            Completable.create { emitter ->
                if (response.code == 200) {
                    try {
                        // string() reads and closes the body; a parse or storage exception is
                        // emitted as the error rather than thrown.
                        val authResponse = Gson().fromJson(
                            response.body!!.string(),
                            AuthenticationResponse::class.java
                        )

                        Timber.tag("oauth").d("Successfully refreshed tokens")

                        tokenStorage.setAccessAndRefreshToken(
                            authResponse.accessToken,
                            authResponse.refreshToken
                        )
                        emitter.onComplete()
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                } else {
                    response.close()
                    emitter.onError(
                        Refresher.RefreshFailedException(
                            response.code,
                            response.message
                        )
                    )
                }
            }
        }
}
