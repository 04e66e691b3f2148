/*
 * Errors the library raises, all IOException subclasses so that an OkHttp interceptor can throw
 * them out of a call.
 */
package com.selvivex.pianoabohublibandroid.exception

import io.piano.android.id.PianoIdException
import java.io.IOException

sealed class PianoAbohubException(message: String?, cause: Throwable? = null) : IOException(message, cause) {
    object AuthException : PianoAbohubException("Invalid user token provided")

    /**
     * The message reads "Token refresh failed: <url> -> <code>"; by default the url is empty and
     * the code is null.
     */
    data class TokenRefreshFailedException(
        val pianoIdException: PianoIdException,
        val url: String = "",
        val code: Int? = null
    ) : PianoAbohubException("Token refresh failed: $url -> $code", pianoIdException)
}
