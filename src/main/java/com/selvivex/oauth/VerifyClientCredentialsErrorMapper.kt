/*
 * Maps a failure of the client-credentials request: an HTTP 401 becomes
 * VerificationFailedException, while any other throwable, including other HTTP codes, is kept as
 * it is.
 */
package com.selvivex.oauth

import com.selvivex.oauth.network.model.VerifyClientCredentialsResponse

import l.a.c0.e_2
import l.a.u_2
import l.a.y

object VerifyClientCredentialsErrorMapper : e_2<Throwable, y<out VerifyClientCredentialsResponse>> {

    override fun apply(e: Throwable): y<out VerifyClientCredentialsResponse> {
        return if (OAuth2.isVerificationFailedException(e)) {
            u_2.h(
                VerificationFailedException()
            )
        } else u_2.h(e)
    }
}
