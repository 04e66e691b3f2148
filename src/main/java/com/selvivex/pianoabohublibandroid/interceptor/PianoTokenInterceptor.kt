/*
 * Adds the stored Piano ID access token as the Authorization header, with or without a Bearer
 * prefix, and recovers once from a rejected call. On 401, 402 or 410 it closes the response,
 * refreshes the token one thread at a time, stores it and retries; a failed refresh is thrown as
 * TokenRefreshFailedException. Calls marked SkipPianoAuthorization, or made with no stored token,
 * go out unchanged.
 */
package com.selvivex.pianoabohublibandroid.interceptor

import com.selvivex.pianoabohublibandroid.annotations.SkipPianoAuthorization
import com.selvivex.pianoabohublibandroid.exception.PianoAbohubException
import com.selvivex.pianoabohublibandroid.init.PianoAbohubApi
import com.selvivex.pianoabohublibandroid.local.PreferenceStorage
import io.piano.android.id.PianoId
import io.piano.android.id.PianoIdCallback
import io.piano.android.id.PianoIdException
import io.piano.android.id.models.PianoIdToken
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class PianoTokenInterceptor(
    private val storage: PreferenceStorage,
    private val tokenRefreshEventAction: (PianoAbohubApi.TokenRefreshEvent) -> Unit,
    private val useBearer: Boolean = true
) : Interceptor {

    /**
     * For token abc this gives "Bearer abc" when useBearer is true and plain "abc" otherwise.
     */
    private fun appendPrefixIfNecessary(token: String?): String =
        when (useBearer) {
            true -> "Bearer $token"
            false -> token.orEmpty()
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Only Retrofit requests carry an Invocation tag; other requests never take the skip path.
        val invocation = chain.request().tag(Invocation::class.java)
        invocation?.let {
            val method = invocation.method()
            if (method?.getAnnotation(SkipPianoAuthorization::class.java) != null) {
                return chain.proceed(
                    chain.request()
                        .newBuilder()
                        .build()
                )
            }
        }
        // With no stored token, the request goes out unauthorized and no refresh is tried.
        val token = storage.pianoIdToken
        if (token == null) {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .build()
            )
        }

        // The header is removed first so that an existing Authorization header is replaced, not
        // duplicated.
        var request = chain.request()
            .newBuilder()
            .removeHeader("Authorization")
            .addHeader("Authorization", appendPrefixIfNecessary(token.accessToken))
            .build()

        var response = chain.proceed(request)

        // Any other status, such as 403, is returned without a refresh.
        if (response.code in 401..402 || response.code == 410) {
            /* close the initial call, we don't need the response content and to prevent stream leakage*/
            response.close()

            // The lock on this interceptor lets only one rejected call refresh at a time, and
            // runBlocking holds the OkHttp thread until Piano ID answers.
            val result: RefreshCallback = synchronized(this) {
                runBlocking {
                    val currentToken = storage.pianoIdToken

                    // If another call refreshed while this one waited for the lock, the stored
                    // token differs from the one sent. For example, sent A and stored B gives
                    // Success and a retry with B, with no second refresh.
                    return@runBlocking if (currentToken?.accessToken != null && token.accessToken != storage.pianoIdToken?.accessToken) {
                        Success
                    } else {
                        tokenRefreshEventAction.invoke(PianoAbohubApi.TokenRefreshEvent.Invoked(PianoAbohubApi.TokenRefreshEvent.Source.Interceptor))
                        refreshToken(token.refreshToken, request.url.toString(), response.code)
                    }
                }
            }

            // used as an expression so that all result types must be handled
            when (result) {
                is Error -> {
                    // It is thrown after the lock is released, and as an IOException it fails the
                    // call.
                    throw result.pianoAboHubException
                }
                is Success -> {
                    // retry the request
                    request = chain.request()
                        .newBuilder()
                        .removeHeader("Authorization")
                        .addHeader("Authorization", appendPrefixIfNecessary(storage.pianoIdToken?.accessToken))
                        .build()
                    // The request is retried once only; a second rejection is returned to the
                    // caller as is.
                    response = chain.proceed(request)
                }
            }.let { }
        }
        return response
    }

    private suspend fun refreshToken(refreshToken: String, url: String, code: Int): RefreshCallback =
        suspendCancellableCoroutine { cont ->
            PianoId.getInstance().refreshToken(
                refreshToken,
                PianoIdCallback.asResultCallback(object : PianoIdCallback<PianoIdToken> {
                    override fun onSuccess(data: PianoIdToken) {
                        // The token is stored before resuming so that the retry in intercept reads
                        // the new access token.
                        storage.pianoIdToken = data
                        tokenRefreshEventAction.invoke(PianoAbohubApi.TokenRefreshEvent.Success(PianoAbohubApi.TokenRefreshEvent.Source.Interceptor))
                        cont.resume(Success, null)
                    }

                    override fun onFailure(exception: PianoIdException) {
                        tokenRefreshEventAction.invoke(PianoAbohubApi.TokenRefreshEvent.Error(PianoAbohubApi.TokenRefreshEvent.Source.Interceptor, exception))
                        cont.resume(Error(PianoAbohubException.TokenRefreshFailedException(exception, url, code)), null)
                    }
                })
            )
        }
}
